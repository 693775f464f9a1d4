// Stand-in for the popup library com.lxj.xpopup, which no registry serves: only what this app calls.
package com.lxj.xpopup.impl

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.OnSelectListener

class BottomListPopupView(context: Context, title: CharSequence?, val data: Array<String>, listener: OnSelectListener?) :
    BasePopupView(context) {
    val list = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }

    init {
        addView(list)
        if (!title.isNullOrEmpty()) list.addView(row(title).apply { setTextColor(Color.GRAY) })
        data.forEachIndexed { position, text ->
            list.addView(row(text).apply {
                setOnClickListener {
                    dismiss()
                    listener?.onSelect(position, text)
                }
            })
        }
    }

    override fun show(): BasePopupView {
        list.background = GradientDrawable().apply {
            setColor(Color.WHITE)
            cornerRadius = popupInfo.borderRadius
        }
        return super.show()
    }

    override fun getGravity(): Int = Gravity.BOTTOM

    override fun getMaxWidth(): Int = context.resources.displayMetrics.widthPixels

    private fun row(text: CharSequence) = TextView(context).apply {
        this.text = text
        gravity = Gravity.CENTER
        setTextColor(Color.BLACK)
        setPadding(0, 36, 0, 36)
    }
}
