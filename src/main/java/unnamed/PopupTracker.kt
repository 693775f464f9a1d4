package unnamed

import com.lxj.xpopup.core.BasePopupView

/** Keeps the popups that are open now. */
object PopupTracker {
    val openPopups = mutableListOf<BasePopupView>()

    fun onPopupCreate(popup: BasePopupView) {
        openPopups.add(popup)
    }

    fun onPopupDismiss(popup: BasePopupView) {
        openPopups.remove(popup)
    }
}
