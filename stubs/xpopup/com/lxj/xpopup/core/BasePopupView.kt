// Stand-in for the popup library com.lxj.xpopup, which no registry serves: only what this app calls.
// A popup is a view shown in its own android.app.Dialog.
package com.lxj.xpopup.core

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import com.lxj.xpopup.enums.PopupAnimation

class PopupInfo {
    var dismissOnTouchOutside = true
    var dismissOnBackPressed = true
    var isDestroyOnDismiss = false
    var borderRadius = 0f
    var maxWidth = 0
    var popupAnimation: PopupAnimation? = null
}

open class BasePopupView(context: Context) : FrameLayout(context) {
    var popupInfo = PopupInfo()
    private var dialog: Dialog? = null
    private var created = false

    val isShow: Boolean get() = dialog?.isShowing == true

    protected open fun getImplLayoutId(): Int = 0
    protected open fun getMaxWidth(): Int = popupInfo.maxWidth
    protected open fun getGravity(): Int = Gravity.CENTER

    /** Where the popup's own layout goes. */
    protected open fun contentHost(): ViewGroup = this

    protected open fun onCreate() {}
    protected open fun onDismiss() {}

    open fun show(): BasePopupView {
        if (!created) {
            if (getImplLayoutId() != 0) LayoutInflater.from(context).inflate(getImplLayoutId(), contentHost(), true)
            created = true
            onCreate()
        }
        val d = dialog ?: Dialog(context).also { d ->
            d.setContentView(this)
            d.setCancelable(popupInfo.dismissOnBackPressed)
            d.setCanceledOnTouchOutside(popupInfo.dismissOnTouchOutside)
            d.setOnDismissListener { dismissed() }
            d.window?.apply {
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                setGravity(getGravity())
                // Only NoAnimation has an effect in this stub; any other value keeps the dialog's
                // default window animation, whereas XPopup plays the animation that is named.
                if (popupInfo.popupAnimation == PopupAnimation.NoAnimation) setWindowAnimations(0)
                val width = getMaxWidth()
                // A positive maxWidth becomes the fixed window width in this stub, whereas XPopup
                // uses it only as an upper limit on the popup's width.
                setLayout(if (width > 0) width else ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
            dialog = d
        }
        d.show()
        return this
    }

    open fun dismiss() {
        dialog?.dismiss()
    }

    private fun dismissed() {
        if (popupInfo.isDestroyOnDismiss) {
            (parent as? ViewGroup)?.removeView(this)
            dialog = null
        }
        onDismiss()
    }
}
