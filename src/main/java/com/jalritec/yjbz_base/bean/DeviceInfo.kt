/*
 * Wraps a device's account details; accountInfo stays null until assigned.
 */
package com.jalritec.yjbz_base.bean

import androidx.annotation.Keep

@Keep
class DeviceInfo {
    var accountInfo: DeviceUserInfo? = null
}
