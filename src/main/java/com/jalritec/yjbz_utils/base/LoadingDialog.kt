/*
 * Shows a centered loading popup built from the dialog_loading layout, optionally replacing its
 * message text once the popup is created.
 */
package com.jalritec.yjbz_utils.base

import android.app.Activity
import android.text.TextUtils
import android.widget.TextView
import com.jalritec.yjbz.shelf.utils.R
import com.jalritec.yjbz_utils.base.dialog.BaseCenterPopupView

/**
 * @describe Loading Dialog
 */
class LoadingDialog(var activity: Activity, private var textStr: String = "") : BaseCenterPopupView(activity) {

    override fun getImplLayoutId(): Int = R.layout.dialog_loading

    override fun onCreate() {
        super.onCreate()
        // An empty textStr leaves the layout's own tvInfo text in place.
        if (TextUtils.isEmpty(textStr).not()) {
            findViewById<TextView>(R.id.tvInfo).text = textStr
        }
    }

}
