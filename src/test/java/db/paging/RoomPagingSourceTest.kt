/*
 * Tests RoomPagingSource against a one-table Room database built by hand. When the database opens,
 * TinyDb_Impl creates the item table and starts Room's invalidation tracking. The test inserts 25
 * rows and pages through a query that skips the first five. It then checks that a write to the
 * table inside a transaction invalidates the source. Every executor runs tasks inline, so loads
 * and invalidation finish on the calling thread before the next assertion.
 */
package db.paging

import android.app.Application
import android.database.Cursor
import androidx.paging.PagedList
import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.sqlite.db.SimpleSQLiteQuery
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.util.concurrent.Executor

/** A one-table Room database written by hand (no annotation processor); Room finds it as TinyDb_Impl. */
abstract class TinyDb : RoomDatabase()

class TinyDb_Impl : TinyDb() {
    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper =
        config.sqliteOpenHelperFactory.create(
            SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name)
                .callback(object : SupportSQLiteOpenHelper.Callback(1) {
                    override fun onCreate(db: SupportSQLiteDatabase) = db.execSQL("CREATE TABLE item(id INTEGER PRIMARY KEY, name TEXT)")
                    // Version 1 is the only version, so there is nothing to upgrade.
                    override fun onUpgrade(db: SupportSQLiteDatabase, old: Int, new: Int) {}
                    // Records the open database and lets the invalidation tracker set up its
                    // tracking of item; the final isInvalid check depends on this.
                    override fun onOpen(db: SupportSQLiteDatabase) { mDatabase = db; internalInitInvalidationTracker(db) }
                }).build()
        )

    /**
     * Only the item table is tracked, and it is the table the source observes.
     */
    override fun createInvalidationTracker() = InvalidationTracker(this, "item")
    override fun clearAllTables() {}
}

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RoomPagingSourceTest {
    @Test
    fun pagesThroughAQueryAndIsInvalidatedByAWrite() {
        // Runs each task at once on the calling thread, so queries, page loads and invalidation
        // callbacks finish before the next statement.
        val sync = Executor { it.run() }
        val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), TinyDb::class.java)
            .allowMainThreadQueries().setQueryExecutor(sync).build()
        val sql = db.openHelper.writableDatabase
        for (i in 1..25) sql.execSQL("INSERT INTO item(name) VALUES (?)", arrayOf("n$i"))
        // With 5 bound as the argument, rows with ids 6 to 25 match: 20 rows in all.
        val source = object : RoomPagingSource<String>(db, SimpleSQLiteQuery("SELECT name FROM item WHERE id > ? ORDER BY id", arrayOf(5)), false, "item") {
            // Reads the first column of each row left in the cursor; the sequence ends when
            // moveToNext returns false.
            override fun convertRows(cursor: Cursor) = generateSequence { if (cursor.moveToNext()) cursor.getString(0) else null }.toList()
        }
        val config = PagedList.Config.Builder().setPageSize(5).setInitialLoadSizeHint(5).setEnablePlaceholders(true).build()
        val list = PagedList.Builder(source, config).setFetchExecutor(sync).setNotifyExecutor(sync).build()

        // With placeholders on, size counts all 20 matching rows, though only the first page of 5
        // has been loaded.
        assertEquals(20, list.size)
        assertEquals(listOf("n6", "n7", "n8", "n9", "n10"), list.subList(0, 5))
        // Index 9 is in the second page (positions 5 to 9), so this call loads it; position 0 is
        // id 6, so position 9 is id 15 and holds n15.
        list.loadAround(9)
        assertEquals("n15", list[9])
        assertFalse(source.isInvalid)

        // Ending a transaction makes Room refresh its tracker, and through the inline executor
        // that reaches the source's observer before the next line.
        db.runInTransaction { sql.execSQL("INSERT INTO item(name) VALUES ('n26')") }
        assertTrue(source.isInvalid)
    }
}
