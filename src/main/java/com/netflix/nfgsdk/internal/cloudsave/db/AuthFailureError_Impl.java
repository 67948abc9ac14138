/*
 * Implements the slot DAO over the SQLite table slot_table, whose rows are found by profile guid
 * and slot id and carry the slot's data, a state, the last snapshot id and a request uuid. Every
 * method hands its work to CoroutinesRoom.execute, which runs it off the caller's thread and
 * resumes the suspending caller with the result. Writes go through compiled statements reused
 * across calls and run inside a transaction. Reads bind a pooled query, map cursor rows to Slot
 * objects or strings, and release both cursor and query in finally blocks. The private helpers
 * acquire, update, slot and strings hold the binding and cursor code the public methods share.
 */
package com.netflix.nfgsdk.internal.cloudsave.db;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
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
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * The implementation of the slot DAO ({@link AuthFailureError}) over slot_table, as Room's
 * annotation processor makes it (this build runs none): each call runs on Room's executors, each
 * write in a transaction.
 */
public final class AuthFailureError_Impl implements AuthFailureError {
    /**
     * The Room database that owns the connection; every statement, query and transaction here goes
     * through it.
     */
    private final RoomDatabase __db;

    /**
     * Binds the six Slot fields for an insert; built once in the constructor and reused for every
     * insert.
     */
    private final EntityInsertionAdapter<Slot> __insertionAdapterOfSlot;

    /**
     * Delete statements, one per WHERE shape: SharedSQLiteStatement hands out a compiled statement
     * on acquire and takes it back on release, so each one is compiled once and reused.
     */
    private final SharedSQLiteStatement __preparedStmtOfValueOf;

    private final SharedSQLiteStatement __preparedStmtOfNetworkError;

    private final SharedSQLiteStatement __preparedStmtOfNetworkError_1;

    private final SharedSQLiteStatement __preparedStmtOfAuthFailureError;

    public AuthFailureError_Impl(@NonNull final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfSlot = new EntityInsertionAdapter<Slot>(__db) {
            @Override
            @NonNull
            protected String createQuery() {
                // OR REPLACE makes a row that clashes with an existing one replace it instead of
                // failing the insert.
                return "INSERT OR REPLACE INTO `slot_table` (`profile_guid`,`slot_id`,`data`,`state`,`last_snapshot_id`,`request_uuid`) VALUES (?,?,?,?,?,?)";
            }

            @Override
            protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final Slot entity) {
                // Profile guid, slot id and state are bound without null checks, so the first two
                // must be non-null; the other three columns get SQL NULL when their field is null.
                statement.bindString(1, entity.getProfileGuid());
                statement.bindString(2, entity.getSlotId());
                if (entity.getData() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getData());
                }
                statement.bindLong(4, entity.getState());
                // getCloudSaveGuid supplies the last_snapshot_id column.
                if (entity.getCloudSaveGuid() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getCloudSaveGuid());
                }
                if (entity.getRequestUuid() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getRequestUuid());
                }
            }
        };
        this.__preparedStmtOfValueOf = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                // Removes the profile's row for the slot whatever its state or request uuid.
                return "DELETE FROM slot_table where profile_guid = ? AND slot_id = ?";
            }
        };
        this.__preparedStmtOfNetworkError = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                // Removes the row only while it still carries the given request uuid, so a row
                // rewritten under another uuid is left alone.
                return "DELETE FROM slot_table where profile_guid = ? AND slot_id = ? AND request_uuid = ?";
            }
        };
        this.__preparedStmtOfNetworkError_1 = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                // Removes the row only while it is in the given state.
                return "DELETE FROM slot_table where profile_guid = ? AND slot_id = ? AND state = ?";
            }
        };
        this.__preparedStmtOfAuthFailureError = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                // Removes the row unless it is in the given state: with state 1, a row in state 0
                // is deleted and a row in state 1 stays.
                return "DELETE FROM slot_table where profile_guid = ? AND slot_id = ? AND state != ?";
            }
        };
    }

    @Override
    public Object NetworkError(final Slot slot, final Continuation<? super Unit> $completion) {
        // The true flag tells Room this work needs a transaction; the explicit begin and end below
        // wrap the insert itself.
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            @NonNull
            public Unit call() throws Exception {
                // setTransactionSuccessful before endTransaction commits; if insert throws,
                // endTransaction runs without it, rolls the insert back and the exception reaches
                // the suspending caller.
                __db.beginTransaction();
                try {
                    __insertionAdapterOfSlot.insert(slot);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object valueOf(final String profileGuid, final String slotId, final Continuation<? super Unit> $completion) {
        // Arguments are passed in the order of the statement's question marks.
        return update(__preparedStmtOfValueOf, new Object[] {profileGuid, slotId}, $completion);
    }

    @Override
    public Object NetworkError(final String profileGuid, final String slotId, final String requestUuid,
            final Continuation<? super Unit> $completion) {
        return update(__preparedStmtOfNetworkError, new Object[] {profileGuid, slotId, requestUuid}, $completion);
    }

    @Override
    public Object NetworkError(final String profileGuid, final String slotId, final int state,
            final Continuation<? super Unit> $completion) {
        return update(__preparedStmtOfNetworkError_1, new Object[] {profileGuid, slotId, state}, $completion);
    }

    @Override
    public Object AuthFailureError(final String profileGuid, final String slotId, final int state,
            final Continuation<? super Unit> $completion) {
        return update(__preparedStmtOfAuthFailureError, new Object[] {profileGuid, slotId, state}, $completion);
    }

    @Override
    public Object valueOf(final String profileGuid, final String slotId, final int state,
            final Continuation<? super String> $completion) {
        // LIMIT 1 takes one row when several match; when none matches, or its last_snapshot_id is
        // NULL, the result is null.
        final String _sql = "SELECT last_snapshot_id FROM slot_table WHERE profile_guid = ? AND slot_id = ? AND state = ? LIMIT 1";
        final RoomSQLiteQuery _statement = acquire(_sql, profileGuid, slotId, state);
        // The cancellation signal lets Room stop the query when the calling coroutine is
        // cancelled.
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<String>() {
            @Override
            public String call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final String _result;
                    if (_cursor.moveToFirst() && !_cursor.isNull(0)) {
                        _result = _cursor.getString(0);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    @Override
    public Object AuthFailureError(final String profileGuid, final int state, final Continuation<? super List<String>> $completion) {
        // Slot ids of the profile in one state; the list is empty when no row matches.
        return strings(acquire("SELECT slot_id FROM slot_table WHERE profile_guid = ? AND state = ? ", profileGuid, state), $completion);
    }

    @Override
    public Object AuthFailureError(final String profileGuid, final Continuation<? super List<String>> $completion) {
        return strings(acquire("SELECT slot_id FROM slot_table WHERE profile_guid = ?", profileGuid), $completion);
    }

    @Override
    public Object AuthFailureError(final String profileGuid, final String slotId, final String requestUuid,
            final Continuation<? super Slot> $completion) {
        // Finds the row written under the given request uuid, or null when that uuid is no longer
        // on the slot's row.
        final String _sql = "SELECT * FROM slot_table WHERE profile_guid = ? AND slot_id = ? AND request_uuid = ? LIMIT 1";
        return slot(acquire(_sql, profileGuid, slotId, requestUuid), $completion);
    }

    @Override
    public Object JSONException(final String profileGuid, final String slotId, final int state,
            final Continuation<? super Slot> $completion) {
        final String _sql = "SELECT * FROM slot_table WHERE profile_guid = ? AND slot_id = ? AND state = ? LIMIT 1";
        return slot(acquire(_sql, profileGuid, slotId, state), $completion);
    }

    @Override
    public Object valueOf(final String profileGuid, final Continuation<? super List<Slot>> $completion) {
        // Every slot row of the profile, in the order SQLite returns them; an empty list when the
        // profile has none.
        final RoomSQLiteQuery _statement = acquire("SELECT * FROM slot_table WHERE profile_guid = ? ", profileGuid);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Slot>>() {
            @Override
            @NonNull
            public List<Slot> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // getCount only sizes the list up front; rows are then read one at a time with
                    // moveToNext.
                    final List<Slot> _result = new ArrayList<Slot>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        _result.add(__entityCursorConverter_Slot(_cursor));
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    /**
     * Runs one of the shared delete statements: binds args, executes it in a transaction and hands
     * the compiled statement back.
     */
    private Object update(final SharedSQLiteStatement statement, final Object[] args, final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            @NonNull
            public Unit call() throws Exception {
                final SupportSQLiteStatement _stmt = statement.acquire();
                // SQLite numbers parameters from 1, so args[0] goes to the first question mark.
                for (int _argIndex = 1; _argIndex <= args.length; _argIndex++) {
                    final Object _arg = args[_argIndex - 1];
                    // An Integer such as state 2 is bound as the long 2; any other argument is
                    // cast to String and bound as text.
                    if (_arg instanceof Integer) {
                        _stmt.bindLong(_argIndex, (Integer) _arg);
                    } else {
                        _stmt.bindString(_argIndex, (String) _arg);
                    }
                }
                // The outer finally returns the statement to its SharedSQLiteStatement even when
                // the delete or the transaction throws.
                try {
                    __db.beginTransaction();
                    try {
                        _stmt.executeUpdateDelete();
                        __db.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        __db.endTransaction();
                    }
                } finally {
                    statement.release(_stmt);
                }
            }
        }, $completion);
    }

    /**
     * Binds arguments by the same rules as update, but into a pooled read query; the caller must
     * release the returned query once its cursor is closed, as slot, strings and the queries above
     * do in their finally blocks.
     */
    private static RoomSQLiteQuery acquire(final String sql, final Object... args) {
        // Takes a pooled query sized to the number of arguments.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, args.length);
        for (int _argIndex = 1; _argIndex <= args.length; _argIndex++) {
            final Object _arg = args[_argIndex - 1];
            if (_arg instanceof Integer) {
                _statement.bindLong(_argIndex, (Integer) _arg);
            } else {
                _statement.bindString(_argIndex, (String) _arg);
            }
        }
        return _statement;
    }

    /**
     * Reads only the first row as a Slot, or null when the query matches nothing.
     */
    private Object slot(final RoomSQLiteQuery _statement, final Continuation<? super Slot> $completion) {
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Slot>() {
            @Override
            public Slot call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    return _cursor.moveToFirst() ? __entityCursorConverter_Slot(_cursor) : null;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    private Object strings(final RoomSQLiteQuery _statement, final Continuation<? super List<String>> $completion) {
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<String>>() {
            @Override
            @NonNull
            public List<String> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final List<String> _result = new ArrayList<String>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        // A NULL slot_id becomes a null entry in the list instead of being
                        // skipped.
                        _result.add(_cursor.isNull(0) ? null : _cursor.getString(0));
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    /**
     * Columns are looked up by name, so the mapping holds whatever column order SELECT * returns;
     * a missing column throws.
     */
    private static Slot __entityCursorConverter_Slot(@NonNull final Cursor _cursor) {
        final int _cursorIndexOfProfileGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_guid");
        final int _cursorIndexOfSlotId = CursorUtil.getColumnIndexOrThrow(_cursor, "slot_id");
        final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
        final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
        final int _cursorIndexOfLastSnapshotId = CursorUtil.getColumnIndexOrThrow(_cursor, "last_snapshot_id");
        final int _cursorIndexOfRequestUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "request_uuid");
        // The three nullable columns are checked with isNull before being read, so a NULL stays
        // null in the Slot.
        return new Slot(
                _cursor.getString(_cursorIndexOfProfileGuid),
                _cursor.getString(_cursorIndexOfSlotId),
                _cursor.isNull(_cursorIndexOfData) ? null : _cursor.getString(_cursorIndexOfData),
                _cursor.getInt(_cursorIndexOfState),
                _cursor.isNull(_cursorIndexOfLastSnapshotId) ? null : _cursor.getString(_cursorIndexOfLastSnapshotId),
                _cursor.isNull(_cursorIndexOfRequestUuid) ? null : _cursor.getString(_cursorIndexOfRequestUuid));
    }

    /**
     * Every column is read and bound as a string or an integer, so this DAO names no type
     * converters.
     */
    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
