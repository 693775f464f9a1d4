/*
 * Checks which screen MyLauncherActivity starts by reading the intent Robolectric records. With
 * Robolectric's default network it is HomeActivity. After the active network is replaced with a
 * disconnected one, it is GuestModeWallpaperListAct.
 */
package com.dalritro.pipi.wallpaper.launcher

import android.net.ConnectivityManager
import android.net.NetworkInfo
import com.dalritro.pipi.wallpaper.guest.GuestModeWallpaperListAct
import com.jalritec.yjbz.shelf.home.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo

@RunWith(RobolectricTestRunner::class)
class LauncherTest {
    @Test
    fun launcherWithNetworkOpensHome() {
        val activity = Robolectric.buildActivity(MyLauncherActivity::class.java).setup().get()
        assertEquals(HomeActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    @Test
    fun launcherWithoutNetworkOpensGuestList() {
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        // These arguments give a Wi-Fi network in the DISCONNECTED state, so its isConnected reads
        // false.
        shadowOf(connectivity).setActiveNetworkInfo(
            ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED)
        )
        // The activity is built after the network change, so its start-up check sees it.
        val activity = Robolectric.buildActivity(MyLauncherActivity::class.java).setup().get()
        assertEquals(GuestModeWallpaperListAct::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }
}
