/*
 * Centered permission popup with cancel and set buttons, built only through show, which hands it
 * to an XPopup builder. Both buttons just dismiss; the set button first raises a confirmed flag.
 * onDismiss then reports exactly one outcome, so any close that skips the set button counts as
 * cancel.
 */
package com.jalritec.yjbz_base.dialog

import android.content.Context
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ScreenUtils
import com.lxj.xpopup.XPopup
import com.jalritec.yjbz.shelf.base.R
import com.jalritec.yjbz_utils.base.dialog.BaseCenterPopupView

/**
 * @Description 申请权限Dialog
 */
class RequestPermissionDialog private constructor(context: Context, var title:String, var info:String, var callback: PermissionCallback) : BaseCenterPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.layout_permission_dialog
    }

    override fun getMaxWidth(): Int {
        // Width is the screen width minus 64dp, e.g. 1080px at density 3 gives 1080 - 192 = 888px.
        return ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(64f)
    }

    /**
     * Set only by the set button and read once in onDismiss to pick confirm or cancel.
     */
    private var confirmed = false
    override fun onDismiss() {
        super.onDismiss()
        if (confirmed){
            callback.onConfirm()
        }else{
            callback.onCancel()
        }
    }

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.tvCancel).setOnClickListener {
            onCancelClick(it)
        }
        findViewById<TextView>(R.id.tvSet).setOnClickListener {
            onOkClick(it)
        }
        findViewById<TextView>(R.id.tvTitle).text = title
        findViewById<TextView>(R.id.tvMessage).text = info
    }


    private fun onOkClick(it: View?) {
        // Must be set before dismiss so that onDismiss sees it.
        confirmed = true
        dismiss()
    }

    private fun onCancelClick(it: View?) {
        dismiss()
    }


    interface PermissionCallback {
        fun onCancel()
        fun onConfirm()
    }
    companion object{
        /**
         * The private constructor makes this the only entry point; each call creates and shows a
         * new dialog.
         */
        fun show(context: Context,title: String,info: String,callback: PermissionCallback) {
            val builder = XPopup.Builder(context)
            val dialog = RequestPermissionDialog(context,title,info,callback)
            builder.asCustom(dialog).show()
        }
    }
}
