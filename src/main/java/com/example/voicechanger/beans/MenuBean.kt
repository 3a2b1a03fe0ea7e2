/*
 * Holds an icon resource id and name, plus a mutable checked flag defaulting to false.
 */
package com.example.voicechanger.beans

data class MenuBean(
    val iconResID : Int,
    val name : String,
    var checked : Boolean = false
)
