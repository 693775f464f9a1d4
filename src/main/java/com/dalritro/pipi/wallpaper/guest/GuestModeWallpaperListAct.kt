/*
 * Shows HomeFragment with shelf type 1 in this activity's container.
 */
package com.dalritro.pipi.wallpaper.guest

import com.jalritec.yjbz.shelf.R
import com.jalritec.yjbz.shelf.home.HomeFragment
import com.jalritec.yjbz_utils.base.BaseActivity

/** The wallpaper list alone, without the rest of Home. */
class GuestModeWallpaperListAct : BaseActivity() {
    override fun getLayoutId(): Int = R.layout.activity_guest

    override fun initView() {
        // replace removes any fragment already in the container before adding this one.
        supportFragmentManager.beginTransaction().replace(R.id.container, HomeFragment().withShelfType(1)).commit()
    }
}
