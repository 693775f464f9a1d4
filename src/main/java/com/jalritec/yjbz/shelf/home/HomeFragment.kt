/*
 * Hosts a tab strip and a pager of category pages for one shelf type. onFirstReady asks the view
 * model for categories, and the observer in initData builds one HomeItemFragment per category,
 * swaps them into the shared adapter and reattaches the TabLayoutMediator so the tabs are rebuilt
 * with icons. The categories list is shared with the mediator's tab callback, which reads it by
 * position. The observer uses the lateinit viewPagerAdapter and tabLayoutMediator, so initParams
 * and initView must run before the first emission.
 */
package com.jalritec.yjbz.shelf.home

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.jalritec.yjbz.shelf.R
import com.jalritec.yjbz_utils.base.BaseFragment
import com.jalritec.yjbz_utils.base.ViewPagerFragmentAdapter

import com.bumptech.glide.Glide
import unnamed.StringDecoder

class HomeFragment: BaseFragment() {

    var shelfType: Int = 0

    /**
     * Chainable setter to call before the fragment loads, since shelfType drives loadCategories,
     * each page's tab index and the title choice.
     */
    fun withShelfType(shelfType:Int):HomeFragment{
        this.shelfType=shelfType
        return this
    }

    private val categories = mutableListOf<CategoryBean>()
    private val viewModel: HomeViewModel by lazy { ViewModelProvider(this)[HomeViewModel::class.java] }
    override fun initData() {
        super.initData()
        viewModel.categoryList.observe(viewLifecycleOwner) { list ->
            categories.clear()
            categories.addAll(list)
            
            // Detaching before the adapter changes and attaching after makes the mediator run its
            // tab callback again against the new categories list.
            tabLayoutMediator.detach()
            
            fragments.clear()
            for (i in list.indices) {
                fragments.add(HomeItemFragment().withCategory(categories[i]).withTabIndex(shelfType))
            }
            viewPagerAdapter.replaceFragments(fragments).notifyDataSetChanged()
            
            tabLayoutMediator.attach()
            // Posted so the reset to page 0 runs after ViewPager2 has handled the dataset change.
            view?.findViewById<ViewPager2>(R.id.vpHome)?.post {
                scrollToFirstPage()
            }
        }
    }

    override fun onFirstReady() {
        super.onFirstReady()
        viewModel.loadCategories(shelfType)
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_fragment_home
    }

    var currentTabIndex = 0

    private val fragments = mutableListOf<Fragment>()

    lateinit var viewPagerAdapter: ViewPagerFragmentAdapter

    override fun initParams() {
        super.initParams()
        viewPagerAdapter = ViewPagerFragmentAdapter(this).replaceFragments(fragments)
    }

    override fun addTabListener() {
        super.addTabListener()
        requireView().findViewById<TabLayout>(R.id.tbHome).addOnTabSelectedListener(object:
                TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Tabs whose position failed the callback's guard have no custom view, so they are
                // neither marked selected nor recorded in currentTabIndex.
                if(tab.customView==null){
                    return
                }
                setTabIndicator(tab, true)
                currentTabIndex = tab.position
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                setTabIndicator(tab, false)
            }

            override fun onTabReselected(tab: TabLayout.Tab) {

            }
        })
    }

    override fun initView() {
        super.initView()

        requireView().findViewById<ViewPager2>(R.id.vpHome).adapter = viewPagerAdapter
        // Keeps two pages on each side of the current one alive.
        requireView().findViewById<ViewPager2>(R.id.vpHome).offscreenPageLimit = 2
        tabLayoutMediator = TabLayoutMediator(
            requireView().findViewById(R.id.tbHome),
            requireView().findViewById(R.id.vpHome)
        ) { tab, position ->
            if (position < categories.size && context != null) {
                // Only reached for positions inside the current categories list while attached to
                // a context. A null icon URL is passed to Glide as an empty string.
                val customView = LayoutInflater.from(requireContext()).inflate(R.layout.layout_homt_tab_item, null)
                Glide.with(requireContext())
                    .load(categories[position].beforeIcon ?: "")
                    .into(customView.findViewById<ImageView>(R.id.ivTab))
                customView.tag = position
                tab.customView = customView
                // Only the first tab starts with a visible indicator, which matches the later
                // scroll to page 0.
                if (position == 0) {
                    setTabIndicator(tab, true)
                } else {
                    setTabIndicator(tab, false)
                }
            }
        }

        // Picks one of two encoded strings for the title by whether shelfType is 0.
        requireView().findViewById<TextView>(R.id.tvTitle).text =
            StringDecoder.decode(if (shelfType == 0) "yLuY1rez3ZCw05eJ" else "xKyp1rez3ZCw05eJ")

    }

    lateinit var tabLayoutMediator: TabLayoutMediator


    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun scrollToFirstPage() {
        val viewPager = view?.findViewById<ViewPager2>(R.id.vpHome)
        viewPager?.setCurrentItem(0, false)
    }
    
    private fun setTabIndicator(tab: TabLayout.Tab?, selected: Boolean) {
        tab?.let {
            // A tab without a custom view has no indicator, so nothing changes.
            val customView = it.customView ?: return
            val indicator = customView.findViewById<View>(R.id.vTab)
            indicator.visibility = if (selected) View.VISIBLE else View.INVISIBLE
        }
    }

}
