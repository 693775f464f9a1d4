/*
 * Holds one process-wide MarkerService that any caller can replace by assignment, and @JvmStatic
 * lets Java reach these members as statics.
 */
package app.media.ui.store.ui.adapter

import app.media.ui.store.ui.service.ApiServiceDelegate
import app.media.ui.store.ui.service.MarkerService

// 持有可替换的服务实现，默认使用 ApiServiceDelegate
object LiteMessageMarkerC {

    @JvmStatic
    var service: MarkerService = ApiServiceDelegate()

    @JvmStatic
    fun release() {
    }
}
