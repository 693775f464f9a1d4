package com.dalritro.pipi.wallpaper.base

import android.content.Context
import com.lxj.xpopup.impl.FullScreenPopupView
import unnamed.PopupTracker

open class BaseFullScreenPopupView(context: Context) : FullScreenPopupView(context) {

    public override fun onCreate() {
        super.onCreate()
        PopupTracker.onPopupCreate(this)
    }

    public override fun onDismiss() {
        super.onDismiss()
        PopupTracker.onPopupDismiss(this)
    }
}
