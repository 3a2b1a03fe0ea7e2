/*
 * Opens voicechanger.db through a SQLiteOpenHelper that creates DaoSession's tables on first open,
 * and exposes one DaoSession over the writable database. getInstance reuses the cached manager
 * only while its application context matches; otherwise it builds and caches a new one.
 */
package database

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

/**
 * Opens the app's database on the device; [getInstance] keeps one per application.
 */
class DatabaseManager(context: Context) {
    private val appContext: Context = context.applicationContext

    private val helper = object : SQLiteOpenHelper(appContext, "voicechanger.db", null, 1) {
        override fun onCreate(db: SQLiteDatabase) = DaoSession.createTables(db)

        override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}
    }

    /**
     * Opening the writable database runs onCreate when the file is new, so constructing the
     * manager does disk work.
     */
    val daoSession = DaoSession(helper.writableDatabase)

    /** Logs each statement with its values when on. */
    fun setDebug(debug: Boolean) {
        daoSession.debug = debug
    }

    companion object {
        private var instance: DatabaseManager? = null

        @JvmStatic
        @Synchronized
        fun getInstance(context: Context): DatabaseManager =
            instance?.takeIf { it.appContext === context.applicationContext }
                ?: DatabaseManager(context).also { instance = it }
    }
}
