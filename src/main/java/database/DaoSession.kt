/*
 * Wraps one SQLite database holding two tables, collect_audio and record, and maps their rows to
 * entities. Reads go through the private query helper, which returns rows newest first by _id.
 * Writes run inside runInTransaction. createTables must have built both tables before any query or
 * write runs. The debug flag turns on logging of each statement with its arguments.
 */
package database

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import app.database.readIntOrNull
import app.database.readStringOrNull
import app.log.Logger
import database.transaction.runInTransaction
import entity.CollectAudioEntity
import entity.RecordEntity

/**
 * The app's tables: collected items and saved results.
 */
class DaoSession(private val db: SQLiteDatabase) {
    /**
     * Checked by log on every call; DatabaseManager.setDebug sets it.
     */
    var debug = false

    fun queryCollects(where: String, vararg args: String): MutableList<CollectAudioEntity> =
        query(COLLECT, where, args) {
            // Columns are read by position, with 0 being _id, so this order follows the CREATE
            // TABLE statement. Null text becomes an empty string, except content, which stays
            // null; a null status becomes 0.
            CollectAudioEntity(
                it.readStringOrNull(1).orEmpty(), it.readStringOrNull(2).orEmpty(),
                it.readStringOrNull(3).orEmpty(), it.readStringOrNull(4), it.readIntOrNull(5) ?: 0
            )
        }

    /** Updates the row matched by [where], or inserts the item when none matches. */
    fun saveCollect(item: CollectAudioEntity, where: String, vararg args: String?): Boolean {
        val values = ContentValues().apply {
            put("tagid", item.tagid)
            put("item_id", item.id)
            put("title", item.title)
            put("content", item.content)
            put("collect_status", item.collectStatus)
        }
        log("save $COLLECT where $where", args)
        // The insert runs only when the update changed no row. insert returns -1 on failure, so
        // the result is true only when a row was changed or added.
        return db.runInTransaction {
            update(COLLECT, values, where, args) > 0 || insert(COLLECT, null, values) != -1L
        }
    }

    /**
     * A null where with no args selects every record.
     */
    fun queryRecords(): MutableList<RecordEntity> = query(RECORD, null, emptyArray()) {
        RecordEntity(
            it.readStringOrNull(1).orEmpty(), it.readStringOrNull(2).orEmpty(),
            it.readStringOrNull(3).orEmpty()
        )
    }

    fun insertRecord(record: RecordEntity): Boolean {
        val values = ContentValues().apply {
            put("title", record.title)
            put("voice_type", record.voiceType)
            put("path", record.path)
        }
        log("insert $RECORD", arrayOf(record.title, record.voiceType, record.path))
        return db.runInTransaction { insert(RECORD, null, values) != -1L }
    }

    // Newest first.
    private fun <T> query(
        table: String, where: String?, args: Array<out String?>, read: (Cursor) -> T
    ): MutableList<T> {
        log("query $table where $where", args)
        // Passing null columns selects all of them, so the positions used by the read lambdas
        // follow the table's column order.
        return db.query(table, null, where, args, null, null, "_id DESC").use { c ->
            MutableList(c.count) { c.moveToPosition(it); read(c) }
        }
    }

    private fun log(sql: String, args: Array<out String?>) {
        if (debug) Logger.d("$sql ${args.toList()}")
    }

    companion object {
        private const val COLLECT = "collect_audio"
        private const val RECORD = "record"

        /**
         * Called from the open helper's onCreate. Both tables are made in one transaction, so a
         * failure leaves neither. collect_status is NOT NULL, which is why saveCollect always puts
         * it.
         */
        fun createTables(db: SQLiteDatabase) = db.runInTransaction {
            execSQL(
                "CREATE TABLE $COLLECT (_id INTEGER PRIMARY KEY AUTOINCREMENT, tagid TEXT, " +
                    "item_id TEXT, title TEXT, content TEXT, collect_status INTEGER NOT NULL)"
            )
            execSQL(
                "CREATE TABLE $RECORD (_id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT, " +
                    "voice_type TEXT, path TEXT)"
            )
        }
    }
}
