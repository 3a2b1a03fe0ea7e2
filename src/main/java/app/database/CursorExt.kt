/*
 * Wraps each typed Cursor getter so that a SQL NULL column comes back as Kotlin null. Each one
 * checks isNull before reading, instead of returning whatever the plain getter gives for NULL.
 */
package app.database

import android.database.Cursor

/**
 * Nullable read helpers for [Cursor] columns.
 * 可空字段读取扩展函数。
 */
fun Cursor.readStringOrNull(index: Int): String? = if (isNull(index)) null else getString(index)

/**
 * The index is zero-based, as for every Cursor getter.
 */
fun Cursor.readIntOrNull(index: Int): Int? = if (isNull(index)) null else getInt(index)

fun Cursor.readLongOrNull(index: Int): Long? = if (isNull(index)) null else getLong(index)

fun Cursor.readShortOrNull(index: Int): Short? = if (isNull(index)) null else getShort(index)

fun Cursor.readDoubleOrNull(index: Int): Double? = if (isNull(index)) null else getDouble(index)

fun Cursor.readFloatOrNull(index: Int): Float? = if (isNull(index)) null else getFloat(index)

fun Cursor.readBlobOrNull(index: Int): ByteArray? = if (isNull(index)) null else getBlob(index)
