/*
 * Runs a block in a SQLite transaction, returning its result and committing only if the block does
 * not throw.
 */
package database.transaction

import android.database.sqlite.SQLiteDatabase

inline fun <T> SQLiteDatabase.runInTransaction(
    exclusive: Boolean = true,
    body: SQLiteDatabase.() -> T
): T {
    if (exclusive) beginTransaction() else beginTransactionNonExclusive()
    try {
        val result = body()
        setTransactionSuccessful()
        return result
    } finally {
        // The finally block ends the transaction even when body throws, and without the success
        // mark the changes roll back.
        endTransaction()
    }
}
