/*
 * Stores and reads social player records in the social_player_table SQLite table through a Room
 * database. Writes bind a SocialPlayerEntry into an INSERT OR REPLACE statement. Reads take a
 * pooled RoomSQLiteQuery and bind its arguments. They then either run once on a coroutine through
 * CoroutinesRoom.execute or become a Flow through CoroutinesRoom.createFlow, which re-runs
 * whenever the table changes. Every read decodes cursor rows with the same column mapping, using
 * the shared converters and the presence string helpers, so write encoding and read decoding must
 * stay in step. Higher-level operations hand this DAO to SocialDao.DefaultImpls, and those that
 * change data run inside one Room transaction.
 */
package com.netflix.games.social.db;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.netflix.games.social.PresenceStatus;
import com.netflix.games.social.SocialEventHandler;
import com.netflix.games.social.notification.SocialNotification;
import com.netflix.games.social.network.ServerSocialEntry;
import com.netflix.games.social.ui.models.SocialPlayer;
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.Flow;

/**
 * Implements SocialDao over a single RoomDatabase. The three fields are set once, at construction
 * or declaration, and are shared by every query, by the insertion adapter and by the anonymous
 * callables, which reach them through SocialDao_Impl.this.
 */
@SuppressWarnings("unchecked")
public final class SocialDao_Impl implements SocialDao {
    /**
     * Encodes the relationship and notification-state enums as integers, and the social evidence
     * list as one string column, then decodes them on read. The same instance serves the insert
     * binding and every cursor mapping. A change to one direction must be matched in the other, or
     * stored rows will decode differently.
     */
    final SocialTypeConverters __socialTypeConverters = new SocialTypeConverters();

    /**
     * The database that every query, insert and transaction runs against. The Flow-returning
     * methods also pass it to CoroutinesRoom.createFlow, which watches it for writes to
     * social_player_table to decide when to re-run a query.
     */
    final RoomDatabase __db;

    /**
     * Built once in the constructor and used only by insertEntry. It holds the INSERT OR REPLACE
     * statement below and binds one SocialPlayerEntry for each insert.
     */
    private final EntityInsertionAdapter __insertionAdapterOfSocialPlayerEntry;

    /**
     * Only stores the database and builds the insertion adapter. Nothing is queried or written
     * here, so constructing the DAO does not touch the stored data.
     */
    public SocialDao_Impl(@NonNull RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        this.__insertionAdapterOfSocialPlayerEntry = new EntityInsertionAdapter(roomDatabase) {
            @Override
            @NonNull
            public final String createQuery() {
                // INSERT OR REPLACE removes a row that conflicts with an existing key and writes
                // the new row in its place. Re-inserting a player therefore overwrites all twelve
                // columns, and any nullable field that is null in the new entry becomes NULL. The
                // twelve placeholders are filled by position, in the column order listed here.
                return "INSERT OR REPLACE INTO `social_player_table` (`profile_ucid`,`ucid`,`handle`,`avatar_url`,`relationship`,`notification_state`,`presence`,`presence_latest_timestamp`,`presence_app_title`,`presence_app_id`,`player_blocked_timestamp`,`social_evidences`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public final void bind(@NonNull SupportSQLiteStatement supportSQLiteStatement, @NonNull Object obj) {
                // The adapter hands entities in as Object. The cast means anything other than a
                // SocialPlayerEntry fails with ClassCastException before any column is bound.
                bindEntry(supportSQLiteStatement, (SocialPlayerEntry) obj);
            }

            // Binds the entry's columns in the order of the INSERT statement above.
            public final void bindEntry(@NonNull SupportSQLiteStatement supportSQLiteStatement, @NonNull SocialPlayerEntry socialPlayerEntry) {
                // Placeholder indexes start at 1. The two id columns are bound with no null check,
                // unlike the optional columns below, so the entry must carry non-null values for
                // both.
                supportSQLiteStatement.bindString(1, socialPlayerEntry.getProfileUcid());
                supportSQLiteStatement.bindString(2, socialPlayerEntry.getUcid());
                // An absent optional field is bound as SQL NULL. The readers turn NULL back into
                // null through cursor.isNull, so the missing value survives a write and a read.
                // The same pattern repeats for the avatar, timestamps, app title and app id.
                if (socialPlayerEntry.getHandle() == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, socialPlayerEntry.getHandle());
                }
                if (socialPlayerEntry.getAvatarUrl() == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, socialPlayerEntry.getAvatarUrl());
                }
                // Relationship and notification state are stored as integers produced by the
                // converters. The readers decode them with toSocialPlayerState and
                // toSocialNotificationState, and a relationship that decodes to null makes those
                // reads throw.
                supportSQLiteStatement.bindLong(5, SocialDao_Impl.this.__socialTypeConverters.fromSocialPlayerState(socialPlayerEntry.getRelationship()));
                supportSQLiteStatement.bindLong(6, SocialDao_Impl.this.__socialTypeConverters.fromSocialNotificationState(socialPlayerEntry.getNotificationState()));
                // Presence is stored as the constant's name, so the column holds ONLINE or
                // OFFLINE. __PresenceStatus_enumToString throws for any other constant, which
                // aborts the insert before the statement runs.
                supportSQLiteStatement.bindString(7, SocialDao_Impl.this.__PresenceStatus_enumToString(socialPlayerEntry.getPresence()));
                // The timestamp is a boxed Long, so null stays distinct from zero: null becomes
                // SQL NULL, while 0L is stored as the number 0.
                if (socialPlayerEntry.getPresenceLatestTimestamp() == null) {
                    supportSQLiteStatement.bindNull(8);
                } else {
                    supportSQLiteStatement.bindLong(8, socialPlayerEntry.getPresenceLatestTimestamp());
                }
                if (socialPlayerEntry.getPresenceAppTitle() == null) {
                    supportSQLiteStatement.bindNull(9);
                } else {
                    supportSQLiteStatement.bindString(9, socialPlayerEntry.getPresenceAppTitle());
                }
                if (socialPlayerEntry.getPresenceAppId() == null) {
                    supportSQLiteStatement.bindNull(10);
                } else {
                    // The app id is an Integer unboxed with intValue and widened to long for
                    // bindLong. Readers fetch it back with getInt, which returns the same number
                    // for any value that fitted in an int.
                    supportSQLiteStatement.bindLong(10, socialPlayerEntry.getPresenceAppId().intValue());
                }
                if (socialPlayerEntry.getPlayerBlockedTimestamp() == null) {
                    supportSQLiteStatement.bindNull(11);
                } else {
                    supportSQLiteStatement.bindLong(11, socialPlayerEntry.getPlayerBlockedTimestamp());
                }
                // The evidence list is flattened into a single string by toSocialEvidenceList and
                // bound with bindString, with no null check. Readers rebuild the list from that
                // string with fromSocialEvidenceList.
                supportSQLiteStatement.bindString(12, SocialDao_Impl.this.__socialTypeConverters.toSocialEvidenceList(socialPlayerEntry.getSocialEvidences()));
            }
        };
    }

    /**
     * Tells Room that this DAO needs no type converters supplied from outside. The converters it
     * uses come from the field created inline above.
     */
    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    /**
     * Maps each presence constant to its exact name, for example ONLINE to "ONLINE". It must stay
     * the inverse of __PresenceStatus_stringToEnum, because that method is how the presence column
     * is read back.
     */
    public String __PresenceStatus_enumToString(@NonNull PresenceStatus presenceStatus) {
        switch (presenceStatus) {
            case ONLINE:
                return "ONLINE";
            case OFFLINE:
                return "OFFLINE";
            default:
                // Reached only by a constant outside the two listed cases. The exception message
                // carries the value, so the insert that failed can be traced to its presence.
                throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + presenceStatus);
        }
    }

    /**
     * Matches the stored text exactly and case-sensitively. "OFFLINE" gives OFFLINE. "offline" or
     * any other text throws IllegalArgumentException, and a null value fails with
     * NullPointerException at value.equals.
     */
    public PresenceStatus __PresenceStatus_stringToEnum(@NonNull String value) {
        if (value.equals("OFFLINE")) {
            return PresenceStatus.OFFLINE;
        }
        if (value.equals("ONLINE")) {
            return PresenceStatus.ONLINE;
        }
        throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + value);
    }

    /**
     * Reads every row of the table for all profiles, with no filter. CoroutinesRoom.execute with
     * inTransaction set to false runs the callable away from the caller's thread and resumes the
     * continuation with the list, which is empty when the table has no rows.
     */
    @Override
    public final Object getAll(Continuation<? super List<SocialPlayerEntry>> continuation) {
        // Takes a query object from Room's shared pool, with zero arguments. It must be released
        // exactly once, which the finally block in call does after the cursor has been read.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM social_player_table ", 0);
        final CancellationSignal cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(this.__db, false, cancellationSignal, new Callable<List<SocialPlayerEntry>>() {
            @Override
            @NonNull
            public final List<SocialPlayerEntry> call() throws Exception {
                // Runs the query directly against the database. The false argument means the
                // cursor is used as returned rather than first copied into memory.
                Cursor cursor = DBUtil.query(SocialDao_Impl.this.__db, query, false, null);
                try {
                    // Column positions are resolved once by name, before the loop, so the row
                    // mapping does not depend on the column order of SELECT *.
                    // getColumnIndexOrThrow throws IllegalArgumentException if a column is
                    // missing, which fails the whole read rather than returning partial entries.
                    int profileUcidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "profile_ucid");
                    int ucidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ucid");
                    int handleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "handle");
                    int avatarUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "avatar_url");
                    int relationshipIndex = CursorUtil.getColumnIndexOrThrow(cursor, "relationship");
                    int notificationStateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "notification_state");
                    int presenceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "presence");
                    int presenceLatestTimestampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "presence_latest_timestamp");
                    int presenceAppTitleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "presence_app_title");
                    int presenceAppIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "presence_app_id");
                    int playerBlockedTimestampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "player_blocked_timestamp");
                    int socialEvidencesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "social_evidences");
                    // Sized to the row count so the list does not grow while rows are added. A
                    // table with no rows gives an empty list, never null.
                    List<SocialPlayerEntry> entries = new ArrayList<>(cursor.getCount());
                    // The cursor starts before the first row, so moveToNext visits each row once
                    // in cursor order, and an empty result skips the loop entirely.
                    while (cursor.moveToNext()) {
                        String profileUcid = cursor.getString(profileUcidIndex);
                        String ucid = cursor.getString(ucidIndex);
                        // Optional columns are tested with isNull so that a SQL NULL maps to a
                        // Java null. Every nullable field below follows the same pattern.
                        String handle = cursor.isNull(handleIndex) ? null : cursor.getString(handleIndex);
                        String avatarUrl = cursor.isNull(avatarUrlIndex) ? null : cursor.getString(avatarUrlIndex);
                        // The stored integer is turned back into a relationship. If the converter
                        // yields null, the IllegalStateException below aborts the whole read, and
                        // the finally block still closes the cursor. No entry is built without a
                        // relationship.
                        SocialRelationship relationship = SocialDao_Impl.this.__socialTypeConverters.toSocialPlayerState(cursor.getInt(relationshipIndex));
                        if (relationship == null) {
                            throw new IllegalStateException("Expected non-null com.netflix.games.social.db.SocialRelationship, but it was null.");
                        }
                        SocialNotificationState notificationState = SocialDao_Impl.this.__socialTypeConverters.toSocialNotificationState(cursor.getInt(notificationStateIndex));
                        // Presence text is parsed strictly, so a row holding anything other than
                        // ONLINE or OFFLINE throws and ends the read.
                        PresenceStatus presence = SocialDao_Impl.this.__PresenceStatus_stringToEnum(cursor.getString(presenceIndex));
                        // Numeric optional columns are boxed only when present. A NULL column
                        // therefore stays null instead of reading as 0 from getLong or getInt.
                        Long presenceLatestTimestamp = cursor.isNull(presenceLatestTimestampIndex) ? null : Long.valueOf(cursor.getLong(presenceLatestTimestampIndex));
                        String presenceAppTitle = cursor.isNull(presenceAppTitleIndex) ? null : cursor.getString(presenceAppTitleIndex);
                        Integer presenceAppId = cursor.isNull(presenceAppIdIndex) ? null : Integer.valueOf(cursor.getInt(presenceAppIdIndex));
                        Long playerBlockedTimestamp = cursor.isNull(playerBlockedTimestampIndex) ? null : Long.valueOf(cursor.getLong(playerBlockedTimestampIndex));
                        List<SocialEvidence> socialEvidences = SocialDao_Impl.this.__socialTypeConverters.fromSocialEvidenceList(cursor.getString(socialEvidencesIndex));
                        // The constructor takes the twelve values in the table's column order, the
                        // same order as the INSERT statement's column list.
                        entries.add(new SocialPlayerEntry(profileUcid, ucid, handle, avatarUrl, relationship, notificationState, presence, presenceLatestTimestamp, presenceAppTitle, presenceAppId, playerBlockedTimestamp, socialEvidences));
                    }
                    return entries;
                } finally {
                    // Runs whether the read succeeded or threw. The cursor is closed and the query
                    // is returned to the pool, so neither may be used after call returns.
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }

    /**
     * Uses the same row mapping as getAll, limited to rows whose profile_ucid equals the given id.
     * A profile with no rows yields an empty list.
     */
    @Override
    public final Object getAllEntries(String profileUcid, Continuation<? super List<SocialPlayerEntry>> continuation) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM social_player_table WHERE profile_ucid = ? ", 1);
        // The profile id fills the only placeholder, index 1. It is bound here, when the method is
        // called, before the callable runs.
        query.bindString(1, profileUcid);
        final CancellationSignal cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(this.__db, false, cancellationSignal, new Callable<List<SocialPlayerEntry>>() {
            @Override
            @NonNull
            public final List<SocialPlayerEntry> call() throws Exception {
                Cursor cursor = DBUtil.query(SocialDao_Impl.this.__db, query, false, null);
                try {
                    int profileUcidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "profile_ucid");
                    int ucidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ucid");
                    int handleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "handle");
                    int avatarUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "avatar_url");
                    int relationshipIndex = CursorUtil.getColumnIndexOrThrow(cursor, "relationship");
                    int notificationStateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "notification_state");
                    int presenceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "presence");
                    int presenceLatestTimestampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "presence_latest_timestamp");
                    int presenceAppTitleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "presence_app_title");
                    int presenceAppIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "presence_app_id");
                    int playerBlockedTimestampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "player_blocked_timestamp");
                    int socialEvidencesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "social_evidences");
                    List<SocialPlayerEntry> entries = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String profileUcid = cursor.getString(profileUcidIndex);
                        String ucid = cursor.getString(ucidIndex);
                        String handle = cursor.isNull(handleIndex) ? null : cursor.getString(handleIndex);
                        String avatarUrl = cursor.isNull(avatarUrlIndex) ? null : cursor.getString(avatarUrlIndex);
                        SocialRelationship relationship = SocialDao_Impl.this.__socialTypeConverters.toSocialPlayerState(cursor.getInt(relationshipIndex));
                        if (relationship == null) {
                            throw new IllegalStateException("Expected non-null com.netflix.games.social.db.SocialRelationship, but it was null.");
                        }
                        SocialNotificationState notificationState = SocialDao_Impl.this.__socialTypeConverters.toSocialNotificationState(cursor.getInt(notificationStateIndex));
                        PresenceStatus presence = SocialDao_Impl.this.__PresenceStatus_stringToEnum(cursor.getString(presenceIndex));
                        Long presenceLatestTimestamp = cursor.isNull(presenceLatestTimestampIndex) ? null : Long.valueOf(cursor.getLong(presenceLatestTimestampIndex));
                        String presenceAppTitle = cursor.isNull(presenceAppTitleIndex) ? null : cursor.getString(presenceAppTitleIndex);
                        Integer presenceAppId = cursor.isNull(presenceAppIdIndex) ? null : Integer.valueOf(cursor.getInt(presenceAppIdIndex));
                        Long playerBlockedTimestamp = cursor.isNull(playerBlockedTimestampIndex) ? null : Long.valueOf(cursor.getLong(playerBlockedTimestampIndex));
                        List<SocialEvidence> socialEvidences = SocialDao_Impl.this.__socialTypeConverters.fromSocialEvidenceList(cursor.getString(socialEvidencesIndex));
                        entries.add(new SocialPlayerEntry(profileUcid, ucid, handle, avatarUrl, relationship, notificationState, presence, presenceLatestTimestamp, presenceAppTitle, presenceAppId, playerBlockedTimestamp, socialEvidences));
                    }
                    return entries;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }

    /**
     * Builds the SQL at call time because the IN list needs one placeholder for each requested
     * relationship. For two relationships the text ends in relationship IN (?,?) and the query
     * takes 3 arguments: the profile id binds at 1 and the relationships at 2 and 3.
     */
    @Override
    public final Object getEntriesByRelationship(String profileUcid, List<? extends SocialRelationship> relationships, Continuation<? super List<SocialPlayerEntry>> continuation) {
        StringBuilder b = StringUtil.newStringBuilder();
        b.append("SELECT * FROM social_player_table WHERE profile_ucid = ");
        b.append("?");
        b.append(" AND relationship IN (");
        int size = relationships.size();
        // Appends size comma-separated question marks. With an empty list, no placeholder is
        // appended.
        StringUtil.appendPlaceholders(b, size);
        b.append(")");
        // size + 1 counts the profile placeholder plus one for each relationship. It must equal
        // the number of question marks in the text.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire(b.toString(), size + 1);
        query.bindString(1, profileUcid);
        int i = 2;
        Iterator<? extends SocialRelationship> it = relationships.iterator();
        while (it.hasNext()) {
            // Each relationship is encoded by the same converter used when writing the column, so
            // the integers compared here match the stored ones. Binding follows the list's
            // iteration order, starting at index 2. A duplicate only repeats a value inside IN and
            // does not duplicate any row.
            query.bindLong(i, this.__socialTypeConverters.fromSocialPlayerState(it.next()));
            i++;
        }
        final CancellationSignal cancellationSignal = DBUtil.createCancellationSignal();
        // Runs once and returns the matching rows. Unlike the Flow-returning methods, it does not
        // report later changes to the table.
        return CoroutinesRoom.execute(this.__db, false, cancellationSignal, new Callable<List<SocialPlayerEntry>>() {
            @Override
            @NonNull
            public final List<SocialPlayerEntry> call() throws Exception {
                Cursor cursor = DBUtil.query(SocialDao_Impl.this.__db, query, false, null);
                try {
                    int profileUcidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "profile_ucid");
                    int ucidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ucid");
                    int handleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "handle");
                    int avatarUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "avatar_url");
                    int relationshipIndex = CursorUtil.getColumnIndexOrThrow(cursor, "relationship");
                    int notificationStateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "notification_state");
                    int presenceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "presence");
                    int presenceLatestTimestampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "presence_latest_timestamp");
                    int presenceAppTitleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "presence_app_title");
                    int presenceAppIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "presence_app_id");
                    int playerBlockedTimestampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "player_blocked_timestamp");
                    int socialEvidencesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "social_evidences");
                    List<SocialPlayerEntry> entries = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String profileUcid = cursor.getString(profileUcidIndex);
                        String ucid = cursor.getString(ucidIndex);
                        String handle = cursor.isNull(handleIndex) ? null : cursor.getString(handleIndex);
                        String avatarUrl = cursor.isNull(avatarUrlIndex) ? null : cursor.getString(avatarUrlIndex);
                        SocialRelationship relationship = SocialDao_Impl.this.__socialTypeConverters.toSocialPlayerState(cursor.getInt(relationshipIndex));
                        if (relationship == null) {
                            throw new IllegalStateException("Expected non-null com.netflix.games.social.db.SocialRelationship, but it was null.");
                        }
                        SocialNotificationState notificationState = SocialDao_Impl.this.__socialTypeConverters.toSocialNotificationState(cursor.getInt(notificationStateIndex));
                        PresenceStatus presence = SocialDao_Impl.this.__PresenceStatus_stringToEnum(cursor.getString(presenceIndex));
                        Long presenceLatestTimestamp = cursor.isNull(presenceLatestTimestampIndex) ? null : Long.valueOf(cursor.getLong(presenceLatestTimestampIndex));
                        String presenceAppTitle = cursor.isNull(presenceAppTitleIndex) ? null : cursor.getString(presenceAppTitleIndex);
                        Integer presenceAppId = cursor.isNull(presenceAppIdIndex) ? null : Integer.valueOf(cursor.getInt(presenceAppIdIndex));
                        Long playerBlockedTimestamp = cursor.isNull(playerBlockedTimestampIndex) ? null : Long.valueOf(cursor.getLong(playerBlockedTimestampIndex));
                        List<SocialEvidence> socialEvidences = SocialDao_Impl.this.__socialTypeConverters.fromSocialEvidenceList(cursor.getString(socialEvidencesIndex));
                        entries.add(new SocialPlayerEntry(profileUcid, ucid, handle, avatarUrl, relationship, notificationState, presence, presenceLatestTimestamp, presenceAppTitle, presenceAppId, playerBlockedTimestamp, socialEvidences));
                    }
                    return entries;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }

    /**
     * Returns a Flow instead of suspending. CoroutinesRoom.createFlow runs call when the flow is
     * collected and again after each write to social_player_table, emitting a fresh list each
     * time. The single relationship is bound into IN (?), which acts as an equality test.
     */
    @Override
    public final Flow<List<SocialPlayerEntry>> getEntriesByRelationshipFlow(String profileUcid, SocialRelationship socialRelationship) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM social_player_table WHERE profile_ucid = ? and relationship IN (?)", 2);
        query.bindString(1, profileUcid);
        // Encoded with the write-side converter, so the integer compared matches what insertEntry
        // stored for that relationship.
        query.bindLong(2, this.__socialTypeConverters.fromSocialPlayerState(socialRelationship));
        // The flow watches only the tables named in this array. Writes to any other table do not
        // re-run the query.
        return CoroutinesRoom.createFlow(this.__db, false, new String[]{"social_player_table"}, new Callable<List<SocialPlayerEntry>>() {
            // The flow re-runs the query, so it is only released once the callable is collected.
            @Override
            public final void finalize() {
                query.release();
            }

            @Override
            @NonNull
            public final List<SocialPlayerEntry> call() throws Exception {
                Cursor cursor = DBUtil.query(SocialDao_Impl.this.__db, query, false, null);
                try {
                    int profileUcidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "profile_ucid");
                    int ucidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ucid");
                    int handleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "handle");
                    int avatarUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "avatar_url");
                    int relationshipIndex = CursorUtil.getColumnIndexOrThrow(cursor, "relationship");
                    int notificationStateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "notification_state");
                    int presenceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "presence");
                    int presenceLatestTimestampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "presence_latest_timestamp");
                    int presenceAppTitleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "presence_app_title");
                    int presenceAppIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "presence_app_id");
                    int playerBlockedTimestampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "player_blocked_timestamp");
                    int socialEvidencesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "social_evidences");
                    List<SocialPlayerEntry> entries = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String profileUcid = cursor.getString(profileUcidIndex);
                        String ucid = cursor.getString(ucidIndex);
                        String handle = cursor.isNull(handleIndex) ? null : cursor.getString(handleIndex);
                        String avatarUrl = cursor.isNull(avatarUrlIndex) ? null : cursor.getString(avatarUrlIndex);
                        SocialRelationship relationship = SocialDao_Impl.this.__socialTypeConverters.toSocialPlayerState(cursor.getInt(relationshipIndex));
                        if (relationship == null) {
                            throw new IllegalStateException("Expected non-null com.netflix.games.social.db.SocialRelationship, but it was null.");
                        }
                        SocialNotificationState notificationState = SocialDao_Impl.this.__socialTypeConverters.toSocialNotificationState(cursor.getInt(notificationStateIndex));
                        PresenceStatus presence = SocialDao_Impl.this.__PresenceStatus_stringToEnum(cursor.getString(presenceIndex));
                        Long presenceLatestTimestamp = cursor.isNull(presenceLatestTimestampIndex) ? null : Long.valueOf(cursor.getLong(presenceLatestTimestampIndex));
                        String presenceAppTitle = cursor.isNull(presenceAppTitleIndex) ? null : cursor.getString(presenceAppTitleIndex);
                        Integer presenceAppId = cursor.isNull(presenceAppIdIndex) ? null : Integer.valueOf(cursor.getInt(presenceAppIdIndex));
                        Long playerBlockedTimestamp = cursor.isNull(playerBlockedTimestampIndex) ? null : Long.valueOf(cursor.getLong(playerBlockedTimestampIndex));
                        List<SocialEvidence> socialEvidences = SocialDao_Impl.this.__socialTypeConverters.fromSocialEvidenceList(cursor.getString(socialEvidencesIndex));
                        entries.add(new SocialPlayerEntry(profileUcid, ucid, handle, avatarUrl, relationship, notificationState, presence, presenceLatestTimestamp, presenceAppTitle, presenceAppId, playerBlockedTimestamp, socialEvidences));
                    }
                    return entries;
                } finally {
                    cursor.close();
                }
            }
        });
    }

    /**
     * Looks up one player by profile id and player id. Only the first row of the result is mapped,
     * and when nothing matches the continuation resumes with null.
     */
    @Override
    public final Object getEntry(String profileUcid, String ucid, Continuation<? super SocialPlayerEntry> continuation) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM social_player_table WHERE profile_ucid = ? and ucid = ?", 2);
        query.bindString(1, profileUcid);
        query.bindString(2, ucid);
        final CancellationSignal cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(this.__db, false, cancellationSignal, new Callable<SocialPlayerEntry>() {
            @Override
            @Nullable
            public final SocialPlayerEntry call() throws Exception {
                Cursor cursor = DBUtil.query(SocialDao_Impl.this.__db, query, false, null);
                try {
                    int profileUcidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "profile_ucid");
                    int ucidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ucid");
                    int handleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "handle");
                    int avatarUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "avatar_url");
                    int relationshipIndex = CursorUtil.getColumnIndexOrThrow(cursor, "relationship");
                    int notificationStateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "notification_state");
                    int presenceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "presence");
                    int presenceLatestTimestampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "presence_latest_timestamp");
                    int presenceAppTitleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "presence_app_title");
                    int presenceAppIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "presence_app_id");
                    int playerBlockedTimestampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "player_blocked_timestamp");
                    int socialEvidencesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "social_evidences");
                    SocialPlayerEntry socialPlayerEntry = null;
                    // moveToFirst returns false on an empty result, which leaves the entry null.
                    // Any rows after the first are ignored.
                    if (cursor.moveToFirst()) {
                        String profileUcid = cursor.getString(profileUcidIndex);
                        String ucid = cursor.getString(ucidIndex);
                        String handle = cursor.isNull(handleIndex) ? null : cursor.getString(handleIndex);
                        String avatarUrl = cursor.isNull(avatarUrlIndex) ? null : cursor.getString(avatarUrlIndex);
                        SocialRelationship relationship = SocialDao_Impl.this.__socialTypeConverters.toSocialPlayerState(cursor.getInt(relationshipIndex));
                        if (relationship == null) {
                            throw new IllegalStateException("Expected non-null com.netflix.games.social.db.SocialRelationship, but it was null.");
                        }
                        SocialNotificationState notificationState = SocialDao_Impl.this.__socialTypeConverters.toSocialNotificationState(cursor.getInt(notificationStateIndex));
                        PresenceStatus presence = SocialDao_Impl.this.__PresenceStatus_stringToEnum(cursor.getString(presenceIndex));
                        Long presenceLatestTimestamp = cursor.isNull(presenceLatestTimestampIndex) ? null : Long.valueOf(cursor.getLong(presenceLatestTimestampIndex));
                        String presenceAppTitle = cursor.isNull(presenceAppTitleIndex) ? null : cursor.getString(presenceAppTitleIndex);
                        Integer presenceAppId = cursor.isNull(presenceAppIdIndex) ? null : Integer.valueOf(cursor.getInt(presenceAppIdIndex));
                        Long playerBlockedTimestamp = cursor.isNull(playerBlockedTimestampIndex) ? null : Long.valueOf(cursor.getLong(playerBlockedTimestampIndex));
                        List<SocialEvidence> socialEvidences = SocialDao_Impl.this.__socialTypeConverters.fromSocialEvidenceList(cursor.getString(socialEvidencesIndex));
                        socialPlayerEntry = new SocialPlayerEntry(profileUcid, ucid, handle, avatarUrl, relationship, notificationState, presence, presenceLatestTimestamp, presenceAppTitle, presenceAppId, playerBlockedTimestamp, socialEvidences);
                    }
                    // Null here means no row matched. The cursor and the query are still cleaned
                    // up in finally either way.
                    return socialPlayerEntry;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }

    /**
     * Emits the first row whose handle matches within the given profile, or null when none does.
     * It re-emits after every write to social_player_table, so the value can change from an entry
     * to null if the row is removed or its handle changes.
     */
    @Override
    public final Flow<SocialPlayerEntry> getEntryByHandleFlow(String profileUcid, String handle) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM social_player_table WHERE profile_ucid = ? and handle = ?", 2);
        query.bindString(1, profileUcid);
        // Matching uses SQL equality, so text must match exactly. A row whose handle column is
        // NULL never satisfies handle = ?.
        query.bindString(2, handle);
        return CoroutinesRoom.createFlow(this.__db, false, new String[]{"social_player_table"}, new Callable<SocialPlayerEntry>() {
            @Override
            public final void finalize() {
                // Releases the pooled query for this flow when its callable is finalized. call
                // itself only closes its cursor, because each re-run needs the same bound query.
                query.release();
            }

            @Override
            @Nullable
            public final SocialPlayerEntry call() throws Exception {
                Cursor cursor = DBUtil.query(SocialDao_Impl.this.__db, query, false, null);
                try {
                    int profileUcidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "profile_ucid");
                    int ucidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ucid");
                    int handleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "handle");
                    int avatarUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "avatar_url");
                    int relationshipIndex = CursorUtil.getColumnIndexOrThrow(cursor, "relationship");
                    int notificationStateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "notification_state");
                    int presenceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "presence");
                    int presenceLatestTimestampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "presence_latest_timestamp");
                    int presenceAppTitleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "presence_app_title");
                    int presenceAppIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "presence_app_id");
                    int playerBlockedTimestampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "player_blocked_timestamp");
                    int socialEvidencesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "social_evidences");
                    SocialPlayerEntry socialPlayerEntry = null;
                    // Only the first matching row is used. If several players in the profile share
                    // a handle, whichever row SQLite returns first is emitted.
                    if (cursor.moveToFirst()) {
                        String profileUcid = cursor.getString(profileUcidIndex);
                        String ucid = cursor.getString(ucidIndex);
                        String handle = cursor.isNull(handleIndex) ? null : cursor.getString(handleIndex);
                        String avatarUrl = cursor.isNull(avatarUrlIndex) ? null : cursor.getString(avatarUrlIndex);
                        SocialRelationship relationship = SocialDao_Impl.this.__socialTypeConverters.toSocialPlayerState(cursor.getInt(relationshipIndex));
                        if (relationship == null) {
                            throw new IllegalStateException("Expected non-null com.netflix.games.social.db.SocialRelationship, but it was null.");
                        }
                        SocialNotificationState notificationState = SocialDao_Impl.this.__socialTypeConverters.toSocialNotificationState(cursor.getInt(notificationStateIndex));
                        PresenceStatus presence = SocialDao_Impl.this.__PresenceStatus_stringToEnum(cursor.getString(presenceIndex));
                        Long presenceLatestTimestamp = cursor.isNull(presenceLatestTimestampIndex) ? null : Long.valueOf(cursor.getLong(presenceLatestTimestampIndex));
                        String presenceAppTitle = cursor.isNull(presenceAppTitleIndex) ? null : cursor.getString(presenceAppTitleIndex);
                        Integer presenceAppId = cursor.isNull(presenceAppIdIndex) ? null : Integer.valueOf(cursor.getInt(presenceAppIdIndex));
                        Long playerBlockedTimestamp = cursor.isNull(playerBlockedTimestampIndex) ? null : Long.valueOf(cursor.getLong(playerBlockedTimestampIndex));
                        List<SocialEvidence> socialEvidences = SocialDao_Impl.this.__socialTypeConverters.fromSocialEvidenceList(cursor.getString(socialEvidencesIndex));
                        socialPlayerEntry = new SocialPlayerEntry(profileUcid, ucid, handle, avatarUrl, relationship, notificationState, presence, presenceLatestTimestamp, presenceAppTitle, presenceAppId, playerBlockedTimestamp, socialEvidences);
                    }
                    return socialPlayerEntry;
                } finally {
                    cursor.close();
                }
            }
        });
    }

    /**
     * The Flow form of getEntry. Keyed by profile id and player id, it emits the mapped row or
     * null and repeats the lookup after each write to social_player_table. Invalidation is tracked
     * per table, not per row, so a write to any player re-runs this lookup.
     */
    @Override
    public final Flow<SocialPlayerEntry> getEntryFlow(String profileUcid, String ucid) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM social_player_table WHERE profile_ucid = ? and ucid = ?", 2);
        query.bindString(1, profileUcid);
        query.bindString(2, ucid);
        return CoroutinesRoom.createFlow(this.__db, false, new String[]{"social_player_table"}, new Callable<SocialPlayerEntry>() {
            @Override
            public final void finalize() {
                query.release();
            }

            @Override
            @Nullable
            public final SocialPlayerEntry call() throws Exception {
                Cursor cursor = DBUtil.query(SocialDao_Impl.this.__db, query, false, null);
                try {
                    int profileUcidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "profile_ucid");
                    int ucidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ucid");
                    int handleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "handle");
                    int avatarUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "avatar_url");
                    int relationshipIndex = CursorUtil.getColumnIndexOrThrow(cursor, "relationship");
                    int notificationStateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "notification_state");
                    int presenceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "presence");
                    int presenceLatestTimestampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "presence_latest_timestamp");
                    int presenceAppTitleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "presence_app_title");
                    int presenceAppIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "presence_app_id");
                    int playerBlockedTimestampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "player_blocked_timestamp");
                    int socialEvidencesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "social_evidences");
                    SocialPlayerEntry socialPlayerEntry = null;
                    // No row for the id pair gives null. A matched row is mapped exactly as in
                    // getEntry.
                    if (cursor.moveToFirst()) {
                        String profileUcid = cursor.getString(profileUcidIndex);
                        String ucid = cursor.getString(ucidIndex);
                        String handle = cursor.isNull(handleIndex) ? null : cursor.getString(handleIndex);
                        String avatarUrl = cursor.isNull(avatarUrlIndex) ? null : cursor.getString(avatarUrlIndex);
                        SocialRelationship relationship = SocialDao_Impl.this.__socialTypeConverters.toSocialPlayerState(cursor.getInt(relationshipIndex));
                        if (relationship == null) {
                            throw new IllegalStateException("Expected non-null com.netflix.games.social.db.SocialRelationship, but it was null.");
                        }
                        SocialNotificationState notificationState = SocialDao_Impl.this.__socialTypeConverters.toSocialNotificationState(cursor.getInt(notificationStateIndex));
                        PresenceStatus presence = SocialDao_Impl.this.__PresenceStatus_stringToEnum(cursor.getString(presenceIndex));
                        Long presenceLatestTimestamp = cursor.isNull(presenceLatestTimestampIndex) ? null : Long.valueOf(cursor.getLong(presenceLatestTimestampIndex));
                        String presenceAppTitle = cursor.isNull(presenceAppTitleIndex) ? null : cursor.getString(presenceAppTitleIndex);
                        Integer presenceAppId = cursor.isNull(presenceAppIdIndex) ? null : Integer.valueOf(cursor.getInt(presenceAppIdIndex));
                        Long playerBlockedTimestamp = cursor.isNull(playerBlockedTimestampIndex) ? null : Long.valueOf(cursor.getLong(playerBlockedTimestampIndex));
                        List<SocialEvidence> socialEvidences = SocialDao_Impl.this.__socialTypeConverters.fromSocialEvidenceList(cursor.getString(socialEvidencesIndex));
                        socialPlayerEntry = new SocialPlayerEntry(profileUcid, ucid, handle, avatarUrl, relationship, notificationState, presence, presenceLatestTimestamp, presenceAppTitle, presenceAppId, playerBlockedTimestamp, socialEvidences);
                    }
                    return socialPlayerEntry;
                } finally {
                    cursor.close();
                }
            }
        });
    }

    /**
     * Has no SQL of its own. SocialDao.DefaultImpls receives this instance as the DAO to work
     * through, together with the profile id and the continuation.
     */
    @Override
    public final Object getNotifications(String profileUcid, Continuation<? super List<SocialNotification>> continuation) {
        return SocialDao.DefaultImpls.getNotifications(this, profileUcid, continuation);
    }

    /**
     * The Flow form of getNotifications. Its logic also comes from SocialDao.DefaultImpls, with
     * this DAO passed in.
     */
    @Override
    public final Flow<List<SocialNotification>> getNotificationsFlow(String profileUcid) {
        return SocialDao.DefaultImpls.getNotificationsFlow(this, profileUcid);
    }

    /**
     * Selects a profile's rows that meet either of two conditions. The first is a relationship in
     * the given list with notification_state equal to the first state. The second is a
     * relationship equal to the single given relationship with notification_state equal to the
     * second state. The string is assembled at call time because the list length sets the number
     * of IN placeholders. The newline and space appends only lay out the SQL text.
     */
    @Override
    public final Object getNotificationsInternal(String profileUcid, List<? extends SocialRelationship> list, SocialNotificationState socialNotificationState, SocialRelationship socialRelationship, SocialNotificationState otherNotificationState, Continuation<? super List<SocialPlayerEntry>> continuation) {
        StringBuilder b = StringUtil.newStringBuilder();
        b.append("\n");
        b.append("        SELECT * FROM social_player_table");
        b.append("\n");
        b.append("        WHERE");
        b.append("\n");
        b.append("        profile_ucid = ");
        b.append("?");
        b.append("\n");
        b.append("        AND");
        b.append("\n");
        b.append("        ((relationship IN (");
        int size = list.size();
        // Appends one placeholder for each list entry. The parameters after the list are numbered
        // from size + 2 onward, so their indexes shift with the list length.
        StringUtil.appendPlaceholders(b, size);
        b.append(") AND notification_state = ");
        b.append("?");
        b.append(")");
        b.append("\n");
        b.append("        OR");
        b.append("\n");
        b.append("        (relationship = ");
        b.append("?");
        b.append(" AND notification_state = ");
        b.append("?");
        b.append("))");
        b.append("\n");
        b.append("    ");
        // The total number of arguments is size + 4: the profile id, one for each list entry, and
        // three single parameters.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire(b.toString(), size + 4);
        query.bindString(1, profileUcid);
        // After the loop, i equals size + 2, the same index that the next explicit bind uses for
        // the first notification state.
        int i = 2;
        Iterator<? extends SocialRelationship> it = list.iterator();
        while (it.hasNext()) {
            query.bindLong(i, this.__socialTypeConverters.fromSocialPlayerState(it.next()));
            i++;
        }
        // Worked example for a list of 2: the profile binds at 1, the relationships at 2 and 3
        // from the loop, the first state at 4, the single relationship at 5 and the second state
        // at 6. That fills size + 4 = 6 placeholders.
        query.bindLong(size + 2, this.__socialTypeConverters.fromSocialNotificationState(socialNotificationState));
        query.bindLong(size + 3, this.__socialTypeConverters.fromSocialPlayerState(socialRelationship));
        query.bindLong(size + 4, this.__socialTypeConverters.fromSocialNotificationState(otherNotificationState));
        final CancellationSignal cancellationSignal = DBUtil.createCancellationSignal();
        // Runs once. The result holds rows from both branches of the OR, each row at most once
        // because only one table is read, in the order SQLite returns them.
        return CoroutinesRoom.execute(this.__db, false, cancellationSignal, new Callable<List<SocialPlayerEntry>>() {
            @Override
            @NonNull
            public final List<SocialPlayerEntry> call() throws Exception {
                Cursor cursor = DBUtil.query(SocialDao_Impl.this.__db, query, false, null);
                try {
                    int profileUcidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "profile_ucid");
                    int ucidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ucid");
                    int handleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "handle");
                    int avatarUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "avatar_url");
                    int relationshipIndex = CursorUtil.getColumnIndexOrThrow(cursor, "relationship");
                    int notificationStateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "notification_state");
                    int presenceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "presence");
                    int presenceLatestTimestampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "presence_latest_timestamp");
                    int presenceAppTitleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "presence_app_title");
                    int presenceAppIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "presence_app_id");
                    int playerBlockedTimestampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "player_blocked_timestamp");
                    int socialEvidencesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "social_evidences");
                    List<SocialPlayerEntry> entries = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String profileUcid = cursor.getString(profileUcidIndex);
                        String ucid = cursor.getString(ucidIndex);
                        String handle = cursor.isNull(handleIndex) ? null : cursor.getString(handleIndex);
                        String avatarUrl = cursor.isNull(avatarUrlIndex) ? null : cursor.getString(avatarUrlIndex);
                        SocialRelationship relationship = SocialDao_Impl.this.__socialTypeConverters.toSocialPlayerState(cursor.getInt(relationshipIndex));
                        if (relationship == null) {
                            throw new IllegalStateException("Expected non-null com.netflix.games.social.db.SocialRelationship, but it was null.");
                        }
                        SocialNotificationState notificationState = SocialDao_Impl.this.__socialTypeConverters.toSocialNotificationState(cursor.getInt(notificationStateIndex));
                        PresenceStatus presence = SocialDao_Impl.this.__PresenceStatus_stringToEnum(cursor.getString(presenceIndex));
                        Long presenceLatestTimestamp = cursor.isNull(presenceLatestTimestampIndex) ? null : Long.valueOf(cursor.getLong(presenceLatestTimestampIndex));
                        String presenceAppTitle = cursor.isNull(presenceAppTitleIndex) ? null : cursor.getString(presenceAppTitleIndex);
                        Integer presenceAppId = cursor.isNull(presenceAppIdIndex) ? null : Integer.valueOf(cursor.getInt(presenceAppIdIndex));
                        Long playerBlockedTimestamp = cursor.isNull(playerBlockedTimestampIndex) ? null : Long.valueOf(cursor.getLong(playerBlockedTimestampIndex));
                        List<SocialEvidence> socialEvidences = SocialDao_Impl.this.__socialTypeConverters.fromSocialEvidenceList(cursor.getString(socialEvidencesIndex));
                        entries.add(new SocialPlayerEntry(profileUcid, ucid, handle, avatarUrl, relationship, notificationState, presence, presenceLatestTimestamp, presenceAppTitle, presenceAppId, playerBlockedTimestamp, socialEvidences));
                    }
                    return entries;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }

    /**
     * The Flow version of getNotificationsInternal, with identical SQL and argument numbering. The
     * list is read once when the query is built, so later changes to the caller's list do not
     * alter what the flow queries again.
     */
    @Override
    public final Flow<List<SocialPlayerEntry>> getNotificationsInternalFlow(String profileUcid, List<? extends SocialRelationship> list, SocialNotificationState socialNotificationState, SocialRelationship socialRelationship, SocialNotificationState otherNotificationState) {
        StringBuilder b = StringUtil.newStringBuilder();
        b.append("\n");
        b.append("        SELECT * FROM social_player_table");
        b.append("\n");
        b.append("        WHERE");
        b.append("\n");
        b.append("        profile_ucid = ");
        b.append("?");
        b.append("\n");
        b.append("        AND");
        b.append("\n");
        b.append("        ((relationship IN (");
        int size = list.size();
        StringUtil.appendPlaceholders(b, size);
        b.append(") AND notification_state = ");
        b.append("?");
        b.append(")");
        b.append("\n");
        b.append("        OR");
        b.append("\n");
        b.append("        (relationship = ");
        b.append("?");
        b.append(" AND notification_state = ");
        b.append("?");
        b.append("))");
        b.append("\n");
        b.append("    ");
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire(b.toString(), size + 4);
        query.bindString(1, profileUcid);
        int i = 2;
        Iterator<? extends SocialRelationship> it = list.iterator();
        while (it.hasNext()) {
            query.bindLong(i, this.__socialTypeConverters.fromSocialPlayerState(it.next()));
            i++;
        }
        query.bindLong(size + 2, this.__socialTypeConverters.fromSocialNotificationState(socialNotificationState));
        query.bindLong(size + 3, this.__socialTypeConverters.fromSocialPlayerState(socialRelationship));
        query.bindLong(size + 4, this.__socialTypeConverters.fromSocialNotificationState(otherNotificationState));
        // Watches social_player_table, so any write to it re-runs the OR query and emits the new
        // list. The bound arguments stay as they were when the flow was created.
        return CoroutinesRoom.createFlow(this.__db, false, new String[]{"social_player_table"}, new Callable<List<SocialPlayerEntry>>() {
            @Override
            public final void finalize() {
                query.release();
            }

            @Override
            @NonNull
            public final List<SocialPlayerEntry> call() throws Exception {
                Cursor cursor = DBUtil.query(SocialDao_Impl.this.__db, query, false, null);
                try {
                    int profileUcidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "profile_ucid");
                    int ucidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ucid");
                    int handleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "handle");
                    int avatarUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "avatar_url");
                    int relationshipIndex = CursorUtil.getColumnIndexOrThrow(cursor, "relationship");
                    int notificationStateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "notification_state");
                    int presenceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "presence");
                    int presenceLatestTimestampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "presence_latest_timestamp");
                    int presenceAppTitleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "presence_app_title");
                    int presenceAppIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "presence_app_id");
                    int playerBlockedTimestampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "player_blocked_timestamp");
                    int socialEvidencesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "social_evidences");
                    List<SocialPlayerEntry> entries = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String profileUcid = cursor.getString(profileUcidIndex);
                        String ucid = cursor.getString(ucidIndex);
                        String handle = cursor.isNull(handleIndex) ? null : cursor.getString(handleIndex);
                        String avatarUrl = cursor.isNull(avatarUrlIndex) ? null : cursor.getString(avatarUrlIndex);
                        SocialRelationship relationship = SocialDao_Impl.this.__socialTypeConverters.toSocialPlayerState(cursor.getInt(relationshipIndex));
                        if (relationship == null) {
                            throw new IllegalStateException("Expected non-null com.netflix.games.social.db.SocialRelationship, but it was null.");
                        }
                        SocialNotificationState notificationState = SocialDao_Impl.this.__socialTypeConverters.toSocialNotificationState(cursor.getInt(notificationStateIndex));
                        PresenceStatus presence = SocialDao_Impl.this.__PresenceStatus_stringToEnum(cursor.getString(presenceIndex));
                        Long presenceLatestTimestamp = cursor.isNull(presenceLatestTimestampIndex) ? null : Long.valueOf(cursor.getLong(presenceLatestTimestampIndex));
                        String presenceAppTitle = cursor.isNull(presenceAppTitleIndex) ? null : cursor.getString(presenceAppTitleIndex);
                        Integer presenceAppId = cursor.isNull(presenceAppIdIndex) ? null : Integer.valueOf(cursor.getInt(presenceAppIdIndex));
                        Long playerBlockedTimestamp = cursor.isNull(playerBlockedTimestampIndex) ? null : Long.valueOf(cursor.getLong(playerBlockedTimestampIndex));
                        List<SocialEvidence> socialEvidences = SocialDao_Impl.this.__socialTypeConverters.fromSocialEvidenceList(cursor.getString(socialEvidencesIndex));
                        entries.add(new SocialPlayerEntry(profileUcid, ucid, handle, avatarUrl, relationship, notificationState, presence, presenceLatestTimestamp, presenceAppTitle, presenceAppId, playerBlockedTimestamp, socialEvidences));
                    }
                    return entries;
                } finally {
                    cursor.close();
                }
            }
        });
    }

    /**
     * Delegates to SocialDao.DefaultImpls with this DAO. No query or transaction is opened here.
     */
    @Override
    public final Object getSocialPlayer(String profileUcid, String ucid, Continuation<? super SocialPlayer> continuation) {
        return SocialDao.DefaultImpls.getSocialPlayer(this, profileUcid, ucid, continuation);
    }

    @Override
    public final Flow<SocialPlayer> getSocialPlayerByHandleFlow(String profileUcid, String handle) {
        return SocialDao.DefaultImpls.getSocialPlayerByHandleFlow(this, profileUcid, handle);
    }

    @Override
    public final Flow<SocialPlayer> getSocialPlayerFlow(String profileUcid, String ucid) {
        return SocialDao.DefaultImpls.getSocialPlayerFlow(this, profileUcid, ucid);
    }

    /**
     * Delegates in the same way as the methods above. The relationship argument is passed through
     * unchanged.
     */
    @Override
    public final Flow<List<SocialPlayer>> getSocialPlayersFlow(String profileUcid, SocialRelationship socialRelationship) {
        return SocialDao.DefaultImpls.getSocialPlayersFlow(this, profileUcid, socialRelationship);
    }

    /**
     * Returns a profile's rows whose notification_state equals either of the two given states.
     * Passing the same state twice works like a single equality test. The SQL is a fixed string
     * because it always has three placeholders: the profile at 1 and the states at 2 and 3.
     */
    @Override
    public final Object getUnacknowledgedNotifications(String profileUcid, SocialNotificationState socialNotificationState, SocialNotificationState otherNotificationState, Continuation<? super List<SocialPlayerEntry>> continuation) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("\n        SELECT * FROM social_player_table\n        WHERE\n        profile_ucid = ?\n        AND\n        (notification_state = ?\n        OR\n        notification_state = ?)\n    ", 3);
        query.bindString(1, profileUcid);
        query.bindLong(2, this.__socialTypeConverters.fromSocialNotificationState(socialNotificationState));
        query.bindLong(3, this.__socialTypeConverters.fromSocialNotificationState(otherNotificationState));
        final CancellationSignal cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(this.__db, false, cancellationSignal, new Callable<List<SocialPlayerEntry>>() {
            @Override
            @NonNull
            public final List<SocialPlayerEntry> call() throws Exception {
                Cursor cursor = DBUtil.query(SocialDao_Impl.this.__db, query, false, null);
                try {
                    int profileUcidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "profile_ucid");
                    int ucidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ucid");
                    int handleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "handle");
                    int avatarUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "avatar_url");
                    int relationshipIndex = CursorUtil.getColumnIndexOrThrow(cursor, "relationship");
                    int notificationStateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "notification_state");
                    int presenceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "presence");
                    int presenceLatestTimestampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "presence_latest_timestamp");
                    int presenceAppTitleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "presence_app_title");
                    int presenceAppIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "presence_app_id");
                    int playerBlockedTimestampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "player_blocked_timestamp");
                    int socialEvidencesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "social_evidences");
                    List<SocialPlayerEntry> entries = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String profileUcid = cursor.getString(profileUcidIndex);
                        String ucid = cursor.getString(ucidIndex);
                        String handle = cursor.isNull(handleIndex) ? null : cursor.getString(handleIndex);
                        String avatarUrl = cursor.isNull(avatarUrlIndex) ? null : cursor.getString(avatarUrlIndex);
                        SocialRelationship relationship = SocialDao_Impl.this.__socialTypeConverters.toSocialPlayerState(cursor.getInt(relationshipIndex));
                        if (relationship == null) {
                            throw new IllegalStateException("Expected non-null com.netflix.games.social.db.SocialRelationship, but it was null.");
                        }
                        SocialNotificationState notificationState = SocialDao_Impl.this.__socialTypeConverters.toSocialNotificationState(cursor.getInt(notificationStateIndex));
                        PresenceStatus presence = SocialDao_Impl.this.__PresenceStatus_stringToEnum(cursor.getString(presenceIndex));
                        Long presenceLatestTimestamp = cursor.isNull(presenceLatestTimestampIndex) ? null : Long.valueOf(cursor.getLong(presenceLatestTimestampIndex));
                        String presenceAppTitle = cursor.isNull(presenceAppTitleIndex) ? null : cursor.getString(presenceAppTitleIndex);
                        Integer presenceAppId = cursor.isNull(presenceAppIdIndex) ? null : Integer.valueOf(cursor.getInt(presenceAppIdIndex));
                        Long playerBlockedTimestamp = cursor.isNull(playerBlockedTimestampIndex) ? null : Long.valueOf(cursor.getLong(playerBlockedTimestampIndex));
                        List<SocialEvidence> socialEvidences = SocialDao_Impl.this.__socialTypeConverters.fromSocialEvidenceList(cursor.getString(socialEvidencesIndex));
                        entries.add(new SocialPlayerEntry(profileUcid, ucid, handle, avatarUrl, relationship, notificationState, presence, presenceLatestTimestamp, presenceAppTitle, presenceAppId, playerBlockedTimestamp, socialEvidences));
                    }
                    return entries;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }

    /**
     * Reports whether the table holds any row for any profile, without reading the rows. EXISTS
     * stops at the first row it finds.
     */
    @Override
    public final Object hasEntries(Continuation<? super Boolean> continuation) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT EXISTS (SELECT 1 FROM social_player_table)", 0);
        final CancellationSignal cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(this.__db, false, cancellationSignal, new Callable<Boolean>() {
            @Override
            @NonNull
            public final Boolean call() throws Exception {
                Cursor cursor = DBUtil.query(SocialDao_Impl.this.__db, query, false, null);
                try {
                    // EXISTS yields a single row holding 1 or 0, so getInt(0) != 0 gives the
                    // answer. If no row came back at all, false is returned.
                    return cursor.moveToFirst() ? Boolean.valueOf(cursor.getInt(0) != 0) : Boolean.FALSE;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }

    /**
     * Passes straight to SocialDao.DefaultImpls without opening a transaction here, unlike
     * insertServerEntry and the other withTransaction wrappers below.
     */
    @Override
    public final Object insertAndTriggerOnUpdate(SocialPlayerEntry socialPlayerEntry, SocialPlayerEntry otherEntry, SocialEventHandler socialEventHandler, boolean flag, Function1<? super Continuation<? super Integer>, ? extends Object> function, Continuation<? super Unit> continuation) {
        return SocialDao.DefaultImpls.insertAndTriggerOnUpdate(this, socialPlayerEntry, otherEntry, socialEventHandler, flag, function, continuation);
    }

    /**
     * A blocking insert of one entry through the INSERT OR REPLACE adapter. Unlike the suspend
     * methods, it performs the write on the calling thread.
     */
    @Override
    public final void insertEntry(SocialPlayerEntry socialPlayerEntry) {
        // Throws IllegalStateException when called from a coroutine context carried over from a
        // suspending transaction but outside that transaction's thread.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfSocialPlayerEntry.insert(socialPlayerEntry);
            // Reached only if the insert returns normally. endTransaction in finally then commits.
            // If the insert threw, the transaction is never marked successful and endTransaction
            // rolls it back, so no partial write remains.
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * Runs the shared default logic inside one suspending Room transaction, so every database read
     * and write it makes commits together or rolls back together if it throws. The lambda receives
     * the transaction's continuation and passes that one on, which keeps the work inside the
     * transaction.
     */
    @Override
    public final Object insertServerEntry(final ServerSocialEntry serverSocialEntry, final SocialEventHandler socialEventHandler, final Function1<? super Continuation<? super Integer>, ? extends Object> function, Continuation<? super Unit> continuation) {
        return RoomDatabaseKt.withTransaction(this.__db,
                transactionContinuation -> SocialDao.DefaultImpls.insertServerEntry(this, serverSocialEntry, socialEventHandler, function, transactionContinuation),
                continuation);
    }

    /**
     * Wraps a batch from the server in the same way. The whole list for the profile and
     * relationship is applied in one transaction, so a failure part-way leaves none of the batch
     * written.
     */
    @Override
    public final Object insertServerList(final String profileUcid, final List<ServerSocialEntry> list, final SocialEventHandler socialEventHandler, final SocialRelationship socialRelationship, final Function1<? super Continuation<? super Integer>, ? extends Object> function, Continuation<? super Unit> continuation) {
        return RoomDatabaseKt.withTransaction(this.__db,
                transactionContinuation -> SocialDao.DefaultImpls.insertServerList(this, profileUcid, list, socialEventHandler, socialRelationship, function, transactionContinuation),
                continuation);
    }

    /**
     * Applies a list of notifications for the profile inside one transaction, with the same
     * all-or-nothing rule as insertServerList.
     */
    @Override
    public final Object onNotified(final String profileUcid, final List<SocialNotification> list, final SocialEventHandler socialEventHandler, final Function1<? super Continuation<? super Integer>, ? extends Object> function, Continuation<? super Unit> continuation) {
        return RoomDatabaseKt.withTransaction(this.__db,
                transactionContinuation -> SocialDao.DefaultImpls.onNotified(this, profileUcid, list, socialEventHandler, function, transactionContinuation),
                continuation);
    }

    /**
     * Delegates to SocialDao.DefaultImpls with no transaction around it, passing the user profile
     * through.
     */
    @Override
    public final Object printAll(UserProfile userProfile, Continuation<? super Unit> continuation) {
        return SocialDao.DefaultImpls.printAll(this, userProfile, continuation);
    }

    /**
     * Wraps the presence update in a transaction and resumes with the SocialPlayerEntry that the
     * default logic returns. The nullable timestamp and app id are passed through unchanged.
     */
    @Override
    public final Object updateOnNrtsPresenceEvent(final String profileUcid, final String ucid, final PresenceStatus presenceStatus, final Long timestamp, final Integer appId, final SocialEventHandler socialEventHandler, final Function1<? super Continuation<? super Integer>, ? extends Object> function, Continuation<? super SocialPlayerEntry> continuation) {
        return RoomDatabaseKt.withTransaction(this.__db,
                transactionContinuation -> SocialDao.DefaultImpls.updateOnNrtsPresenceEvent(this, profileUcid, ucid, presenceStatus, timestamp, appId, socialEventHandler, function, transactionContinuation),
                continuation);
    }

    /**
     * The relationship counterpart of updateOnNrtsPresenceEvent. It has the same transaction
     * wrapping and result type, and it passes the handler and function arguments through
     * unchanged.
     */
    @Override
    public final Object updateOnNrtsRelationshipEvent(final String profileUcid, final String ucid, final SocialRelationship socialRelationship, final SocialEventHandler socialEventHandler, final Function1<? super Continuation<? super Integer>, ? extends Object> function, Continuation<? super SocialPlayerEntry> continuation) {
        return RoomDatabaseKt.withTransaction(this.__db,
                transactionContinuation -> SocialDao.DefaultImpls.updateOnNrtsRelationshipEvent(this, profileUcid, ucid, socialRelationship, socialEventHandler, function, transactionContinuation),
                continuation);
    }
}
