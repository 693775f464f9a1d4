/*
 * Full-screen popup that shows a given permission hint text in its message view.
 */
package com.jalritec.yjbz_base.dialog

import android.content.Context
import android.widget.TextView
import com.jalritec.yjbz.shelf.base.R
import com.dalritro.pipi.wallpaper.base.BaseFullScreenPopupView

class PermissionHintDialog(mContext: Context,var info:String) : BaseFullScreenPopupView(mContext) {

     var mContext = mContext

    override fun getImplLayoutId(): Int {
        return R.layout.layout_permission_warning_dialog
    }


    override fun onCreate() {
        super.onCreate()
        // The text is applied in onCreate, once the layout is inflated, so info must hold its
        // final value by then.
        findViewById<TextView>(R.id.tvMessage).text = info
    }

}
