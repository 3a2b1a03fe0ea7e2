/*
 * Pairs an order number with a pay form string, both non-null.
 */
package com.example.voicechanger.beans

data class AlipayResultBean(
    val order_no: String,
    val pay_form: String
)
