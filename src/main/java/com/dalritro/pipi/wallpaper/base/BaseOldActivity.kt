package com.dalritro.pipi.wallpaper.base

import android.app.Activity
import android.os.Bundle
import android.widget.LinearLayout
import com.blankj.utilcode.util.BarUtils
import com.dalritro.pipi.wallpaper.R

abstract class BaseOldActivity : Activity() {
    private var resumed = false

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (isActivityTracked()) {
            com.jalritec.yjbz_utils.base.BaseActivity.getActivityStack().add(this)
        }
        setContentView(getLayoutId())
        initView()
        initData()
        initBackButton()
        initListener()
    }

    public override fun onDestroy() {
        super.onDestroy()
        com.jalritec.yjbz_utils.base.BaseActivity.getActivityStack().remove(this)
    }

    public override fun onPause() {
        super.onPause()
        resumed = false
    }

    public override fun onResume() {
        super.onResume()
        resumed = true
    }

    public override fun onStart() {
        super.onStart()
        applyStatusBar()
    }

    open fun initView() {}
    open fun initData() {}
    open fun initListener() {}
    open fun initBackButton() {
        findViewById<LinearLayout>(R.id.llBackTitle)?.setOnClickListener { finish() }
    }

    fun isActivityTracked(): Boolean = true
    open fun isLightStatusBar(): Boolean = true
    open fun getStatusBarColor(): Int = 0
    open fun isBackEnabled(): Boolean = true
    abstract fun getLayoutId(): Int

    fun setResumed(resumed: Boolean) {
        this.resumed = resumed
    }

    fun isPageResumed(): Boolean = resumed

    private fun applyStatusBar() {
        BarUtils.setStatusBarColor(this, getStatusBarColor())
        BarUtils.setStatusBarLightMode(this, isLightStatusBar())
    }
}
