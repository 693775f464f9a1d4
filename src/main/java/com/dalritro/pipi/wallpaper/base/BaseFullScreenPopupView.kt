package com.dalritro.pipi.wallpaper.base

import android.content.Context
import com.lxj.xpopup.impl.FullScreenPopupView
import unnamed.PopupTracker

open class BaseFullScreenPopupView(context: Context) : FullScreenPopupView(context) {

    public override fun 巆巆巆巆() {
        super.巆巆巆巆()
        PopupTracker.onPopupCreate(this)
    }

    public override fun 巆搷曑巆曑曑攃曑曑搷() {
        super.巆搷曑巆曑曑攃曑曑搷()
        PopupTracker.onPopupDismiss(this)
    }
}
