package com.example.voicechanger.beans

/**
 * vip 价格与支付方式开关
 */
data class VipInfoBean(
    val openalipay: Boolean,
    val openwxpay: Boolean,
    val pay: MutableList<PayInfoBean>
)
