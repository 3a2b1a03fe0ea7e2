package repository

import app.core.AppContext
import database.DatabaseManager
import entity.RecordEntity

/**
 * The saved results the library tab lists, newest first.
 */
object RecordStore {
    private val dao get() = DatabaseManager.getInstance(AppContext.get()).daoSession

    fun save(text: String, voiceType: String, path: String): Boolean =
        dao.insertRecord(RecordEntity(text, voiceType, path))

    fun getAll(): MutableList<RecordEntity> = dao.queryRecords()
}
