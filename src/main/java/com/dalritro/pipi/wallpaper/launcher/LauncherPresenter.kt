/*
 * Opens HomeActivity and finishes the calling activity, so Back from Home does not return to it.
 */
package com.dalritro.pipi.wallpaper.launcher

import android.app.Activity
import com.jalritec.yjbz.shelf.home.HomeActivity

class LauncherPresenter(private val activity: Activity) {
    fun startLaunch() {
        HomeActivity.start(activity)
        activity.finish()
    }
}
