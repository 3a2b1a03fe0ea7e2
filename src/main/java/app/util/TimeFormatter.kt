package app.util

/**
 * Milliseconds as the screens show them: minutes and seconds, "00:00".
 */
object TimeFormatter {
    fun format(millis: Long): String {
        val seconds = millis / 1000
        return String.format("%02d:%02d", seconds / 60, seconds % 60)
    }
}
