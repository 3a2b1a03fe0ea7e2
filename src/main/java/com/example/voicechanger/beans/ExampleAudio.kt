/*
 * Groups ExampleAudioItem entries under an id, with tags and icon strings.
 */
package com.example.voicechanger.beans

data class ExampleAudio(
    val id: String,
    val list: MutableList<ExampleAudioItem>,
    val tags: String,
    val icon: String
)
