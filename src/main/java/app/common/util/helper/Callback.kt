/*
 * Open base class giving subclasses a settable, nullable PageTag config.
 */
package app.common.util.helper

import com.jalritec.yjbz_utils.base.bean.PageTag

open class Callback {
    var config: PageTag? = null
}
