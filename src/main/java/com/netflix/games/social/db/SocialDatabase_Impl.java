/*
 * Sets up the social store's SQLite schema and connects it to Room. createOpenHelper wraps a
 * RoomOpenHelper delegate that creates, drops, opens and validates social_player_table at schema
 * version 1, then hands that callback to the configured SQLite helper factory. The invalidation
 * tracker watches the same table so observers hear of writes. clearAllTables empties the table and
 * compacts the file. socialDao builds one DAO per database object on first use. Room calls
 * createOpenHelper and createInvalidationTracker while it initialises the database, and onOpen
 * stores the opened handle in mDatabase before the tracker starts.
 */
package com.netflix.games.social.db;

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
 * The implementation of {@link SocialDatabase} in the form Room's annotation processor (2.6.1)
 * generates it from the database and its entity: the build runs no annotation processing. Room
 * finds it by name (SocialDatabase + "_Impl"); the DAO is {@link SocialDao_Impl}.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SocialDatabase_Impl extends SocialDatabase {
    // Built on the first socialDao call and reused after that. It is volatile so that a thread
    // skipping the lock still sees a fully constructed DAO written by another thread.
    private volatile SocialDao _socialDao;

    @Override
    @NonNull
    protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
        // Schema version 1. RoomOpenHelper compares the two identical hash strings passed after
        // this delegate with the hash stored in room_master_table when it opens an existing file,
        // so they must stay equal to the value createAllTables writes.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
                // Column types and nullability here must match onValidateSchema exactly, or
                // validation fails on open. The composite primary key allows one row per
                // (profile_ucid, ucid) pair, so the same player can appear once under each
                // profile.
                db.execSQL("CREATE TABLE IF NOT EXISTS `social_player_table` (`profile_ucid` TEXT NOT NULL, `ucid` TEXT NOT NULL, `handle` TEXT, `avatar_url` TEXT, `relationship` INTEGER NOT NULL, `notification_state` INTEGER NOT NULL, `presence` TEXT NOT NULL, `presence_latest_timestamp` INTEGER, `presence_app_title` TEXT, `presence_app_id` INTEGER, `player_blocked_timestamp` INTEGER, `social_evidences` TEXT NOT NULL, PRIMARY KEY(`profile_ucid`, `ucid`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The fixed id together with INSERT OR REPLACE keeps a single hash row. If
                // createAllTables runs again after dropAllTables, which leaves room_master_table
                // in place, the hash is overwritten rather than duplicated.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5d6f2c0a3c8e4b7d9a1f0e2b6c4d8a19')");
            }

            @Override
            public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
                // Runs when Room rebuilds the schema instead of migrating it. The builder
                // callbacks are told only after the drop, so they see the emptied database.
                db.execSQL("DROP TABLE IF EXISTS `social_player_table`");
                // mCallbacks holds the builder's callbacks and is null when none were added. It is
                // read once into a local so that the null check and the loop work on the same
                // list.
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
                // Stored before the tracker and the callbacks run, so any database work they
                // trigger finds an open handle.
                mDatabase = db;
                // Sets up the invalidation tracker's bookkeeping on this connection. Without it,
                // writes to social_player_table would not reach observers.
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
                // Removes Room's FTS sync triggers before any migration runs. This schema declares
                // no FTS table, so onPostMigrate has no triggers to rebuild.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
            }

            @Override
            @NonNull
            public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
                // Each entry gives the column name, declared type, NOT NULL flag and position in
                // the primary key (0 when the column is not part of it). The 12 entries match the
                // 12 columns created above.
                final HashMap<String, TableInfo.Column> _columnsSocialPlayerTable = new HashMap<String, TableInfo.Column>(12);
                // Positions 1 and 2 follow the PRIMARY KEY order (profile_ucid, ucid). If they
                // were swapped, existing files would fail validation.
                _columnsSocialPlayerTable.put("profile_ucid", new TableInfo.Column("profile_ucid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSocialPlayerTable.put("ucid", new TableInfo.Column("ucid", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSocialPlayerTable.put("handle", new TableInfo.Column("handle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSocialPlayerTable.put("avatar_url", new TableInfo.Column("avatar_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // Stored as INTEGER because SocialTypeConverters turns the relationship and
                // notification-state enums into their ordinals.
                _columnsSocialPlayerTable.put("relationship", new TableInfo.Column("relationship", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSocialPlayerTable.put("notification_state", new TableInfo.Column("notification_state", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSocialPlayerTable.put("presence", new TableInfo.Column("presence", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSocialPlayerTable.put("presence_latest_timestamp", new TableInfo.Column("presence_latest_timestamp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSocialPlayerTable.put("presence_app_title", new TableInfo.Column("presence_app_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSocialPlayerTable.put("presence_app_id", new TableInfo.Column("presence_app_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSocialPlayerTable.put("player_blocked_timestamp", new TableInfo.Column("player_blocked_timestamp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // The evidence list is stored as comma-joined text and the column is NOT NULL, so
                // an empty list is written as zero-length text, not as null.
                _columnsSocialPlayerTable.put("social_evidences", new TableInfo.Column("social_evidences", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // No foreign keys or indices are declared, so the table on disk must have none
                // either for equals to hold.
                final HashSet<TableInfo.ForeignKey> _foreignKeysSocialPlayerTable = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesSocialPlayerTable = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoSocialPlayerTable = new TableInfo("social_player_table", _columnsSocialPlayerTable, _foreignKeysSocialPlayerTable, _indicesSocialPlayerTable);
                final TableInfo _existingSocialPlayerTable = TableInfo.read(db, "social_player_table");
                if (!_infoSocialPlayerTable.equals(_existingSocialPlayerTable)) {
                    return new RoomOpenHelper.ValidationResult(false, "social_player_table(com.netflix.games.social.db.SocialPlayerEntry).\n"
                            + " Expected:\n" + _infoSocialPlayerTable + "\n"
                            + " Found:\n" + _existingSocialPlayerTable);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "5d6f2c0a3c8e4b7d9a1f0e2b6c4d8a19", "5d6f2c0a3c8e4b7d9a1f0e2b6c4d8a19");
        // SupportSQLite treats a null config.name as an in-memory database. The callback is what
        // lets the delegate above create, migrate and validate the file.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
        return config.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    @NonNull
    protected InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // There are no FTS shadow tables and no views, so the tracker watches only
        // social_player_table. Observable queries on it are re-run after writes to that table.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "social_player_table");
    }

    @Override
    public void clearAllTables() {
        // Throws when called on the main thread, unless the builder allowed main-thread queries.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // If the DELETE throws, setTransactionSuccessful is skipped, so endTransaction in the
            // finally block rolls the delete back and the exception still propagates.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `social_player_table`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // The checkpoint moves the write-ahead log into the main file so that VACUUM can
            // reclaim the freed pages. The cursor is closed at once because only the side effect
            // is needed.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction, so it is skipped when the caller already
            // holds an outer transaction on this connection.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    @NonNull
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // Keyed by the DAO interface. Room matches the listed converter classes against the
        // converters given to its builder when it initialises the database.
        _typeConvertersMap.put(SocialDao.class, SocialDao_Impl.getRequiredConverters());
        return _typeConvertersMap;
    }

    @Override
    @NonNull
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // No auto-migrations or specs are declared, so moving off version 1 relies on migrations
        // added to the builder or on destructive fallback.
        return new HashSet<Class<? extends AutoMigrationSpec>>();
    }

    @Override
    @NonNull
    public List<Migration> getAutoMigrations(@NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        return new ArrayList<Migration>();
    }

    @Override
    public SocialDao socialDao() {
        // Lock-free fast path once the DAO exists.
        if (_socialDao != null) {
            return _socialDao;
        } else {
            synchronized (this) {
                // Checked again under the lock, because another thread may have built the DAO
                // between the first check and entering the block. This keeps one instance per
                // database object.
                if (_socialDao == null) {
                    _socialDao = new SocialDao_Impl(this);
                }
                return _socialDao;
            }
        }
    }
}
