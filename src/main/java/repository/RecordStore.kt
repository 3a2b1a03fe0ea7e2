package repository

import com.example.voicechanger.MyApp
import entity.RecordEntity

/**
 * The saved results the library tab lists, newest first.
 */
object RecordStore {
    private val dao get() = MyApp.app.getDaoSession()

    fun save(text: String, voiceType: String, path: String): Boolean =
        dao.insertRecord(RecordEntity(text, voiceType, path))

    fun getAll(): MutableList<RecordEntity> = dao.queryRecords()
}
