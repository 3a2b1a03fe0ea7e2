/*
 * Immutable record grouping a list of audio items under an id, tags and icon.
 */
package com.example.voicechanger.beans

data class VoicePackageBean(
    val id  : String,
    val list: List<ExampleAudioItem>,
    val tags: String,
    val icon: String
)
