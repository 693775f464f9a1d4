package com.dalritro.pipi.wallpaper.base.bean

import androidx.annotation.Keep

import unnamed.StringDecoder

@Keep
class DeviceInfo {
    var isPopAdForSlideHomeList : Int = 0  // 0不弹 1弹
    var vipDoc : String? = ""
    var popVipWindows : Int = 0
    var taskAB : Int = 0
    var firstStartAdPositionAB : Int = 0  // 0-A 槽位抢占  B-槽位不抢占
    var userInfo : DevicesUserInfo? = null
    var qqWxSkinAB = 1  // 1开，2关

    override fun toString(): String {
        return  StringDecoder.decode("") + userInfo +
                StringDecoder.decode("") + vipDoc +
                StringDecoder.decode("") + popVipWindows +
                ")"
    }
}
