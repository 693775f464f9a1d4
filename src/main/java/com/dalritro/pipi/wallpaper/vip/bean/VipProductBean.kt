package com.dalritro.pipi.wallpaper.vip.bean

import androidx.annotation.Keep
import unnamed.ItemTypeProvider

@Keep
class VipProductBean(var type: Int = 0) : ItemTypeProvider{
    // 支付通道
    var payChannel: java.util.ArrayList<PayChannel>? = null
    // 商品描述
    var goodsExtDoc: String? = ""
    // 商品属性
    var commodityProperty: String? = ""
    // 续费文案
    var commodityAttention: String? = ""
    // 促销商品
    var discountList: java.util.ArrayList<VipRealBean>? = null
    // 是否选中
    var checkStatus = false
    // 商品标识
    var signType: Int = 0
    // 是否是首次会员
    var isPay4Second: Boolean = false
    // 是否为超级会员
    var supperGood: Boolean = false
    var showGoodsName: String? = "" // 产品名称
    var originAmountDoc: String? = "" // 周期描述
    var originAmount: String? = ""
    var showAmount: String? = "" // 价格
    var showDoc: String? = "" // 标签描述
    var showDayAmount: String? = ""
    var showDayAmountStr: String? = ""
    var freeDay: Int = 0 // 会员试用天数
    var showGoodsId: String = "" //金额id
    var freeDayType: Int = 1
    var discountAmount: DiscountBean? = null //优惠信息

    override fun getItemType(): Int {
        return this.type
    }
}
