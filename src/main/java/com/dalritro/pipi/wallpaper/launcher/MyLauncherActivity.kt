package com.dalritro.pipi.wallpaper.launcher

import android.content.Intent
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseOldActivity
import com.dalritro.pipi.wallpaper.launcher.elment.LaunchProgressBar
import unnamed.LaunchCallback
import unnamed.LaunchInitHelper
import unnamed.StartupManager
import unnamed.StringDecoder
import unnamed.TrackHelper

class MyLauncherActivity : BaseOldActivity() {

    companion object {
        @JvmField
        val LAUNCH_TAG = StringDecoder.decode("")

        @JvmField
        val TAG_NAME = StringDecoder.decode("")
    }

    // 是否airpods 蓝牙耳机连接
    private val isAirpodsBluetooth by lazy {
        intent.getBooleanExtra(
            StringDecoder.decode(""),
            false
        )
    }

    private val launcherPresenter by lazy { LauncherPresenter(this) }

    // 注册启动回调：成功时回调 200，失败（code 为 2）时回调 500
    private fun observeLaunchResult(callback: (Int) -> Unit) {
        LaunchInitHelper.start(this, object : LaunchCallback {
            override fun onSuccess() {
                callback(200)
            }
            override fun onFail(code: Int) {
                if (code == LaunchInitHelper.NO_NETWORK) {
                    callback(500)
                }
            }
        })
    }

    // 进入访客模式壁纸列表并关闭当前启动页
    private fun openGuestWallpaperList() {
        startActivity(Intent(this, com.dalritro.pipi.wallpaper.guest.GuestModeWallpaperListAct::class.java))
        finish()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_launcher
    }

    override fun onBackPressed() {
        if (isAirpodsBluetooth) {
            return
        }
        super.onBackPressed()
    }

    fun onLaunchReady() {
        TrackHelper.trackEvent(
            StringDecoder.decode(""),
            TrackHelper.buildParams(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                actionType = StringDecoder.decode("")
            )
        )
        StartupManager.onStartupComplete()
        launcherPresenter.startLaunch()
    }

    override fun initData() {
        observeLaunchResult { msg ->
            when (msg) {
                200 -> onLaunchReady()//成功
                500 -> openGuestWallpaperList()//失败
            }
        }
    }

    override fun initView() {
        super.initView()
        val launchProgress = findViewById<LaunchProgressBar>(R.id.progressLaunch)
        launchProgress.startAnimation()
    }

    override fun isBackEnabled(): Boolean {
        return false
    }
}
