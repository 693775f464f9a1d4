package com.dalritro.pipi.wallpaper.theme.shortcuts.customize

import com.dalritro.pipi.wallpaper.R
import com.jalritec.yjbz_utils.base.BaseActivity

/** The screen for customizing quick icons; no file says what it holds, so it shows its title only. */
class UserCustomizeQuickIconActivity : BaseActivity() {
    override fun getLayoutId(): Int = R.layout.activity_customize_quick_icon
}
