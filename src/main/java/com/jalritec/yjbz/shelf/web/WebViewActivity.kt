/*
 * start puts a WebInfo in the intent, and initView reads it back. It then loads that entry's
 * bundled asset page in the WebView and sets TitleChromeClient on it.
 */
package com.jalritec.yjbz.shelf.web

import android.content.Context
import android.content.Intent
import android.webkit.WebView
import com.jalritec.yjbz.shelf.R
import com.jalritec.yjbz_utils.base.BaseActivity

/** Shows one of the pages shipped with the app. */
class WebViewActivity : BaseActivity() {

    enum class WebInfo(val url: String) {
        YONG_HU("file:///android_asset/agreement.html"),
        YIN_SI("file:///android_asset/privacy.html"),
        TUTORIAL("file:///android_asset/tutorial.html")
    }

    override fun getLayoutId(): Int = R.layout.activity_web

    override fun initView() {
        // A missing extra, or one that is not a WebInfo, falls back to YONG_HU, the agreement
        // page.
        val info = intent.getSerializableExtra(EXTRA_INFO) as? WebInfo ?: WebInfo.YONG_HU
        findViewById<WebView>(R.id.webView).apply {
            webChromeClient = TitleChromeClient()
            loadUrl(info.url)
        }
    }

    companion object {
        const val EXTRA_INFO = "web_info"

        fun start(context: Context, info: WebInfo) {
            // The enum travels as a Serializable extra, which every Kotlin enum is.
            context.startActivity(Intent(context, WebViewActivity::class.java).putExtra(EXTRA_INFO, info))
        }
    }
}
