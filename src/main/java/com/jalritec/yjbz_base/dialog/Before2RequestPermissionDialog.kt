/*
 * Centered popup shown before a permission request; its one button closes it and then reports true
 * to the caller's callback.
 */
package com.jalritec.yjbz_base.dialog

import android.content.Context
import android.widget.TextView
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ScreenUtils
import com.jalritec.yjbz.shelf.base.R
import com.jalritec.yjbz_utils.base.dialog.BaseCenterPopupView

class Before2RequestPermissionDialog(context: Context,var callback: (Boolean) -> Unit) : BaseCenterPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_before_to_request_permission
    }

    override fun getMaxWidth(): Int {
        // Width is the screen width minus 72dp, e.g. a 1080px screen at density 3 gives 1080 - 216
        // = 864px.
        return ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(72f)
    }

    override fun onCreate() {
        super.onCreate()
        val textView = findViewById<TextView>(R.id.tvKnow)
        textView.setOnClickListener {
            // The callback only ever gets true, and it is not called if the popup closes any other
            // way.
            dismiss()
            callback.invoke(true)
        }
    }
}
