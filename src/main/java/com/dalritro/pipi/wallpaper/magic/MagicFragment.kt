package com.dalritro.pipi.wallpaper.magic

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseFragment
import com.dalritro.pipi.wallpaper.home.HomePresenter
import com.jalritec.yjbz.shelf.home.CategoryBean
import com.jalritec.yjbz_utils.base.ViewPagerFragmentAdapter

import kotlinx.android.synthetic.main.layout_fragment_magic.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import unnamed.HomeView
import unnamed.MessageEvent
import unnamed.OnSelectListener

class MagicFragment : BaseFragment(), HomeView {

    lateinit var homePresenter: HomePresenter

    lateinit var pagerAdapter: ViewPagerFragmentAdapter

    private val categories = ArrayList<CategoryBean>()
    var currentIndex: Int = 0
    private val fragments = mutableListOf<Fragment>()
    lateinit var tabLayoutMediator: TabLayoutMediator

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun initViews() {
        super.initViews()
        categoryPopLayout?.setOnSelectListener(object : OnSelectListener {
            override fun onSelect(index: Int) {
                magicTbHome.selectTab(magicTbHome.getTabAt(index))
            }
        })

        magicTbHome.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                (tab.customView ?: return).let {
                    it.findViewById<TextView>(R.id.tvTabItem)?.apply {
                        setBackgroundResource(R.drawable.bg_28d4cf_c16)
                    }
                }
                tab.customView?.let {
                    it.findViewById<TextView>(R.id.tvTabItem)?.apply {
                        setTextColor(ContextCompat.getColor(this@MagicFragment.requireContext(), R.color.white))
                    }
                }
                currentIndex = tab.position
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                (tab.customView ?: return).let {
                    it.findViewById<TextView>(R.id.tvTabItem)?.apply {
                        setBackgroundResource(R.drawable.bg_f6f7f9_c16)
                    }
                }
                tab.customView?.let {
                    it.findViewById<TextView>(R.id.tvTabItem)?.apply {
                        setTextColor(ContextCompat.getColor(this@MagicFragment.requireContext(), R.color.black))
                    }
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })

        clNoNetRoot.setOnClickListener { loadData() }
    }

    override fun getLayoutId() = R.layout.layout_fragment_magic

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent) {
    }

    override fun onLoadError(errorCode: Int) {
        clNoNetRoot?.visibility = View.VISIBLE
    }

    override fun setupComponents() {
        super.setupComponents()
        EventBus.getDefault().register(this)
        homePresenter = HomePresenter(this)
        pagerAdapter = ViewPagerFragmentAdapter(this).replaceFragments(fragments)
    }

    override fun setupViewPager() {
        super.setupViewPager()
        vpHome.adapter = pagerAdapter
        vpHome.offscreenPageLimit = 2
        tabLayoutMediator = TabLayoutMediator(magicTbHome, vpHome) { tab, pos -> setupTabView(tab, pos) }
    }

    override fun showCategories(list: ArrayList<CategoryBean>) {
        if (list.size == 1) {
            magicTbHome.visibility = View.GONE
        }
        clNoNetRoot?.visibility = View.GONE
        var defaultShowIndex = 0
        for (i in 0 until list.size) {
            if (list[i].defaultShow) {
                defaultShowIndex = i
                break
            }
        }
        categories.clear()
        categories.addAll(list)
        categoryPopLayout?.setTabs(list)
        tabLayoutMediator.detach()
        fragments.clear()
        for (i in list.indices) {
            fragments.add(MagicItemFragment(list[i]))
        }
        pagerAdapter.replaceFragments(fragments).notifyDataSetChanged()
        tabLayoutMediator.attach()
        // Jump to the default category once the pager has been laid out
        vpHome?.post {
            vpHome?.setCurrentItem(defaultShowIndex, false)
        }
    }

    override fun loadData() {
        super.loadData()
        homePresenter.requestCategories(3)
    }

    private fun setupTabView(tab: TabLayout.Tab, pos: Int) {
        if (pos >= categories.size) return
        context ?: return

        val category = categories[pos].name
        val inflater = LayoutInflater.from(context)
        val tabView = inflater.inflate(R.layout.layout_new_homt_tab_item, null)
        tabView?.run {
            findViewById<TextView>(R.id.tvTabItem)?.text = category
            tag = pos
        }
        if (pos == 0) {
            tabView?.findViewById<TextView>(R.id.tvTabItem)?.apply {
                setBackgroundResource(R.drawable.bg_28d4cf_c16)
            }
            tabView?.findViewById<TextView>(R.id.tvTabItem)?.apply {
                setTextColor(ContextCompat.getColor(this@MagicFragment.requireContext(), R.color.white))
            }
        }
        tab.customView = tabView
    }


}
