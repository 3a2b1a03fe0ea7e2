package records

import entity.RecordEntity
import org.json.JSONObject
import repository.RecordStore

/**
 * Finds the saved result for a recognition result's text and a voice.
 */
object ResultParser {
    fun parse(json: String?, voiceType: String): RecordEntity? {
        val result = JSONObject(json ?: return null)
        if (result.optInt("code", -1) != 0) return null
        val text = result.optJSONArray("flash_result")?.optJSONObject(0)?.optString("text")
        if (text.isNullOrEmpty()) return null
        return RecordStore.getAll().firstOrNull { it.title == text && it.voiceType == voiceType }
    }
}
