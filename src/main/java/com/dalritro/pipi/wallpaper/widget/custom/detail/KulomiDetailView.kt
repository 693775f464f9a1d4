package com.dalritro.pipi.wallpaper.widget.custom.detail

import android.content.Context
import android.util.AttributeSet
import android.view.View

import com.dalritro.pipi.wallpaper.R

import unnamed.KulomiViewBinder

class KulomiDetailView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = -1
) : SuperWidgetDetailView(context, attrs, defStyleAttr) {

    override fun inflateContent() {
        val binder = KulomiViewBinder()
        inflateLayout(R.layout.view_super_widget_kulomi_46_1)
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
