/*
 * Gives implementers a default factory that wraps any BaseQuickAdapter in a new
 * LiteMessageMarkerB.
 */
package app.media.ui.store.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter

interface LiteMessageMarkerD {
    fun create(baseQuickAdapter: BaseQuickAdapter<*, *>): LiteMessageMarkerB {
        return LiteMessageMarkerB(baseQuickAdapter)
    }
}
