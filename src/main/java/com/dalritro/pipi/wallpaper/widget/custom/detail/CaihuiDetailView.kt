package com.dalritro.pipi.wallpaper.widget.custom.detail

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView

import com.dalritro.pipi.wallpaper.R

import unnamed.StringDecoder

class CaihuiDetailView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = -1
) : SuperWidgetDetailView(context, attrs, defStyleAttr) {
    override fun inflateContent() {
        inflateLayout(R.layout.view_super_widget_caihui_46_1)
        inflateLayout(R.layout.layout_super_widget_caihui_46_1)
        val dayNumColor = getHelper().getCurrentCount()
        val dayNumSum = getHelper().getTotalCount()

        // 百分比进度
        val progress =((dayNumColor.toFloat() / dayNumSum) * 100).toInt()
        val processBar = findViewById<ProgressBar>(com.jalritec.yjbz.R.id.tvProgress)
        findViewById<TextView>(R.id.tvProgressText).text = StringDecoder.decode("") + progress + "%"
        processBar.progress = progress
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
