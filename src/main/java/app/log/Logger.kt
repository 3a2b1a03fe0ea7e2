package app.log

import android.util.Log

/**
 * The app's debug log, under one tag.
 */
object Logger {
    private const val TAG = "VoiceChanger"

    fun d(msg: String) {
        Log.d(TAG, msg)
    }
}
