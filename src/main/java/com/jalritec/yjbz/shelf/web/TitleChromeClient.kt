/*
 * Passes each received page title straight to the default WebChromeClient handling, adding
 * nothing.
 */
package com.jalritec.yjbz.shelf.web

import android.webkit.WebChromeClient
import android.webkit.WebView

class TitleChromeClient : WebChromeClient() {

    override fun onReceivedTitle(view: WebView, title: String) {
        super.onReceivedTitle(view, title)
    }
}
