package com.jalritec.yjbz.shelf.home

import androidx.lifecycle.ViewModelProvider
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.google.android.material.tabs.TabLayout
import com.jalritec.yjbz.shelf.Backend
import com.jalritec.yjbz.shelf.R
import com.jalritec.yjbz.shelf.host
import com.jalritec.yjbz.shelf.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HomeTest {
    @Before
    fun setUp() = Backend.up()

    private fun page(categoryId: Int): HomeItemFragment {
        return host(HomeItemFragment().withCategory(CategoryBean().apply { id = categoryId }))
    }

    @Test
    fun videoShelfShowsItsCategoriesAsTabsAndTheFirstPage() {
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val home = activity.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
        val tabs = home.requireView().findViewById<TabLayout>(R.id.tbHome)
        assertTrue(waitFor { tabs.tabCount == 2 })
        assertTrue(waitFor { home.childFragmentManager.fragments.filterIsInstance<HomeItemFragment>().any { it.adapter.data.size == 10 } })

        // The categories arrive again: still one page per category.
        val firstTab = tabs.getTabAt(0)
        ViewModelProvider(home)[HomeViewModel::class.java].loadCategories(0)
        assertTrue(waitFor { tabs.getTabAt(0) !== firstTab })
        assertEquals(listOf(2, 2), listOf(home.viewPagerAdapter.itemCount, tabs.tabCount))
    }

    @Test
    fun pagesLoadUntilTheCategoryEnds() {
        val fragment = page(10)
        assertTrue(waitFor { fragment.adapter.data.size == 10 })
        fragment.adapter.loadMoreModule.loadMoreToLoading()
        assertTrue(waitFor { fragment.adapter.data.size == 12 })
        assertEquals(LoadMoreStatus.End, fragment.adapter.loadMoreModule.loadMoreStatus)
        assertEquals(listOf(101, 112), listOf(fragment.adapter.data.first().id, fragment.adapter.data.last().id))
    }

    @Test
    fun emptyReplyEndsTheListAndAFailedOneKeepsIt() {
        val full = page(20) // exactly one full page: the next reply is empty
        assertTrue(waitFor { full.adapter.data.size == 10 })
        full.adapter.loadMoreModule.loadMoreToLoading()
        assertTrue(waitFor { full.adapter.loadMoreModule.loadMoreStatus == LoadMoreStatus.End })
        assertEquals(10, full.adapter.data.size)

        val fragment = page(10)
        assertTrue(waitFor { fragment.adapter.data.size == 10 })
        Backend.down()
        try {
            fragment.adapter.loadMoreModule.loadMoreToLoading()
            waitFor(1_000) { false }
            assertEquals(10, fragment.adapter.data.size)
            assertEquals(LoadMoreStatus.Loading, fragment.adapter.loadMoreModule.loadMoreStatus)
        } finally {
            Backend.up()
        }
    }
}
