package com.dalritro.pipi.wallpaper.base

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.home.bean.CategoryBean
import com.dalritro.pipi.wallpaper.home.elment.CategoryPopLayout
import com.dalritro.pipi.wallpaper.home.elment.MinAbleTabLayout
import com.dalritro.pipi.wallpaper.main.adapter.ViewPagerFragmentAdapter
import unnamed.CategorySelectListener

/**
 * BaseTabActivity - 带Tab的Activity基类
 *
 * 用于需要Tab切换和ViewPager2的场景
 * 包含：
 * - ViewPager2适配器设置
 * - Tab选择监听
 * - CategoryPopLayout管理
 * - Fragment创建和管理
 */
abstract class BaseTabActivity : BaseActivity() {

    // 当前选中的Tab位置
    var selectedTabPosition = 0

    // Fragment列表
    var fragments: MutableList<Fragment> = mutableListOf()

    // 分类列表
    private var categories: ArrayList<CategoryBean> = arrayListOf()

    // ViewPager2适配器（懒加载）
    val adapter by lazy {
        ViewPagerFragmentAdapter(this@BaseTabActivity).setFragments(fragments)
    }

    // TabLayout Mediator（懒加载）
    val mediator by lazy {
        TabLayoutMediator(
            findViewById<MinAbleTabLayout>(R.id.baseTabOptions),
            findViewById<ViewPager2>(R.id.baseTabViewPager)
        ) { tab, position ->
            if (position < getCategories().size) {
                val customView = LayoutInflater.from(this@BaseTabActivity).inflate(R.layout.layout_homt_tab_item, null)
                val name = getCategories()[position].name
                customView.findViewById<TextView>(R.id.tvTabItem).text = name
                customView.tag = position
                tab.customView = customView
            }
        }
    }

    /**
     * 子类重写：创建Fragment
     */
    abstract fun createFragment(categoryBean: CategoryBean): BaseFragment
    abstract fun createDefaultFragment(categoryBean: CategoryBean): BaseFragment

    override fun initListeners() {
        super.initListeners()
        findViewById<ImageView>(R.id.baseTabMoreOptionsIcon).setOnClickListener {
            findViewById<CategoryPopLayout>(R.id.baseTabMoreOptionsLayout).getCategoryView(selectedTabPosition).visibility = View.VISIBLE
        }
        findViewById<CategoryPopLayout>(R.id.baseTabMoreOptionsLayout)?.setOnSelectListener(object  : CategorySelectListener {
            override fun onSelect(position: Int) {
                findViewById<MinAbleTabLayout>(R.id.baseTabOptions).selectTab(findViewById<MinAbleTabLayout>(R.id.baseTabOptions).getTabAt(position))
            }
        })
        findViewById<MinAbleTabLayout>(R.id.baseTabOptions).addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener{
            override fun onTabSelected(tab: TabLayout.Tab) {
                if (tab.customView == null) {
                    return
                }
                tab.customView?.let {
                    it.findViewById<ImageView>(R.id.imgTabItem).visibility = View.VISIBLE
                    tab.customView?.findViewById<TextView>(R.id.tvTabItem)?.apply {
                        setTextColor(ContextCompat.getColor(this@BaseTabActivity, R.color.text_color_sel_home_tab))
                    }
                }
                selectedTabPosition = tab.position
            }
            override fun onTabUnselected(tab: TabLayout.Tab) {
                if (tab.customView == null) {
                    return
                }
                tab.customView?.let {
                    it.findViewById<ImageView>(R.id.imgTabItem).visibility = View.INVISIBLE
                    tab.customView?.findViewById<TextView>(R.id.tvTabItem)?.apply {
                        setTextColor(ContextCompat.getColor(this@BaseTabActivity, R.color.text_color_no_sel_home_tab))
                    }
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab) {

            }
        })
        findViewById<View>(R.id.baseTabNoNetRoot).setOnClickListener {
            retry()
        }
    }

    // ==================== Tab管理 ====================

    /**
     * 获取分类列表
     */
    fun getCategories(): ArrayList<CategoryBean> = categories

    /**
     * 更新分类列表
     */
    fun updateCategories(list: ArrayList<CategoryBean>) {
        categories = list
    }

    /**
     * 设置分类列表并初始化Tab
     */
    fun setCategories(list: ArrayList<CategoryBean>) {
        // 默认选中第一个标记为默认显示的分类
        var selectIndex = 0
        for (index in list.indices) {
            if (list[index].defaultShow) {
                selectIndex = index
                break
            }
        }
        categories.clear()
        categories.addAll(list)
        // 更新 CategoryPopLayout
        findViewById<CategoryPopLayout>(R.id.baseTabMoreOptionsLayout)?.setTabs(categories)
        // 重置 TabLayoutMediator
        mediator.detach()

        // 创建 Fragment 列表
        fragments.clear()
        for (i in categories.indices) {
            fragments.add(if (i == selectIndex) createDefaultFragment(categories[i]) else createFragment(categories[i]))
        }

        // 更新 Adapter
        adapter.setFragments(fragments).notifyDataSetChanged()

        // 重新 attach
        mediator.attach()

        // 设定默认选项
        findViewById<ViewPager2>(R.id.baseTabViewPager)?.post {
            findViewById<ViewPager2>(R.id.baseTabViewPager)?.setCurrentItem(selectIndex, false)
        }

        findViewById<View>(R.id.baseTabNoNetRoot).visibility = View.GONE
    }

    // ==================== ViewPager2设置 ====================

    /**
     * 设置ViewPager2
     */
    override fun setupViewPager() {
        super.setupViewPager()

        // 设置适配器
        findViewById<ViewPager2>(R.id.baseTabViewPager).adapter = adapter
        findViewById<ViewPager2>(R.id.baseTabViewPager).offscreenPageLimit = 2
    }

    /**
     * 显示无网络布局
     */
    fun showNoNetView() {
        findViewById<View>(R.id.baseTabNoNetRoot).visibility = View.VISIBLE
    }

}
