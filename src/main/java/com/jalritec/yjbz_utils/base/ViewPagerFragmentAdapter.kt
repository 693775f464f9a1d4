/*
 * Supplies ViewPager2 pages from a fragment list filled by chainable replace and add calls,
 * returning stored instances instead of building new ones.
 */
package com.jalritec.yjbz_utils.base

import android.annotation.SuppressLint
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * ViewPagerFragmentAdapter used in ViewPager2
 */
class ViewPagerFragmentAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    /**
     * Nested pages use the parent fragment's child manager and lifecycle.
     */
    constructor(fragment: Fragment) : this(fragment.childFragmentManager, fragment.lifecycle)

    constructor(activity: FragmentActivity) : this(
        activity.supportFragmentManager,
        activity.lifecycle
    )

    private val fragments = mutableListOf<Fragment>()

    /**
     * position must be within the list, otherwise the list lookup throws.
     */
    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }

    override fun getItemCount(): Int = fragments.size

    /**
     * Swaps the whole list in place without any notify call, and returns this so calls can be
     * chained.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun replaceFragments(list: List<Fragment>): ViewPagerFragmentAdapter {
        fragments.clear()
        fragments.addAll(list)
        return this
    }

    fun addFragment(fragment: Fragment): ViewPagerFragmentAdapter {
        fragments.add(fragment)
        return this
    }
}
