/*
 * Builds the SQLite side of the cloud-save slot store. An open helper's delegate creates
 * slot_table, checks an existing file's columns against the Slot entity, and forwards create, open
 * and destructive-migration events to the registered callbacks. The invalidation tracker watches
 * slot_table alone, and clearAllTables empties it in one transaction. The slot DAO is built
 * lazily, once per database instance, and the shown CloudSaveDatabase methods all reach the table
 * through it.
 */
package com.netflix.nfgsdk.internal.cloudsave.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The implementation of {@link CloudSaveDatabase}, as Room's annotation processor makes it (this
 * build runs none): it creates and checks slot_table and hands out the slot DAO.
 */
public final class CloudSaveDatabase_Impl extends CloudSaveDatabase {
    /**
     * Volatile so that a thread reading it outside the lock in slotDao sees a fully constructed
     * DAO.
     */
    private volatile AuthFailureError _authFailureError;

    @Override
    @NonNull
    protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
        // The delegate's version 1 has to match the @Database version. The identity hash passed
        // after the delegate is compared with the one stored in room_master_table on open, so a
        // changed schema under the same version is refused.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
                // The composite primary key allows one row per profile, slot and state, so a slot
                // holds at most one copy in each state. request_uuid is a plain column and not
                // part of the key.
                db.execSQL("CREATE TABLE IF NOT EXISTS `slot_table` (`profile_guid` TEXT NOT NULL, `slot_id` TEXT NOT NULL, `data` TEXT, `state` INTEGER NOT NULL, `last_snapshot_id` TEXT, `request_uuid` TEXT, PRIMARY KEY(`profile_guid`, `slot_id`, `state`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE keeps a single master row whose hash Room checks on later
                // opens.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b1945101e28486cfc7e4b97dd529e866')");
            }

            @Override
            public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
                // Only slot_table is dropped. The callbacks hear of the destructive migration
                // after the drop, with the table already gone.
                db.execSQL("DROP TABLE IF EXISTS `slot_table`");
                final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        _callback.onDestructiveMigration(db);
                    }
                }
            }

            @Override
            public void onCreate(@NonNull final SupportSQLiteDatabase db) {
                final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        _callback.onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(@NonNull final SupportSQLiteDatabase db) {
                // Assigned first so that the tracker and the callbacks see an open database.
                mDatabase = db;
                internalInitInvalidationTracker(db);
                final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        _callback.onOpen(db);
                    }
                }
            }

            @Override
            public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
            }

            @Override
            @NonNull
            public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
                // Each Column's boolean means NOT NULL, and the number after it is its place in
                // the primary key (1 to 3 for profile_guid, slot_id and state, 0 for the rest).
                // These have to mirror the CREATE TABLE above, or validation fails.
                final HashMap<String, TableInfo.Column> _columnsSlotTable = new HashMap<String, TableInfo.Column>(6);
                _columnsSlotTable.put("profile_guid", new TableInfo.Column("profile_guid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSlotTable.put("slot_id", new TableInfo.Column("slot_id", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSlotTable.put("data", new TableInfo.Column("data", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSlotTable.put("state", new TableInfo.Column("state", "INTEGER", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSlotTable.put("last_snapshot_id", new TableInfo.Column("last_snapshot_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSlotTable.put("request_uuid", new TableInfo.Column("request_uuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // With no foreign keys or indices expected, an index created on the file by other
                // means makes the comparison below fail.
                final HashSet<TableInfo.ForeignKey> _foreignKeysSlotTable = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesSlotTable = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoSlotTable = new TableInfo("slot_table", _columnsSlotTable, _foreignKeysSlotTable, _indicesSlotTable);
                final TableInfo _existingSlotTable = TableInfo.read(db, "slot_table");
                // A mismatch returns the expected and found tables in the message instead of
                // throwing here; RoomOpenHelper turns an invalid result into an exception when the
                // database opens.
                if (!_infoSlotTable.equals(_existingSlotTable)) {
                    return new RoomOpenHelper.ValidationResult(false, "slot_table(com.netflix.nfgsdk.internal.cloudsave.db.Slot).\n"
                            + " Expected:\n" + _infoSlotTable + "\n" + " Found:\n" + _existingSlotTable);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "b1945101e28486cfc7e4b97dd529e866", "b1945101e28486cfc7e4b97dd529e866");
        // The file name comes from config.name, and the configured factory decides how the file is
        // opened, so this method only wires in the callback.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name).callback(_openCallback).build();
        return config.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    @NonNull
    protected InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // Only slot_table is observed, with no shadow tables or views.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "slot_table");
    }

    @Override
    public void clearAllTables() {
        // The call has to run off the main thread. The DELETE sits in a transaction so that it
        // applies entirely or not at all.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `slot_table`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // After the transaction ends, a full WAL checkpoint and a VACUUM shrink the file. The
            // VACUUM is skipped while the connection is still inside an outer transaction, where
            // SQLite refuses it.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    @NonNull
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // The DAO's required converters are reported so that Room can check they were given to the
        // builder.
        _typeConvertersMap.put(AuthFailureError.class, AuthFailureError_Impl.getRequiredConverters());
        return _typeConvertersMap;
    }

    @Override
    @NonNull
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet<Class<? extends AutoMigrationSpec>>();
    }

    @Override
    @NonNull
    public List<Migration> getAutoMigrations(@NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // Empty, since the database declares no auto-migrations.
        return new ArrayList<Migration>();
    }

    @Override
    public AuthFailureError slotDao() {
        // Double-checked locking. The unlocked read serves the common case, and the second check
        // inside the lock stops two threads that both saw null from each building a DAO.
        if (_authFailureError != null) {
            return _authFailureError;
        }
        synchronized (this) {
            if (_authFailureError == null) {
                _authFailureError = new AuthFailureError_Impl(this);
            }
            return _authFailureError;
        }
    }
}
