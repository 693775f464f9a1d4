/*
 * Runs real activities under Robolectric. The intent that the launcher started names the next
 * activity, which is built from that same intent. Then waitFor polls each HomeFragment on it until
 * its category tabs and some page's wallpapers have arrived.
 */
package com.dalritro.pipi.wallpaper

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import com.dalritro.pipi.wallpaper.launcher.MyLauncherActivity
import com.google.android.material.tabs.TabLayout
import com.jalritec.yjbz.shelf.R
import com.jalritec.yjbz.shelf.home.HomeFragment
import com.jalritec.yjbz.shelf.home.HomeItemFragment
import com.jalritec.yjbz.shelf.waitFor
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Not a test: the README's start command runs the app here, its host, against the stub backend
 * that the command starts. It opens the launcher, follows it to the screen it starts and prints
 * what that screen shows.
 */
@RunWith(RobolectricTestRunner::class)
class AppRunner {
    @Test
    fun run() {
        val launcher = Robolectric.buildActivity(MyLauncherActivity::class.java).setup().get()
        // Robolectric records the launcher's startActivity intent instead of starting anything.
        // That recorded intent is read here.
        val next = shadowOf(launcher).nextStartedActivity
        println("Launcher opened ${next.component?.className}")
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(next.component!!.className) as Class<out Activity>
        // Building from next keeps the launcher's extras intact.
        val screen = Robolectric.buildActivity(type, next).setup().get() as FragmentActivity
        val shelves = screen.supportFragmentManager.fragments.filterIsInstance<HomeFragment>()
        // If the screen has no bottom TabLayout, this line is skipped.
        screen.findViewById<TabLayout>(R.id.tabLayout)?.let { println("Bottom tabs: ${it.tabCount}") }
        for (shelf in shelves) {
            val tabs = shelf.requireView().findViewById<TabLayout>(R.id.tbHome)
            // Categories arrive asynchronously from the backend, so the tab count is polled rather
            // than read at once.
            waitFor { tabs.tabCount > 0 }
            println("Shelf ${shelf.shelfType}: ${tabs.tabCount} category tabs")
            val pages = { shelf.childFragmentManager.fragments.filterIsInstance<HomeItemFragment>() }
            // This waits for any page with data and then prints the first such page. That page
            // need not be the pager's current item printed beside it.
            waitFor { pages().any { it.adapter.data.isNotEmpty() } }
            val shown = pages().firstOrNull { it.adapter.data.isNotEmpty() }
            println("Page ${shelf.requireView().findViewById<ViewPager2>(R.id.vpHome).currentItem}: " +
                (shown?.adapter?.data?.joinToString { it.wallpaperName } ?: "no wallpapers (is the stub backend up?)"))
        }
    }
}
