package db.paging;

import android.database.Cursor;

import androidx.annotation.RestrictTo;
import androidx.paging.PositionalDataSource;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;

import androidx.annotation.NonNull;

import query.RoomSQLiteQuery;

import sqlite.SupportSQLiteQuery;

import java.util.Collections;
import java.util.List;
import java.util.Set;

/**
 * A base class for implementing PositionalDataSource for Room.
 *
 * @param <T> Data type for this DataSource.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
public abstract class RoomPagingSource<T> extends PositionalDataSource<T> {
    public final RoomDatabase database;
    public final RoomSQLiteQuery sqlQuery;
    public final boolean inTransaction;
    public final InvalidationTracker.Observer observer;
    public final String countSql;
    public final String limitSql;

    public RoomPagingSource(RoomDatabase database, SupportSQLiteQuery query, boolean inTransaction,
                            String... tables) {
        // The query is copied into a RoomSQLiteQuery so its SQL and bound arguments can be reused
        // by the count and page queries.
        this(database, RoomSQLiteQuery.copyFrom(query), inTransaction, tables);
    }

    public int countItems() {
        // Wrapping adds no placeholders, so the count query takes exactly the original arguments
        // in the same positions.
        final RoomSQLiteQuery countQuery = RoomSQLiteQuery.acquire(countSql, sqlQuery.getArgCount());
        countQuery.copyArgumentsFrom(sqlQuery);
        Cursor cursor = database.query(countQuery);
        try {
            // A cursor with no row reports zero items.
            if (cursor.moveToFirst()) {
                return cursor.getInt(0);
            }
            return 0;
        } finally {
            // Both run on every exit, including when getInt throws. The cursor is closed before
            // its query is released.
            cursor.close();
            countQuery.release();
        }
    }

    public final RoomSQLiteQuery createLimitQuery(int startPosition, int loadSize) {
        // Two slots are added after the original arguments. With 3 original arguments, loadSize
        // binds at index 4 and startPosition at index 5.
        final RoomSQLiteQuery limitQuery = RoomSQLiteQuery.acquire(limitSql, sqlQuery.getArgCount() + 2);
        limitQuery.copyArgumentsFrom(sqlQuery);
        // The two extra arguments are LIMIT and OFFSET, in that order.
        limitQuery.bindLong(limitQuery.getArgCount() - 1, loadSize);
        limitQuery.bindLong(limitQuery.getArgCount(), startPosition);
        return limitQuery;
    }

    public RoomPagingSource(RoomDatabase database, RoomSQLiteQuery sqlQuery,
            boolean inTransaction, String... tables) {
        this.database = database;
        this.sqlQuery = sqlQuery;
        this.inTransaction = inTransaction;
        // Both wrap the original SQL as a subquery, so its filters and ordering hold for the count
        // and for every page.
        this.countSql = "SELECT COUNT(*) FROM ( " + sqlQuery.getSql() + " )";
        this.limitSql = "SELECT * FROM ( " + sqlQuery.getSql() + " ) LIMIT ? OFFSET ?";
        // Invalidates this data source when one of the given tables changes.
        this.observer = new InvalidationTracker.Observer(tables) {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
                invalidate();
            }
        };
        database.getInvalidationTracker().b(observer);
    }

    public boolean checkInvalid() {
        database.getInvalidationTracker().j();
        return super.isInvalid();
    }

    public abstract List<T> convertRows(Cursor cursor);

    public void loadInitialPage(@NonNull LoadInitialParams params,
            @NonNull LoadInitialCallback<T> callback) {
        List<T> list;
        int totalCount = 0;
        int position = 0;
        RoomSQLiteQuery firstLoadStatement = null;

        // Count and first page run in one transaction so totalCount matches the rows read. With
        // zero items no page query runs, and the callback gets an empty list at position 0.
        database.beginTransaction();
        Cursor cursor = null;
        try {
            totalCount = countItems();
            if (totalCount != 0) {
                position = computeInitialLoadPosition(params, totalCount);
                int loadSize = computeInitialLoadSize(params, position, totalCount);

                firstLoadStatement = createLimitQuery(position, loadSize);

                cursor = database.query(firstLoadStatement);
                list = convertRows(cursor);

                database.setTransactionSuccessful();
            } else {
                list = Collections.emptyList();
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            database.endTransaction();

            if (firstLoadStatement != null) {
                firstLoadStatement.release();
            }
        }
        // Reached only when no exception was thrown, so the callback never gets a partial result.
        callback.onResult(list, position, totalCount);
    }

    @NonNull
    public List<T> queryRange(int startPosition, int loadSize) {
        final RoomSQLiteQuery sqLiteQuery = createLimitQuery(startPosition, loadSize);
        // Pages are read inside a transaction only when inTransaction was set at construction.
        if (inTransaction) {
            database.beginTransaction();
            Cursor cursor = null;
            try {
                cursor = database.query(sqLiteQuery);
                List<T> rows = convertRows(cursor);
                database.setTransactionSuccessful();
                return rows;
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
                database.endTransaction();
                sqLiteQuery.release();
            }
        } else {
            Cursor cursor = database.query(sqLiteQuery);
            try {
                return convertRows(cursor);
            } finally {
                cursor.close();
                sqLiteQuery.release();
            }
        }
    }

    public void loadRangePage(@NonNull LoadRangeParams params,
            @NonNull LoadRangeCallback<T> callback) {
        callback.onResult(queryRange(params.startPosition, params.loadSize));
    }
}
