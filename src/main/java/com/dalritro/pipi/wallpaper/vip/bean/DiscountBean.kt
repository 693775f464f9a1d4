package com.dalritro.pipi.wallpaper.vip.bean

import androidx.annotation.Keep

@Keep
class DiscountBean {
    // 优惠金额
    var amount: String = ""
    // 优惠描述
    var name: String? = ""
}
