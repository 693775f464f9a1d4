package com.dalritro.pipi.wallpaper.base.bean

import androidx.annotation.Keep

import unnamed.StringDecoder

@Keep
class DevicesUserInfo {
    var wallpaperVipDto : WallpaperVipDto? = null
    var id : Int = 0
    var prdId : Int = 0
    var vipFeatures : Int = 0
    var userLevel : Int = 0
    var sex : Int = 0
    var vip : Int = 0
    var firstDay: Boolean = true
    var deviceId : String = ""
    var curVipName : String? = ""
    var vipDoc : String = ""

    //调用次数
    var useNum : Int = 0

    var isPopAdForSlideHomeList : Int = 0  // 0不弹 1弹

    var popVipWindows : Int = 0  // 0不弹

    var firstStartAdPositionAB : Int = 0  // 0-A 槽位抢占  B-槽位不抢占

    var qqWxSkinAB = 1  // 1开 2关

    override fun toString(): String {
        return  StringDecoder.decode("") + prdId +
                StringDecoder.decode("") + userLevel +
                StringDecoder.decode("") + useNum +
                StringDecoder.decode("") + id +
                StringDecoder.decode("") + deviceId +
                StringDecoder.decode("") + vip +
                ")"
    }

}
