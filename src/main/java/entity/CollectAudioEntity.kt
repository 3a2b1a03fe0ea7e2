package entity

/**
 * A collected item: a sample (tag id, item id) or a saved result (title, file path in [content]).
 * [collectStatus] is 1 while collected, 0 once removed.
 */
data class CollectAudioEntity(
    val tagid: String,
    val id: String,
    val title: String,
    val content: String?,
    val collectStatus: Int,
)
