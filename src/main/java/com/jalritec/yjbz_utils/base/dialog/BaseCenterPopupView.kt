/*
 * An open subclass point over XPopup's centered popup. It adds nothing itself.
 */
package com.jalritec.yjbz_utils.base.dialog

import android.content.Context
import com.lxj.xpopup.core.CenterPopupView

open class BaseCenterPopupView(context: Context) : CenterPopupView(context)
