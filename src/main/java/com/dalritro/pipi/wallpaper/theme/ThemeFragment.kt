package com.dalritro.pipi.wallpaper.theme

import android.content.Intent
import android.view.LayoutInflater
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseFragment
import com.jalritec.yjbz_utils.base.ViewPagerFragmentAdapter
import com.dalritro.pipi.wallpaper.theme.bean.ThemeTabBean
import com.dalritro.pipi.wallpaper.theme.shortcuts.customize.UserCustomizeQuickIconActivity

import kotlinx.android.synthetic.main.fragment_theme.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import com.bumptech.glide.Glide
import unnamed.ReportHelper
import unnamed.StringDecoder
import unnamed.ThemeData
import unnamed.ThemeEvent
import unnamed.ThemeManager
import unnamed.ThemePresenter
import unnamed.ThemeView
import unnamed.TutorialHelper

class ThemeFragment : BaseFragment(), ThemeView {

    private val tabBeans = ArrayList<ThemeTabBean>()
    private val fragments = mutableListOf<Fragment>()

    val adapter: ViewPagerFragmentAdapter by lazy { ViewPagerFragmentAdapter(this) }

    private val themePresenter: ThemePresenter by lazy {
        ThemePresenter().apply {
            attachView(this@ThemeFragment)
        }
    }

    override fun initViews() {
        super.initViews()
        ThemeManager.getUserInfo()?.let {
            loadHeadPhoto(it)
        }

        vpTheme.adapter = adapter
        vpTheme.offscreenPageLimit = 2
    }

    override fun setupListeners() {
        super.setupListeners()

        tbTheme.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {

                tab.customView?.apply {
                    findViewById<TextView>(R.id.tvTabItem)?.setBackgroundResource(R.drawable.bg_28d4cf_c16)
                    findViewById<TextView>(R.id.tvTabItem)?.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                }

                loadSelectedTabData()
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {

                tab.customView?.apply {
                    findViewById<TextView>(R.id.tvTabItem)?.setBackgroundResource(R.drawable.bg_f6f7f9_c16)
                    findViewById<TextView>(R.id.tvTabItem)?.setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })

        srlCustomize.setOnClickListener {


            ReportHelper.report(
                eventName = StringDecoder.decode(""),
                params = ReportHelper.buildEvent(
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                )
            )
            

            startActivity(Intent(requireContext(), UserCustomizeQuickIconActivity::class.java))
        }


        themeUseTheTutorial.setOnClickListener {


            ReportHelper.report(
                eventName = StringDecoder.decode(""),
                params = ReportHelper.buildEvent(
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                )
            )
            TutorialHelper.launchTutorial(requireContext(), true)
        }
    }

    override fun initData() {
        super.initData()
        themePresenter.loadData()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_theme
    }

    override fun onPositionChanged(position: Int) {
    }

    override fun initEvent() {
        super.initEvent()
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: ThemeEvent) {
        if (event.isLogin) {
            loadHeadPhoto(event.userInfo)
        } else {
            Glide.with(this)
                .load(R.mipmap.ic_mine_default_head_pic)
                .into(imgThemePhoto)
        }
    }

    override fun showThemeTabs(list: ArrayList<ThemeTabBean>) {
        tabBeans.clear()
        tabBeans.addAll(list)

        fragments.clear()

        for (tab in tabBeans) {
            fragments.add(ThemeItemFragment().apply {
                setTabBean(tab)
            })
        }

        adapter.replaceFragments(fragments).notifyDataSetChanged()

        mediator.attach()
    }

    val mediator: TabLayoutMediator by lazy {
        TabLayoutMediator(tbTheme, vpTheme) { tab, position ->
            context?.apply {
                if (position < tabBeans.size) {
                    val title = tabBeans[position].name
                    val tabItem = LayoutInflater.from(requireContext())
                        .inflate(R.layout.layout_new_homt_tab_item, null)
                    val tvTabItem = tabItem?.findViewById<TextView>(R.id.tvTabItem)
                    tvTabItem?.text = title
                    tabItem?.tag = position
                    if (position == 0) {
                        tabItem?.findViewById<TextView>(R.id.tvTabItem)?.setBackgroundResource(R.drawable.bg_28d4cf_c16)
                        tabItem?.findViewById<TextView>(R.id.tvTabItem)?.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                    }
                    tab.customView = tabItem
                }
            }
        }
    }

    fun loadHeadPhoto(data: ThemeData?) {
        data?.apply {
            user?.apply {
                Glide.with(this@ThemeFragment)
                    .load(this.headPhoto)
                    .into(imgThemePhoto)
            }
        }
    }

    override fun loadSelectedTabData() {
        try {
            if (tbTheme.selectedTabPosition >= fragments.size) {
                return
            }
            val currentFragment = fragments[tbTheme.selectedTabPosition]
            if (currentFragment is BaseFragment) {
                currentFragment.refreshData()
            }
        } catch (e: Exception) {
        }
    }

    override fun onPageShow() {
        super.onPageShow()
        
        ReportHelper.report(
            eventName = StringDecoder.decode(""),
            params = ReportHelper.buildEvent(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                actionType = StringDecoder.decode(""),
            )
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
