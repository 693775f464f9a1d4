package com.dalritro.pipi.wallpaper.vip.bean

import androidx.annotation.Keep

@Keep
class VipRealBean {
    // 真实商品id
    var actualGoodsId: String = ""
    // 真实金额
    var actualAmount: String = ""
    // 优惠id
    var discountId: Int = 0
    // 优惠金额
    var discountAmount: String = ""
    // 优惠说明
    var discountDoc: String = ""
}
