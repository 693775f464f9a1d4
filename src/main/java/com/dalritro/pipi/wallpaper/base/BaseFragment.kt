package com.dalritro.pipi.wallpaper.base

/**
 * The hooks of the screens of another version, run from the lifecycle of the app's BaseFragment:
 * components and listeners once, views on every new view, data once the first view is ready.
 */
abstract class BaseFragment : com.jalritec.yjbz_utils.base.BaseFragment() {

    override fun initParams() = setupComponents()

    override fun initView() {
        initViews()
        setupViewPager()
    }

    override fun initListener() {
        setupListeners()
        initEvent()
    }

    override fun onFirstReady() = loadData()

    override fun onResume() {
        super.onResume()
        onPageShow()
    }

    open fun setupComponents() {}

    open fun initViews() {}

    open fun setupViewPager() {}

    open fun setupListeners() {}

    open fun initEvent() {}

    open fun loadData() {}

    /** Loads the page again, e.g. when its tab is selected. */
    open fun refreshData() = loadData()

    open fun onPageShow() {}
}
