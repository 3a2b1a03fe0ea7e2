package entity

/**
 * A saved result: the text, the voice it was spoken in and its audio file.
 */
data class RecordEntity(val title: String, val voiceType: String, val path: String)
