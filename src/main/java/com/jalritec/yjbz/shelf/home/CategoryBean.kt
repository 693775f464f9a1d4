/*
 * Mutable holder for one category record; numbers default to zero, the flag to false, and the
 * nullable strings to empty.
 */
package com.jalritec.yjbz.shelf.home

import androidx.annotation.Keep

@Keep
class CategoryBean {
    var id: Int = 0
    var parentId: Int = 0
    var wallpaperType: Int = 0
    var defaultShow: Boolean = false
    var name: String? = ""
    var beforeIcon: String? = ""
}
