package com.dalritro.pipi.wallpaper.base

import android.view.View
import android.widget.ImageView
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.home.bean.CategoryBean
import com.dalritro.pipi.wallpaper.home.elment.CategoryPopLayout
import com.dalritro.pipi.wallpaper.home.elment.MinAbleTabLayout
import com.dalritro.pipi.wallpaper.main.adapter.ViewPagerFragmentAdapter
import unnamed.OnCategorySelectListener

/**
 * @Description 存在分类tab的Fragment
 */

abstract class BaseTabFragment : BaseFragment() {

    private val viewCache = mutableMapOf<Int, View?>()

    var fragments: MutableList<Fragment> = ArrayList()
    val adapter : ViewPagerFragmentAdapter by lazy {
        ViewPagerFragmentAdapter(this)
            .setFragmentList(fragments)
    }
    var categories = ArrayList<CategoryBean>()
    var selectedIndex : Int  = 0 //当前tab索引

    override fun setupViewPager() {
        super.setupViewPager()
        findViewById<ViewPager2>(R.id.baseTabViewPager)!!.adapter = adapter
        //限制ViewPager可以缓存页面的数量为2
        findViewById<ViewPager2>(R.id.baseTabViewPager)!!.offscreenPageLimit = 2
    }

    override fun setupListeners() {
        super.setupListeners()
        findViewById<ImageView>(R.id.baseTabMoreOptionsIcon)!!.setOnClickListener {
            findViewById<CategoryPopLayout>(R.id.baseTabMoreOptionsLayout)!!.apply {
                val popView = selectPosition(this@BaseTabFragment.selectedIndex)
                popView.isVisible = true
            }
        }
        //关联弹框点击tab
        findViewById<CategoryPopLayout>(R.id.baseTabMoreOptionsLayout)?.let {
            it.setOnSelectListener(object : OnCategorySelectListener{
                override fun onSelect(toIntData: Int) {
                    findViewById<MinAbleTabLayout>(R.id.baseTabOptions)!!
                        .selectTab(findViewById<MinAbleTabLayout>(R.id.baseTabOptions)!!.getTabAt(toIntData))
                }
            })
        }
        findViewById<MinAbleTabLayout>(R.id.baseTabOptions)!!
            .addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    tab.customView ?: return
                    onCustomTabSelected(tab)
                    selectedIndex = tab.position
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {
                    tab.customView ?: return
                    onCustomTabUnselected(tab)
                }

                override fun onTabReselected(tab: TabLayout.Tab) {
                }
            })
        findViewById<View>(R.id.baseTabNoNetRoot)!!.setOnClickListener {
            点击请求()
        }
    }

    abstract fun onCustomTabSelected(tab: TabLayout.Tab)
    abstract fun onCustomTabUnselected(tab: TabLayout.Tab)


    abstract fun createFragment(bean: CategoryBean): BaseFragment

    abstract fun createDefaultFragment(bean: CategoryBean): BaseFragment

    abstract fun configureTab(tab: TabLayout.Tab, position: Int)


    // Made for the current view; a new view gets a new one (see clearViewCache)
    private var viewMediator: TabLayoutMediator? = null
    val mediator : TabLayoutMediator
        get() = viewMediator ?: TabLayoutMediator(
           findViewById<MinAbleTabLayout>(R.id.baseTabOptions)!!,
           findViewById<ViewPager2>(R.id.baseTabViewPager)!!
       ) { tab, position ->
            configureTab(tab, position)
        }.also { viewMediator = it }

    /**
     * 设置tab数据
     */
    fun setTabs(tabList: ArrayList<CategoryBean>){
        var selectPosition = 0
        for (i in 0 until tabList.size){
            if (tabList[i].defaultShow){
                selectPosition = i
                break
            }
        }
        categories.clear()
        categories.addAll(tabList)
        //设置更多中的数据
        findViewById<CategoryPopLayout>(R.id.baseTabMoreOptionsLayout)?.setTabs(categories)
        mediator.detach()

        fragments.clear()
        for (i in 0 until categories.size){
            if (i == selectPosition){
                fragments.add(createDefaultFragment(categories[i]))
            } else {
                fragments.add(createFragment(categories[i]))
            }
        }
        adapter.setFragmentList(fragments).notifyDataSetChanged()
        mediator.attach()
        findViewById<ViewPager2>(R.id.baseTabViewPager)?.post {
            findViewById<ViewPager2>(R.id.baseTabViewPager)?.setCurrentItem(selectPosition, false)
        }
        findViewById<View>(R.id.baseTabNoNetRoot)!!.isVisible = false
    }

    fun showNoNet() {
        findViewById<View>(R.id.baseTabNoNetRoot)!!.isVisible = true
    }

    override fun <T : View?> findViewById(id: Int): T? {
        var view: View? = viewCache[id]
        if (view == null) {
            //优先从缓存读,没有缓存的再findViewById去寻找
            view = getView()?.findViewById(id)
            if (view != null) {
                //缓存找到的view
                viewCache[id] = view
            }
        }
        return view as T
    }

    override fun clearViewCache() {
        viewCache.clear()
        viewMediator = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }
}
