// Stand-in for the popup library com.lxj.xpopup, which no registry serves: only what this app calls.
package com.lxj.xpopup.impl

import android.content.Context
import android.graphics.Color
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.lxj.xpopup.core.CenterPopupView

open class LoadingPopupView(context: Context) : CenterPopupView(context) {
    val titleView = TextView(context).apply { setTextColor(Color.WHITE) }

    init {
        setBackgroundColor(Color.argb(0xB3, 0, 0, 0))
        centerPopupContainer.addView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(40, 40, 40, 40)
            addView(ProgressBar(context))
            addView(titleView)
        })
    }

    fun setTitle(title: CharSequence?): LoadingPopupView {
        titleView.text = title
        return this
    }
}
