/*
 * Data holder kept as is, pairing an integer type with optional wallpaper data.
 */
package com.jalritec.yjbz.shelf.home

import androidx.annotation.Keep

@Keep
class HomeItemBean {
    var type:Int =0
    var data:WallPaperBean?=null

}
