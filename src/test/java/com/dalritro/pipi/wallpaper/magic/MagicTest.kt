/*
 * Runs MagicFragment against the stub backend, which Backend.up starts before each test. It checks
 * the category tabs, their wallpapers, the pop list selecting a tab and a reload. It also checks
 * the no-network view and the tap that retries.
 */
package com.dalritro.pipi.wallpaper.magic

import android.view.View
import android.widget.TextView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.home.elment.CategoryPopLayout
import com.google.android.material.tabs.TabLayout
import com.jalritec.yjbz.shelf.Backend
import com.jalritec.yjbz.shelf.home.HomeItemFragment
import com.jalritec.yjbz.shelf.host
import com.jalritec.yjbz.shelf.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MagicTest {
    @Before
    fun setUp() = Backend.up()

    @Test
    fun showsItsCategoriesAsTabsWithTheirWallpapersAndThePopListSelectsATab() {
        val fragment = host(MagicFragment())
        val tabs = fragment.requireView().findViewById<TabLayout>(R.id.magicTbHome)
        // Loading is asynchronous, so each check polls through waitFor.
        assertTrue(waitFor { tabs.tabCount == 2 })
        // Names come from each tab's custom view (tvTabItem), not from the tab's own text.
        assertEquals(listOf("Glow", "Sparks"), (0..1).map { tabs.getTabAt(it)!!.customView!!.findViewById<TextView>(R.id.tvTabItem).text.toString() })
        // This passes when any hosted page holds exactly wallpaper 501.
        assertTrue(waitFor { fragment.childFragmentManager.fragments.filterIsInstance<HomeItemFragment>().any { it.adapter.data.map { w -> w.id } == listOf(501) } })

        val pop = fragment.requireView().findViewById<CategoryPopLayout>(R.id.categoryPopLayout)
        assertEquals(2, pop.childCount)
        // Clicking pop entry 1 must select tab 1 and set currentIndex to 1.
        pop.getChildAt(1).performClick()
        assertEquals(1, tabs.selectedTabPosition)
        assertEquals(1, fragment.currentIndex)

        // Loaded again: still one page per category.
        val firstTab = tabs.getTabAt(0)
        fragment.refreshData()
        // A different tab object at index 0 shows the tabs were rebuilt. The next line then checks
        // that the rebuild replaced the tabs and pages, giving 2 and 2 rather than 4.
        assertTrue(waitFor { tabs.getTabAt(0) !== firstTab })
        assertEquals(listOf(2, 2), listOf(fragment.pagerAdapter.itemCount, tabs.tabCount))
    }

    @Test
    fun failedRequestShowsNoNetAndATapLoadsAgain() {
        // The backend stays down only while the no-network view is awaited. finally brings it back
        // up, even if that wait fails, so the tap below reaches it.
        Backend.down()
        val fragment = try {
            host(MagicFragment()).also { f -> assertTrue(waitFor { f.requireView().findViewById<View>(R.id.clNoNetRoot).visibility == View.VISIBLE }) }
        } finally {
            Backend.up()
        }
        val noNet = fragment.requireView().findViewById<View>(R.id.clNoNetRoot)
        // The tap reloads with the backend up. The tabs come back and the no-network view hides
        // again.
        noNet.performClick()
        val tabs = fragment.requireView().findViewById<TabLayout>(R.id.magicTbHome)
        assertTrue(waitFor { tabs.tabCount == 2 })
        assertEquals(View.GONE, noNet.visibility)
    }
}
