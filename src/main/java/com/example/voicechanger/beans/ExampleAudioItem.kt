/*
 * @Parcelize generates the Parcelable code, so items can go into Intents and Bundles. checked,
 * collect, content and tagid are mutable.
 */
package com.example.voicechanger.beans

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ExampleAudioItem(
    var tagid: String,
    val id: String,
    var content: String?,
    val title: String,
    var checked: Boolean,
    var collect: Boolean,
) : Parcelable
