package com.dalritro.pipi.wallpaper.widget.custom.detail

import android.content.Context
import android.util.AttributeSet
import android.view.View

import com.dalritro.pipi.wallpaper.R

import unnamed.ComicStyleViewBinder

/**
 * 自定义卡通动漫详情页面
 */
class ComicStyleDetailView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = -1
) : SuperWidgetDetailView(context, attrs, defStyleAttr) {

    override fun inflateContent() {
        val binder = ComicStyleViewBinder()
        inflateLayout(R.layout.view_super_widget_comic_style_46_1)
        inflateLayout(R.layout.layout_super_widget_comic_style_46_1)
        binder.bind(this)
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
