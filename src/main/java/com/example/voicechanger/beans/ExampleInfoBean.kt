/*
 * Immutable holder of a data string, parentPos and position indices, and a type code.
 */
package com.example.voicechanger.beans

data class ExampleInfoBean(
    val data: String,
    val parentPos: Int,
    val position: Int,
    val type: Int
)
