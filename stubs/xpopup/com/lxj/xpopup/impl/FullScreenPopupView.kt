// Stand-in for the popup library com.lxj.xpopup, which no registry serves: only what this app calls.
package com.lxj.xpopup.impl

import android.content.Context
import android.view.ViewGroup
import com.lxj.xpopup.core.BasePopupView

open class FullScreenPopupView(context: Context) : BasePopupView(context) {
    override fun show(): BasePopupView {
        super.show()
        layoutParams?.let { it.width = ViewGroup.LayoutParams.MATCH_PARENT; it.height = ViewGroup.LayoutParams.MATCH_PARENT }
        return this
    }

    override fun getMaxWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT
}
