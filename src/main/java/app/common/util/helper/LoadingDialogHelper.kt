/*
 * Shows one loading dialog at a time over the top activity and closes it on request. Only a weak
 * reference is held, so a dialog that has already been collected is skipped on dismiss.
 */
package app.common.util.helper

import com.lxj.xpopup.XPopup
import com.blankj.utilcode.util.ActivityUtils
import com.jalritec.yjbz_utils.base.LoadingDialog
import java.lang.ref.WeakReference

object LoadingDialogHelper {
    private var loadingDialog: WeakReference<LoadingDialog>? = null

    fun show(msg: String = "") {
        // Close a dialog that is still open before showing a new one
        loadingDialog?.get()?.dismiss()
        ActivityUtils.getTopActivity().let {
            val dialog = LoadingDialog(it, msg)
            loadingDialog = WeakReference(dialog)
            // Touching outside does not close it, so dismiss must be called.
            XPopup.Builder(it).dismissOnTouchOutside(false).asCustom(dialog).show()
        }
    }

    fun dismiss() {
        loadingDialog?.get()?.dismiss()
        loadingDialog = null
    }
}
