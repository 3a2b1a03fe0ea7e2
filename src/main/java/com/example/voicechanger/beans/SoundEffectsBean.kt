package com.example.voicechanger.beans

/**
 * 配音需要的bean实体类
 */
data class SoundEffectsBean(
    val iconResID: Int,
    val name: String,
    val dub: Int,
    var checked: Boolean = false
)
