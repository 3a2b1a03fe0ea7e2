package com.example.voicechanger.beans

/**
 * 客服信息
 */
data class KefuInfoBean(
    val open: Boolean,
    val qq: String,
    val wbzs_open: Boolean
)
