/*
 * Holds the app-wide Application and a persisted on/off flag. init binds the application before
 * configuring Callback with a Request built from the decoded product id, and the flag is read and
 * written through SPUtils' default store.
 */
package app.config.store

import android.app.Application
import app.config.media.gallery.Callback
import app.media.gallery.Request
import unnamed.StringDecoder as StringLookup
import com.blankj.utilcode.util.SPUtils

object ApiService {

    /**
     * Reading this before init or bindApplication has run throws, since lateinit has no default
     * value.
     */
    lateinit var application: Application

    private val REMOTE_DELTA_KEY: String
        get() = StringLookup.decode("REJ4UURzX0FUUX1DWUZWUUE=")

    private val REMOTE_PRODUCT_ID: String
        get() = StringLookup.decode("HAEBAAYADw==")

    fun init(application: Application) {
        bindApplication(application)
        Callback.setup(
            application,
            Request.Builder()
                .productId(REMOTE_PRODUCT_ID)
                .build()
        )
    }

    /**
     * 设置全局应用对象
     */
    fun bindApplication(application: Application) {
        this.application = application
    }

    /**
     * 读取本地保存的开关状态，默认为 false
     */
    fun isEnabled(): Boolean {
        return SPUtils.getInstance().getBoolean(REMOTE_DELTA_KEY, false)
    }

    fun setEnabled(enabled: Boolean) {
        SPUtils.getInstance().put(REMOTE_DELTA_KEY, enabled)
    }
}
