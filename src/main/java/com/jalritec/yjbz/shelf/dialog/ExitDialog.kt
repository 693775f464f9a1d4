/*
 * A centered popup that asks the user to confirm leaving the app. The close icon and cancel button
 * only dismiss it, while the exit button ends the app through AppUtils.exitApp(). Its width is
 * capped at the screen width minus 64dp.
 */
package com.jalritec.yjbz.shelf.dialog

import android.app.Activity
import android.view.View
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ScreenUtils
import com.jalritec.yjbz.shelf.R
import com.jalritec.yjbz_utils.base.dialog.BaseCenterPopupView
import kotlinx.android.synthetic.main.layout_exit_dialog.view.*

class ExitDialog : BaseCenterPopupView {

    var activity: Activity

    constructor(activity: Activity) : super(activity) {
        this.activity = activity
    }

    override fun getMaxWidth(): Int {
        // For example, a 1080px-wide screen at density 3 gives 1080 - 192 = 888px.
        return ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(64f)
    }

    override fun onCreate() {
        super.onCreate()
        centerPopupContainer.imgClose.setOnClickListener(this::onCloseClick)
        tvCancel.setOnClickListener(this::onCancelClick)
        tvExit.setOnClickListener(this::onExitClick)
    }


    private fun onCloseClick(view: View) {
        dismiss()
    }

    private fun onCancelClick(view: View) {
        dismiss()
    }

    private fun onExitClick(view: View) {
        AppUtils.exitApp()
    }

    override fun getImplLayoutId(): Int = R.layout.layout_exit_dialog
}
