/*
 * Mutable holder for one wallpaper's author, id, media URLs, name and resized image; @Keep stops
 * code shrinking from removing or renaming it.
 */
package com.jalritec.yjbz.shelf.home

import androidx.annotation.Keep

@Keep
class WallPaperBean @JvmOverloads constructor(var type: Int = 0) {
    /*
     * 作者
     */
    var author: AuthorBean? = null

    /*
     * 图片id
     */
    var id = 0

    var videoUrl: String? = ""

    var downloadUrl: String? = ""

    var wallpaperImg: String = ""

    /*
     * 作品名称
     */
    var wallpaperName = ""

    /**
     * 缩放图
     */
    var reSizeImg = ""
}
