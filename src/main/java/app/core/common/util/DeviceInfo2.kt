package app.core.common.util

import android.os.Build
import android.provider.Settings
import android.text.TextUtils
import android.util.DisplayMetrics
import app.media.gallery.AppHolder
import com.blankj.utilcode.util.SPUtils
import unnamed.StringDecoder as StringLookup

/**
 * 设备信息
 */
object DeviceInfo2 {
    private var displayMetrics: DisplayMetrics? = null
    fun brand(): String? {
        return Build.BRAND
    }
    /**
     * 设备屏幕的宽
     */
    fun width(): Int? {
        if (null == displayMetrics) {
            displayMetrics = AppHolder.application.resources.displayMetrics
        }
        return if (null != displayMetrics) {
            displayMetrics!!.widthPixels
        } else {
            null
        }
    }

    /**
     * 设备屏幕的高
     */
    fun height(): Int? {
        if (null == displayMetrics) {
            displayMetrics = AppHolder.application.resources.displayMetrics
        }
        return if (null != displayMetrics) {
            displayMetrics!!.heightPixels
        } else {
            null
        }
    }

    /**
     * 获取唯一id序列号（unique id）
     * @return String
     */
    fun uniqueId(): String {
        var id = SPUtils.getInstance().getString(StringLookup.decode(""), null)
        if (!TextUtils.isEmpty(id)) return id
        id = Settings.Secure.getString(
            AppHolder.application.contentResolver,
            StringLookup.decode("")
        )
        if (!TextUtils.isEmpty(id)) {
            SPUtils.getInstance().put(StringLookup.decode(""), id)
            return id
        }
        return StringLookup.decode("")
    }
}
