/*
 * A reply envelope that Gson fills. @Keep stops shrinking from renaming it.
 */
package com.jalritec.yjbz_base.h

import androidx.annotation.Keep

@Keep
class BaseResponse<T> {
    var code: Int = 0
    var msg: String? = ""
    var data: T? = null
}
