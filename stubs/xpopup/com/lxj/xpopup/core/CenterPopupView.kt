// Stand-in for the popup library com.lxj.xpopup, which no registry serves: only what this app calls.
package com.lxj.xpopup.core

import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout

open class CenterPopupView(context: Context) : BasePopupView(context) {
    protected val centerPopupContainer: FrameLayout = FrameLayout(context).also { addView(it) }

    override fun contentHost(): ViewGroup = centerPopupContainer
}
