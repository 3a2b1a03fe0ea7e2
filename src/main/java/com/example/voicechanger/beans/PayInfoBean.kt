package com.example.voicechanger.beans

/**
 * vip 价格信息
 */
data class PayInfoBean(
    var daypirce: String,
    val name: String,
    val ordertype: Int,
    val orgpirce: String,
    val pirce: String,
    var selected: Boolean
)
