/*
 * Mutable holder for one device account's user fields, each with a non-null default value.
 */
package com.jalritec.yjbz_base.bean

import androidx.annotation.Keep

@Keep
class DeviceUserInfo {
    var deviceId: String = ""//设备id
    var newAble: Boolean = false
    var lastLoginDate: String = ""//最后登录时间
    var nickName: String = ""//用户昵称
    var prdId: String = ""
    var userId: String = ""//用户id
}
