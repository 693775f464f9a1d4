package com.dalritro.pipi.wallpaper.base.bean

import androidx.annotation.Keep

import com.dalritro.pipi.wallpaper.base.ListDataHelper

import java.io.Serializable

import unnamed.AuthorPhotoSource

@Keep
abstract class BaseBean : Serializable, AuthorPhotoSource {
    //是否壁纸类型，1 锁屏，2主屏
    var wallpaperType = 0
    //页码
    var pageNo = -1
    // 桌面壁纸-展现量
    var wallpaperExposure : String? = ""
    // 桌面壁纸-意向使用量
    var wallpaperIntentionPercent : String? = ""
    // 一级页名称
    var primaryLabel : String? = ""
    // 二级页名称
    var secondaryLabel : String? = ""
    // 全壁纸展现率
    var totalWpShowCntStd : String? = ""
    // 全壁纸设置率
    var totalSetWpInteRate : String? = ""

    var beanType = BeanType.NONE
    var coverAdType = ListDataHelper.ListAdType.NULL
    var effectCode : String? = ""
}
