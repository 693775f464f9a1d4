/*
 * Debug logging. A blank tag falls back to "Tag".
 */
package com.jalritec.yjbz_utils.base.constants

import android.util.Log

object Tag {
    fun log(msg: String, tag: String = "Tag") {
        Log.d(tag.ifEmpty { "Tag" }, msg)
    }
}
