/*
 * Builds one TextView per category. A click reports that item's position in the list last passed
 * to setTabs.
 */
package com.dalritro.pipi.wallpaper.home.elment

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.jalritec.yjbz.shelf.home.CategoryBean
import unnamed.OnSelectListener

/** Lists all categories by name; picking one tells the listener its index. */
class CategoryPopLayout(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    private var listener: OnSelectListener? = null

    fun setOnSelectListener(listener: OnSelectListener) {
        this.listener = listener
    }

    fun setTabs(list: List<CategoryBean>) {
        // Old views go first, so the indices match only the newest list.
        removeAllViews()
        list.forEachIndexed { index, category ->
            addView(TextView(context).apply {
                text = category.name
                setPadding(24, 12, 24, 12)
                // listener is read at click time, so one set after setTabs still receives the
                // index. With none set, clicks do nothing.
                setOnClickListener { listener?.onSelect(index) }
            })
        }
    }
}
