package com.dalritro.pipi.wallpaper.base.bean

import androidx.annotation.Keep

import unnamed.StringDecoder

@Keep
class MainTabBean {
    // 其他tab页
    var tabList: java.util.ArrayList<MainTab>? = null
    // 该值为true，需要自然状态
    var naturalStatus = true
    // 该值为true，底部tab有浮岛悬浮的效果展示
    var controlAppStyle = true
    override fun toString(): String {
        return StringDecoder.decode("") + tabList +
                ")"
    }
}
