package com.dalritro.pipi.wallpaper.base.constants

import com.blankj.utilcode.util.ToastUtils
import unnamed.DebugSwitch
import unnamed.StringDecoder

/**
 * 提示类，仅在调试模式下弹出吐司
 */
object Tag {
    private val defaultTitle = StringDecoder.decode("")
    private val defaultMessage = StringDecoder.decode("")
    private val defaultTag = StringDecoder.decode("")
    private val defaultHint = StringDecoder.decode("")

    /**
     * 默认吐司
     */
    fun showToast(msg: String, tag: String = defaultTitle, toastSwitch: Boolean = false) {
        if (!DebugSwitch.isDebugging() || !toastSwitch) return
        ToastUtils.showShort(msg)
    }

    /**
     * 默认消息，同样通过toast显示
     */
    fun showMessage(msg: String, tag: String = defaultMessage, messageSwitch: Boolean = false) {
        showToast(msg, tag, messageSwitch)
    }

    /**
     * 默认通过toast显示
     */

    fun showToastDefault(msg: String, toastSwitch: Boolean = false) {
        showToast(msg, defaultTag, toastSwitch)
    }
}
