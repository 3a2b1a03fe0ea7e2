/*
 * Immutable holder of eight string values, each stored as given with no parsing or checks.
 */
package com.example.voicechanger.beans

data class WxResultBean(
    val order_no   : String,
    val appid      : String,
    val noncestr   : String,
    val packagevalue: String,
    val partnerid  : String,
    val sign       : String,
    val prepayid   : String,
    val timestamp  : String
)
