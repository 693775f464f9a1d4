package com.dalritro.pipi.wallpaper.base.ad.bean

import androidx.annotation.Keep

import unnamed.StringDecoder

@Keep
class InnerAdConfigBean {

    //slideInterval控制滑动多少张图去拉起视频广告 showInterval控制滑动多少次插入表格广告
    var slideInterval = 7//默认7
    var showInterval = 3//默认3次
    // 壁纸详情向右滑动的间隔
    var wallpaperDetailSlideInterval = 3
    //获取开关控制，首页表格插入广告N21固定位置
    var bannerAdN21Pos = 4
    var bannerAdFixedPos = 3

    var assortedVideoId = 0
    var assortedThemeId = 0
    //息屏视频随机播放守护，随机概率(默认30)
    var closedInsetScreensProbability = 30

    //新用户礼包弹窗关闭按钮展示时间
    var newUserGiftCloseViewTime = 0

    //新用户礼包弹窗激励视频播完前10s直接展示下载按钮
    var newUserGiftShowAdTime = 0

    // 1-自定义广告 0-穿山甲广告,默认0
    var customerSwitch = 0

    //新用户红包激励视频开关
    var showNewUserGift = 0
    // 是否展示性别选择弹窗
    var showGenderDialog = 0

    // 返回主页跳转到首页随机概率（默认30%）（生成随机数/100N=<30%） 从其他壁纸分类页-跳回首页
    var goBackProbability = 30

    // 前后台切换插屏弹出间隔（默认30分钟）
    var mainActivtyAdInterval = 30

    // 一个周期用户活跃时长（默认30分钟）
    var userActiveDuration = 30

    //激励视频解锁vip内容弹窗展示随机数，随机数小于该值，展示弹窗默认50
    var queryIndexShowProbability  = 50

    var homeInsertSubjectRule  =  8

    // 新引导页导航态展示数量，3/5/20，默认20
    var guideNum = 20

    // 新用户弹窗展示次数,开屏开时，展示一次，新用户默认3次
    var newUserVipPopCount = 3
    // 老用户弹窗展示次数,开屏开时，展示一次，默认1次
    var oldUserVipPopCount = 1
    // 1:开, 2:关, 3：开，不弹开关，只展示首页入口，默认值3
    var adUnlockVipContent = 3



    //支付宝页面预留时间开关，1:开 2:关，3 开至少6s 默认值3
    var alipayRemainTime = 3

    override fun toString(): String {
        return StringDecoder.decode("") + slideInterval +
                StringDecoder.decode("") + showInterval +
                StringDecoder.decode("") + wallpaperDetailSlideInterval +
                StringDecoder.decode("") + goBackProbability +
                StringDecoder.decode("") + queryIndexShowProbability +
                StringDecoder.decode("") + closedInsetScreensProbability +
                StringDecoder.decode("") + homeInsertSubjectRule +
                ")"
    }

}
