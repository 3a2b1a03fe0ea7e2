/*
 * Wraps one SharedPreferences file for download bookkeeping, such as how many bytes of a key were
 * already written. Each put or remove goes through apply, so the value is visible in memory at
 * once while the disk write happens in the background. The file name starts from the device brand
 * and model, and setPrefsName can replace it.
 */
package app.download

import android.content.Context
import android.os.Build
import app.core.AppContext

object DownloadPrefs {

    /**
     * Built once from the brand and model, e.g. a brand "X" and model "Y" give "X_Y_download_sp".
     */
    private var prefsName = Build.BRAND + "_" + Build.MODEL + "_download_sp"
    /**
     * Looked up on each use, under the name held at that moment, so setPrefsName takes effect.
     */
    private val prefs get() = AppContext.get().getSharedPreferences(prefsName, Context.MODE_PRIVATE)

    /**
     * Values already stored under the old name stay in that file; later reads and writes go to the
     * new one.
     */
    fun setPrefsName(name: String) {
        this.prefsName = name
    }

    fun putString(key: String, value: String) {
        prefs.edit().putString(key, value).apply()
    }

    fun getString(key: String, defValue: String): String? {
        return prefs.getString(key, defValue)
    }

    fun putInt(key: String, value: Int) {
        prefs.edit().putInt(key, value).apply()
    }

    fun getInt(key: String, defValue: Int): Int {
        return prefs.getInt(key, defValue)
    }

    fun getBoolean(key: String, defValue: Boolean): Boolean {
        return prefs.getBoolean(key, defValue)
    }

    fun putBoolean(key: String, value: Boolean) {
        prefs.edit().putBoolean(key, value).apply()
    }

    fun getLong(key: String, defValue: Long): Long {
        return prefs.getLong(key, defValue)
    }

    fun putLong(key: String?, value: Long) {
        prefs.edit().putLong(key, value).apply()
    }

    fun remove(key: String) {
        prefs.edit().remove(key).apply()
    }

    fun clearAll() {
        prefs.edit().clear().apply()
    }

}
