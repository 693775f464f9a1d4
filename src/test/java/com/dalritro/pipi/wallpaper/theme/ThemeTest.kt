/*
 * Runs ThemeFragment against the stub backend. It expects two tabs named Calm and Bright, a page
 * holding each tab's wallpapers, and clicks that start the customize screen and the tutorial page.
 */
package com.dalritro.pipi.wallpaper.theme

import android.widget.TextView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.theme.shortcuts.customize.UserCustomizeQuickIconActivity
import com.google.android.material.tabs.TabLayout
import com.jalritec.yjbz.shelf.Backend
import com.jalritec.yjbz.shelf.host
import com.jalritec.yjbz.shelf.waitFor
import com.jalritec.yjbz.shelf.web.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ThemeTest {
    @Before
    fun setUp() = Backend.up()

    @Test
    fun showsItsTabsEachWithItsWallpapersAndOpensCustomizeAndTutorial() {
        val fragment = host(ThemeFragment())
        val activity = fragment.requireActivity()
        val tabs = fragment.requireView().findViewById<TabLayout>(R.id.tbTheme)
        assertTrue(waitFor { tabs.tabCount == 2 })
        assertEquals(listOf("Calm", "Bright"), (0..1).map { tabs.getTabAt(it)!!.customView!!.findViewById<TextView>(R.id.tvTabItem).text.toString() })
        // One page must hold ids 601 and 602, and the next check wants another holding 603.
        // Together they show that each ThemeItemFragment loads its own tab's category.
        assertTrue(waitFor { fragment.childFragmentManager.fragments.filterIsInstance<ThemeItemFragment>().any { it.adapter.data.map { w -> w.id } == listOf(601, 602) } })

        assertTrue(waitFor { fragment.childFragmentManager.fragments.filterIsInstance<ThemeItemFragment>().any { it.adapter.data.map { w -> w.id } == listOf(603) } })

        fragment.requireView().findViewById<TextView>(R.id.srlCustomize).performClick()
        // The started activity is read from Robolectric's record of intents.
        assertEquals(UserCustomizeQuickIconActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        fragment.requireView().findViewById<TextView>(R.id.themeUseTheTutorial).performClick()
        // nextStartedActivity removes each intent it returns, so this is the tutorial's intent and
        // not the customize screen's.
        val tutorial = shadowOf(activity).nextStartedActivity
        // The tutorial is identified by its WebInfo extra, because every bundled page opens
        // WebViewActivity.
        assertEquals(WebViewActivity.WebInfo.TUTORIAL, tutorial.getSerializableExtra(WebViewActivity.EXTRA_INFO))
    }
}
