// Stand-in for the popup library com.lxj.xpopup, which no registry serves: only what this app calls.
package com.lxj.xpopup

import android.content.Context
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.PopupInfo
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.impl.BottomListPopupView
import com.lxj.xpopup.impl.LoadingPopupView
import com.lxj.xpopup.interfaces.OnSelectListener

class XPopup {
    class Builder(private val context: Context?) {
        private val info = PopupInfo()

        fun dismissOnTouchOutside(value: Boolean) = apply { info.dismissOnTouchOutside = value }
        fun dismissOnBackPressed(value: Boolean) = apply { info.dismissOnBackPressed = value }
        fun isDestroyOnDismiss(value: Boolean) = apply { info.isDestroyOnDismiss = value }
        fun borderRadius(radius: Float) = apply { info.borderRadius = radius }
        fun maxWidth(width: Int) = apply { info.maxWidth = width }
        fun popupAnimation(animation: PopupAnimation) = apply { info.popupAnimation = animation }

        fun <T : BasePopupView> asCustom(popup: T?): BasePopupView = popup!!.also { it.popupInfo = info }

        fun asLoading(title: CharSequence? = null): LoadingPopupView =
            LoadingPopupView(context!!).setTitle(title).also { it.popupInfo = info }

        fun asBottomList(title: CharSequence?, data: Array<String>, listener: OnSelectListener?): BottomListPopupView =
            BottomListPopupView(context!!, title, data, listener).also { it.popupInfo = info }
    }
}
