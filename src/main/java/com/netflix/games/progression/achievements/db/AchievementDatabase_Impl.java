/*
 * Supplies the Room hooks that AchievementDatabase leaves abstract. createOpenHelper provides the
 * schema SQL, runs the callbacks on create, open and destructive migration, and checks the stored
 * table against the expected one. createInvalidationTracker names the one table whose changes wake
 * the DAO's Flow queries. achievementDao lazily builds a single DAO instance shared by all
 * callers. The CREATE TABLE statement, the column map in onValidateSchema and AchievementEntry
 * must all agree, or opening the database fails validation.
 */
package com.netflix.games.progression.achievements.db;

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
 * The implementation of {@link AchievementDatabase} in the form Room's annotation processor (2.6.1)
 * generates it from the database and its entity: the build runs no annotation processing. Room
 * finds it by name (AchievementDatabase + "_Impl"); the DAO is {@link AchievementDao_Impl}.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AchievementDatabase_Impl extends AchievementDatabase {
    // Marked volatile so that the unsynchronized first read in achievementDao sees a fully built
    // DAO published by another thread.
    private volatile AchievementDao _achievementDao;

    @Override
    @NonNull
    protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
        // The delegate's version 1 must match the @Database version. The open helper compares it
        // with the version stored in the file to decide whether to create the tables or migrate
        // them.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
                // Kotlin's nullable properties have no NOT NULL here, and the others do. The
                // composite key (profile_guid, name) is what lets the DAO's REPLACE inserts
                // overwrite one achievement per profile.
                db.execSQL("CREATE TABLE IF NOT EXISTS `achievement_table` (`profile_guid` TEXT NOT NULL, `name` TEXT NOT NULL, `title` TEXT, `locked_description` TEXT, `unlocked_description` TEXT, `locked_icon_url` TEXT, `unlocked_icon_url` TEXT, `unlock_timestamp` INTEGER, `notification_timestamp` INTEGER, `remote_create_timestamp` INTEGER, `achievement_type` INTEGER NOT NULL, `stat_name` TEXT, `stat_threshold_value` INTEGER NOT NULL, `state` INTEGER NOT NULL, `unlock_retry_count` INTEGER NOT NULL, `notify_retry_count` INTEGER NOT NULL, `locked_sort_order` INTEGER NOT NULL, PRIMARY KEY(`profile_guid`, `name`))");
                // room_master_table records the identity hash that the open helper compares on
                // later opens, so it can tell whether the file holds this schema.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '150250fd9e554e363a82b01cac51efbc')");
            }

            @Override
            public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
                // Dropping the table is only half of a destructive migration. The open helper then
                // calls createAllTables, so the table returns empty.
                db.execSQL("DROP TABLE IF EXISTS `achievement_table`");
                // mCallbacks is null when the builder was given no callbacks, hence the check
                // before each loop.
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
                // mDatabase is set before the invalidation tracker starts, because the tracker
                // works on the open database.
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
                // Room's FTS sync triggers are dropped before migrating. The database declares no
                // FTS entity, and onPostMigrate has nothing to rebuild.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
            }

            @Override
            @NonNull
            public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
                // The capacity 17 matches the table's seventeen columns.
                final HashMap<String, TableInfo.Column> _columnsAchievementTable = new HashMap<String, TableInfo.Column>(17);
                // The fourth argument gives the primary key position: 1 and 2 make profile_guid
                // then name the composite key, and 0 marks a non-key column. The third argument is
                // true for NOT NULL columns.
                _columnsAchievementTable.put("profile_guid", new TableInfo.Column("profile_guid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAchievementTable.put("name", new TableInfo.Column("name", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAchievementTable.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAchievementTable.put("locked_description", new TableInfo.Column("locked_description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAchievementTable.put("unlocked_description", new TableInfo.Column("unlocked_description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAchievementTable.put("locked_icon_url", new TableInfo.Column("locked_icon_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAchievementTable.put("unlocked_icon_url", new TableInfo.Column("unlocked_icon_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAchievementTable.put("unlock_timestamp", new TableInfo.Column("unlock_timestamp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAchievementTable.put("notification_timestamp", new TableInfo.Column("notification_timestamp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAchievementTable.put("remote_create_timestamp", new TableInfo.Column("remote_create_timestamp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAchievementTable.put("achievement_type", new TableInfo.Column("achievement_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAchievementTable.put("stat_name", new TableInfo.Column("stat_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAchievementTable.put("stat_threshold_value", new TableInfo.Column("stat_threshold_value", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAchievementTable.put("state", new TableInfo.Column("state", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAchievementTable.put("unlock_retry_count", new TableInfo.Column("unlock_retry_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAchievementTable.put("notify_retry_count", new TableInfo.Column("notify_retry_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAchievementTable.put("locked_sort_order", new TableInfo.Column("locked_sort_order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysAchievementTable = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesAchievementTable = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoAchievementTable = new TableInfo("achievement_table", _columnsAchievementTable, _foreignKeysAchievementTable, _indicesAchievementTable);
                final TableInfo _existingAchievementTable = TableInfo.read(db, "achievement_table");
                // Any difference in a column's name, type, nullability or key position makes this
                // result invalid, carrying both descriptions, and Room then refuses to open the
                // database.
                if (!_infoAchievementTable.equals(_existingAchievementTable)) {
                    return new RoomOpenHelper.ValidationResult(false, "achievement_table(com.netflix.games.progression.achievements.db.AchievementEntry).\n"
                            + " Expected:\n" + _infoAchievementTable + "\n"
                            + " Found:\n" + _existingAchievementTable);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "150250fd9e554e363a82b01cac51efbc", "150250fd9e554e363a82b01cac51efbc");
        // Uses the name from the configuration, which is the file name passed to databaseBuilder.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
        return config.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    @NonNull
    protected InvalidationTracker createInvalidationTracker() {
        // The maps are empty because there are no FTS shadow tables or views.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // achievement_table is the only table tracked, so every DAO Flow re-queries on any write
        // to it.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "achievement_table");
    }

    @Override
    public void clearAllTables() {
        // Throws on the main thread unless the builder allowed main-thread queries.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `achievement_table`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // The checkpoint and VACUUM run after the transaction ends. VACUUM is skipped while
            // any outer transaction is open, because SQLite rejects VACUUM inside one.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    @NonNull
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Declares the type converters the DAO needs, as AchievementDao_Impl lists them, so Room
        // can match them at build time.
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(AchievementDao.class, AchievementDao_Impl.getRequiredConverters());
        return _typeConvertersMap;
    }

    @Override
    @NonNull
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // No auto-migration specs exist, since there is only schema version 1.
        return new HashSet<Class<? extends AutoMigrationSpec>>();
    }

    @Override
    @NonNull
    public List<Migration> getAutoMigrations(@NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // No auto-migrations are returned. A schema change would need a migration or a destructive
        // fallback.
        return new ArrayList<Migration>();
    }

    @Override
    public AchievementDao achievementDao() {
        // Double-checked locking: the fast path skips the lock once the DAO exists, and the second
        // check inside the lock stops two threads from each building one.
        if (_achievementDao != null) {
            return _achievementDao;
        } else {
            synchronized (this) {
                if (_achievementDao == null) {
                    _achievementDao = new AchievementDao_Impl(this);
                }
                return _achievementDao;
            }
        }
    }
}
