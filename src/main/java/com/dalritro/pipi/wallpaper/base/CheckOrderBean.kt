package com.dalritro.pipi.wallpaper.base

import androidx.annotation.Keep

@Keep
data class CheckOrderBean(
    //订单
    val singNo: String,

    //检验结果
    val checkStatus: Boolean,
)
