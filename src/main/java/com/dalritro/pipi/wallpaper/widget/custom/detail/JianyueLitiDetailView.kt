package com.dalritro.pipi.wallpaper.widget.custom.detail

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView

import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget.MyAppWidgetHelper

class JianyueLitiDetailView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = -1
) : SuperWidgetDetailView(context, attrs, defStyleAttr) {

    override fun inflateContent() {
        inflateLayout(R.layout.view_super_widget_weiniwu_46_1)
        inflateLayout(R.layout.layout_super_widget_weiniwu_46_1)
        findViewById<TextView>(R.id.tvLeftDay).text =
            MyAppWidgetHelper.Companion.getLeftDay().toString()
    }

    @JvmField
    var viewCache: MutableMap<Int, View> = mutableMapOf()

    override fun findCachedViewById(id: Int): View? {
        viewCache[id]?.let { return it }
        val view = findViewById<View>(id) ?: return null
        viewCache[id] = view
        return view
    }

    override fun clearViewCache() {
        viewCache.clear()
    }

}
