/*
 * Room data-access implementation for `stats_table`, whose rows hold a unique key, profile GUID,
 * name, value, timestamp, retry count and first-sync timestamp. The constructor builds three
 * reusable statements (insert-or-replace, delete by key, and retry update) that the write methods
 * run inside explicit transactions. The read methods acquire a RoomSQLiteQuery, bind parameters,
 * map each cursor row into a Stat, and close the cursor and release the query in `finally`. Every
 * method first asserts that it is not running inside a suspending transaction.
 */
package com.netflix.nfgsdk.internal.stats.db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class StatsDao implements StatDao {
    private final RoomDatabase database;
    private final EntityInsertionAdapter<Stat> insertAdapter;
    private final EntityDeletionOrUpdateAdapter<Stat> deleteAdapter;
    private final SharedSQLiteStatement updateStatement;

    public StatsDao(RoomDatabase __db) {
        this.database = __db;
        this.insertAdapter = new EntityInsertionAdapter<Stat>(__db) {
            @Override
            public String createQuery() {
                // OR REPLACE makes an insert with an existing unique_key overwrite that row, so
                // re-inserting a Stat updates it.
                return "INSERT OR REPLACE INTO `stats_table` (`unique_key`,`profile_guid`,`name`,`value`,`timestamp`,`retries`,`first_sync_timestamp`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Stat value) {
                if (value.JSONException() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.JSONException());
                }

                if (value.values() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.values());
                }

                if (value.valueOf() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.valueOf());
                }

                // The four numeric fields are bound with bindLong and have no null branch.
                stmt.bindLong(4, value.AuthFailureError());
                stmt.bindLong(5, value.NetworkError());
                stmt.bindLong(6, value.ServerError());
                stmt.bindLong(7, value.ParseError());
            }
        };
        this.deleteAdapter = new EntityDeletionOrUpdateAdapter<Stat>(__db) {
            @Override
            public String createQuery() {
                // Deletion matches on unique_key only; the other fields of the Stat passed in are
                // ignored.
                return "DELETE FROM `stats_table` WHERE `unique_key` = ?";
            }

            public void bindKey(SupportSQLiteStatement stmt, Stat value) {
                if (value.JSONException() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.JSONException());
                }

            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Stat value) {
                this.bindKey(stmt, value);
            }
        };
        // Parameter order is retries, first_sync_timestamp, then unique_key. updateRetries must
        // bind in that order.
        this.updateStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "UPDATE stats_table SET retries = ?, first_sync_timestamp = ? WHERE unique_key = ?";
            }
        };
    }

    @Override
    public final void insert(Stat stat) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();

        try {
            this.insertAdapter.insert(stat);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }

    }

    @Override
    public final List<Stat> getStatsByProfile(String profGuid) {
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM stats_table WHERE profile_guid = ? ORDER BY timestamp", 1);
        if (profGuid == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, profGuid);
        }

        this.database.assertNotSuspendingTransaction();
        Cursor result = DBUtil.query(this.database, statement, false, null);

        List<Stat> stats;
        try {
            // Indices are looked up by name because SELECT * fixes no column order. A missing
            // column throws instead of reading the wrong field.
            int _columnIndexOfUniqueKey = CursorUtil.getColumnIndexOrThrow(result, "unique_key");
            int _columnIndexOfProfileGuid = CursorUtil.getColumnIndexOrThrow(result, "profile_guid");
            int _columnIndexOfName = CursorUtil.getColumnIndexOrThrow(result, "name");
            int _columnIndexOfValue = CursorUtil.getColumnIndexOrThrow(result, "value");
            int _columnIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(result, "timestamp");
            int _columnIndexOfRetries = CursorUtil.getColumnIndexOrThrow(result, "retries");
            int _columnIndexOfFirstSyncTimestamp = CursorUtil.getColumnIndexOrThrow(result, "first_sync_timestamp");
            // The list is sized to the row count, so it never grows while rows are added.
            stats = new ArrayList<>(result.getCount());

            while (result.moveToNext()) {
                String _tmpUniqueKey;
                // String columns are null-checked one by one, so a NULL key, GUID or name comes
                // back as null. The numeric columns are read directly with getLong/getInt.
                if (result.isNull(_columnIndexOfUniqueKey)) {
                    _tmpUniqueKey = null;
                } else {
                    _tmpUniqueKey = result.getString(_columnIndexOfUniqueKey);
                }

                String _tmpProfileGuid;
                if (result.isNull(_columnIndexOfProfileGuid)) {
                    _tmpProfileGuid = null;
                } else {
                    _tmpProfileGuid = result.getString(_columnIndexOfProfileGuid);
                }

                String _tmpName;
                if (result.isNull(_columnIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = result.getString(_columnIndexOfName);
                }

                long _tmpValue = result.getLong(_columnIndexOfValue);
                long _tmpTimestamp = result.getLong(_columnIndexOfTimestamp);
                int _tmpRetries = result.getInt(_columnIndexOfRetries);
                long _tmpFirstSyncTimestamp = result.getLong(_columnIndexOfFirstSyncTimestamp);
                stats.add(new Stat(_tmpUniqueKey, _tmpProfileGuid, _tmpName, _tmpValue, _tmpTimestamp, _tmpRetries, _tmpFirstSyncTimestamp));
            }
        } finally {
            // The cursor is closed and the pooled query released even if mapping throws.
            result.close();
            statement.release();
        }

        return stats;
    }

    @Override
    public final int delete(Stat stat) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();

        int deleted;
        try {
            deleted = 0 + this.deleteAdapter.handle(stat);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }

        return deleted;
    }

    @Override
    public final void delete(List<Stat> stats) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();

        try {
            this.deleteAdapter.handleMultiple(stats);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }

    }

    @Override
    public final void updateRetries(String id, int retries, long firstSyncTime) {
        this.database.assertNotSuspendingTransaction();
        // The shared statement is acquired and bound before the transaction begins, and it is
        // released in `finally` after endTransaction.
        SupportSQLiteStatement _stmt = this.updateStatement.acquire();
        _stmt.bindLong(1, retries);
        _stmt.bindLong(2, firstSyncTime);
        if (id == null) {
            _stmt.bindNull(3);
        } else {
            _stmt.bindString(3, id);
        }

        this.database.beginTransaction();

        try {
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.updateStatement.release(_stmt);
        }

    }

    @Override
    public final List<Stat> getStatsByProfileLimit(String profileGuid, int limit) {
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM stats_table WHERE profile_guid = ? ORDER BY timestamp ASC LIMIT ?", 2);
        if (profileGuid == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, profileGuid);
        }

        // The row limit is bound from the caller's limit.
        statement.bindLong(2, limit);
        this.database.assertNotSuspendingTransaction();
        Cursor result = DBUtil.query(this.database, statement, false, null);

        List<Stat> stats;
        try {
            int _columnIndexOfUniqueKey = CursorUtil.getColumnIndexOrThrow(result, "unique_key");
            int _columnIndexOfProfileGuid = CursorUtil.getColumnIndexOrThrow(result, "profile_guid");
            int _columnIndexOfName = CursorUtil.getColumnIndexOrThrow(result, "name");
            int _columnIndexOfValue = CursorUtil.getColumnIndexOrThrow(result, "value");
            int _columnIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(result, "timestamp");
            int _columnIndexOfRetries = CursorUtil.getColumnIndexOrThrow(result, "retries");
            int _columnIndexOfFirstSyncTimestamp = CursorUtil.getColumnIndexOrThrow(result, "first_sync_timestamp");
            stats = new ArrayList<>(result.getCount());

            while (result.moveToNext()) {
                String _tmpUniqueKey;
                if (result.isNull(_columnIndexOfUniqueKey)) {
                    _tmpUniqueKey = null;
                } else {
                    _tmpUniqueKey = result.getString(_columnIndexOfUniqueKey);
                }

                String _tmpProfileGuid;
                if (result.isNull(_columnIndexOfProfileGuid)) {
                    _tmpProfileGuid = null;
                } else {
                    _tmpProfileGuid = result.getString(_columnIndexOfProfileGuid);
                }

                String _tmpName;
                if (result.isNull(_columnIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = result.getString(_columnIndexOfName);
                }

                long _tmpValue = result.getLong(_columnIndexOfValue);
                long _tmpTimestamp = result.getLong(_columnIndexOfTimestamp);
                int _tmpRetries = result.getInt(_columnIndexOfRetries);
                long _tmpFirstSyncTimestamp = result.getLong(_columnIndexOfFirstSyncTimestamp);
                stats.add(new Stat(_tmpUniqueKey, _tmpProfileGuid, _tmpName, _tmpValue, _tmpTimestamp, _tmpRetries, _tmpFirstSyncTimestamp));
            }
        } finally {
            result.close();
            statement.release();
        }

        return stats;
    }

    /**
     * The DAO needs no type converters, so the list is empty.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }


    @Override
    public final List<String> getProfileGuids() {
        // DISTINCT gives one entry per GUID. If any row has a NULL profile_guid, that NULL appears
        // once as a null element.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT DISTINCT profile_guid FROM stats_table", 0);
        this.database.assertNotSuspendingTransaction();
        Cursor result = DBUtil.query(this.database, _statement, false, null);

        List<String> profileGuids;
        try {
            profileGuids = new ArrayList<>(result.getCount());

            while (result.moveToNext()) {
                String _item;
                // The query selects a single column, so index 0 is used directly.
                if (result.isNull(0)) {
                    _item = null;
                } else {
                    _item = result.getString(0);
                }

                profileGuids.add(_item);
            }
        } finally {
            result.close();
            _statement.release();
        }

        return profileGuids;
    }
}
