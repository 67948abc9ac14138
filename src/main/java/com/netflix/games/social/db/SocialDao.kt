/*
 * Reads come as one-shot suspend queries and as Room Flows, which emit again whenever the table
 * changes; the Flow members map rows into SocialPlayer or SocialNotification. Each @Transaction
 * member first reads the stored row with getEntry, then writes a changed copy through
 * insertAndTriggerOnUpdate, so the read and the replace act as one unit. The pendingCount lambda
 * is passed in by the caller and is evaluated only after the write, so the count it gives the
 * handler already reflects that write.
 */
package com.netflix.games.social.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.netflix.games.social.PresenceStatus
import com.netflix.games.social.SocialEventHandler
import com.netflix.games.social.network.ServerSocialEntry
import com.netflix.games.social.notification.SocialNotification
import com.netflix.games.social.ui.models.SocialPlayer
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The social store: the other players each profile knows (social_player_table, one row per
 * profile_ucid and ucid). The queries are Room's (SocialDao_Impl); the default members write
 * through insertEntry and tell the game's event handler of each relationship that changed.
 */
@Dao
interface SocialDao {
    /**
     * Every profile's rows, not one profile's.
     */
    @Query("SELECT * FROM social_player_table ")
    suspend fun getAll(): List<SocialPlayerEntry>

    /**
     * All rows of one profile, used by printAll.
     */
    @Query("SELECT * FROM social_player_table WHERE profile_ucid = :profileUcid ")
    suspend fun getAllEntries(profileUcid: String): List<SocialPlayerEntry>

    /**
     * Room expands the list into the IN clause; insertServerList passes a single relationship.
     */
    @Query("SELECT * FROM social_player_table WHERE profile_ucid = :profileUcid and relationship IN (:relationships)")
    suspend fun getEntriesByRelationship(profileUcid: String, relationships: List<SocialRelationship>): List<SocialPlayerEntry>

    /**
     * A single value bound into IN acts as an equality test.
     */
    @Query("SELECT * FROM social_player_table WHERE profile_ucid = :profileUcid and relationship IN (:relationship)")
    fun getEntriesByRelationshipFlow(profileUcid: String, relationship: SocialRelationship): Flow<List<SocialPlayerEntry>>

    /**
     * Null when the profile has no row for that player.
     */
    @Query("SELECT * FROM social_player_table WHERE profile_ucid = :profileUcid and ucid = :ucid")
    suspend fun getEntry(profileUcid: String, ucid: String): SocialPlayerEntry?

    @Query("SELECT * FROM social_player_table WHERE profile_ucid = :profileUcid and handle = :handle")
    fun getEntryByHandleFlow(profileUcid: String, handle: String): Flow<SocialPlayerEntry?>

    /**
     * Emits null while no row matches and again when one is written.
     */
    @Query("SELECT * FROM social_player_table WHERE profile_ucid = :profileUcid and ucid = :ucid")
    fun getEntryFlow(profileUcid: String, ucid: String): Flow<SocialPlayerEntry?>

    /**
     * Rows of the profile whose relationship is one of relationships with notification state
     * state, or equals relationship with state otherState.
     */
    @Query(NOTIFICATIONS)
    suspend fun getNotificationsInternal(
        profileUcid: String,
        relationships: List<SocialRelationship>,
        state: SocialNotificationState,
        relationship: SocialRelationship,
        otherState: SocialNotificationState,
    ): List<SocialPlayerEntry>

    @Query(NOTIFICATIONS)
    fun getNotificationsInternalFlow(
        profileUcid: String,
        relationships: List<SocialRelationship>,
        state: SocialNotificationState,
        relationship: SocialRelationship,
        otherState: SocialNotificationState,
    ): Flow<List<SocialPlayerEntry>>

    /**
     * The manager passes UNREAD and NOTIFIED, so the pending count covers notifications both
     * unread and already shown.
     */
    @Query("SELECT * FROM social_player_table WHERE profile_ucid = :profileUcid AND (notification_state = :state OR notification_state = :otherState)")
    suspend fun getUnacknowledgedNotifications(
        profileUcid: String,
        state: SocialNotificationState,
        otherState: SocialNotificationState,
    ): List<SocialPlayerEntry>

    /**
     * Checks the whole table, across all profiles.
     */
    @Query("SELECT EXISTS (SELECT 1 FROM social_player_table)")
    suspend fun hasEntries(): Boolean

    /**
     * Not a suspend function, so it blocks; a row that conflicts is replaced, which makes writing
     * a changed copy of a stored entry an update.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertEntry(entry: SocialPlayerEntry)

    /** The invitations received and the new friendships that are not read yet. */
    suspend fun getNotifications(profileUcid: String): List<SocialNotification> =
        getNotificationsInternal(profileUcid, INVITES, SocialNotificationState.UNREAD, SocialRelationship.CONNECTED, SocialNotificationState.UNREAD)
            .map { SocialNotification(it.ucid, it.handle, it.relationship) }

    /**
     * Each table change re-runs the query and re-maps the full list.
     */
    fun getNotificationsFlow(profileUcid: String): Flow<List<SocialNotification>> =
        getNotificationsInternalFlow(profileUcid, INVITES, SocialNotificationState.UNREAD, SocialRelationship.CONNECTED, SocialNotificationState.UNREAD)
            .map { entries -> entries.map { SocialNotification(it.ucid, it.handle, it.relationship) } }

    /**
     * Null when the player is not stored.
     */
    suspend fun getSocialPlayer(profileUcid: String, ucid: String): SocialPlayer? =
        getEntry(profileUcid, ucid)?.let { SocialPlayer.from(it) }

    fun getSocialPlayerByHandleFlow(profileUcid: String, handle: String): Flow<SocialPlayer?> =
        getEntryByHandleFlow(profileUcid, handle).map { entry -> entry?.let { SocialPlayer.from(it) } }

    fun getSocialPlayerFlow(profileUcid: String, ucid: String): Flow<SocialPlayer?> =
        getEntryFlow(profileUcid, ucid).map { entry -> entry?.let { SocialPlayer.from(it) } }

    fun getSocialPlayersFlow(profileUcid: String, relationship: SocialRelationship): Flow<List<SocialPlayer>> =
        getEntriesByRelationshipFlow(profileUcid, relationship).map { entries -> entries.map { SocialPlayer.from(it) } }

    /**
     * Stores an entry; when [notify] is set and its relationship differs from the [previous]
     * one, the handler hears of it with the number of notifications then pending.
     */
    suspend fun insertAndTriggerOnUpdate(
        entry: SocialPlayerEntry,
        previous: SocialPlayerEntry?,
        handler: SocialEventHandler?,
        notify: Boolean,
        pendingCount: suspend () -> Int,
    ) {
        // The write comes first so pendingCount, run below, counts the new row's notification
        // state.
        insertEntry(entry)
        // A null previous never equals an enum value, so a newly stored player always raises an
        // event; an unchanged relationship, say CONNECTED to CONNECTED, raises none.
        if (notify && handler != null && previous?.relationship != entry.relationship) {
            // pendingCount is queried only when an event is actually raised.
            handler.onSocialEvent(entry.ucid, entry.relationship, pendingCount())
        }
    }

    @Transaction
    suspend fun insertServerEntry(entry: ServerSocialEntry, handler: SocialEventHandler?, pendingCount: suspend () -> Int) {
        // The stored row, or null, goes both into toEntry and in as the previous state the change
        // is compared with.
        val stored = getEntry(entry.profileUcid, entry.ucid)
        insertAndTriggerOnUpdate(entry.toEntry(stored), stored, handler, true, pendingCount)
    }

    /**
     * Makes the server's list the profile's players of [relationship]: each is stored, and a
     * stored player of that relationship that the list no longer holds has none any more.
     */
    @Transaction
    suspend fun insertServerList(
        profileUcid: String,
        entries: List<ServerSocialEntry>,
        handler: SocialEventHandler?,
        relationship: SocialRelationship,
        pendingCount: suspend () -> Int,
    ) {
        // A set, so each stored row's membership check is a hash lookup.
        val ucids = entries.map { it.ucid }.toSet()
        // Only rows of this relationship are cleared. Example: stored friends A and B, server list
        // [B, C]: A becomes NONE with state NONE and raises an event, then B and C are written.
        for (stored in getEntriesByRelationship(profileUcid, listOf(relationship))) {
            if (stored.ucid !in ucids) {
                insertAndTriggerOnUpdate(
                    stored.copy(relationship = SocialRelationship.NONE, notificationState = SocialNotificationState.NONE),
                    stored, handler, true, pendingCount,
                )
            }
        }
        // Runs after the clearing, so events for dropped players come before those of the listed
        // ones.
        for (entry in entries) {
            insertServerEntry(entry, handler, pendingCount)
        }
    }

    /** Marks the notifications as shown to the player. */
    @Transaction
    suspend fun onNotified(
        profileUcid: String,
        notifications: List<SocialNotification>,
        handler: SocialEventHandler?,
        pendingCount: suspend () -> Int,
    ) {
        // A notification whose player is no longer stored is skipped.
        for (notification in notifications) {
            val stored = getEntry(profileUcid, notification.ucid) ?: continue
            // Only the state changes, so no event; NOTIFIED rows still count as pending in the
            // manager's count.
            insertAndTriggerOnUpdate(stored.copy(notificationState = SocialNotificationState.NOTIFIED), stored, handler, false, pendingCount)
        }
    }

    suspend fun printAll(profile: UserProfile) {
        // Falls back to profileGuid when the profile has no ucid.
        for (entry in getAllEntries(profile.ucid ?: profile.profileGuid)) {
            Log.d("nf_socialDao", "${entry.ucid} : ${entry.handle} - ${entry.relationship}, ${entry.notificationState}")
        }
    }

    /** A presence event of a player the profile knows; null when it knows no such player. */
    @Transaction
    suspend fun updateOnNrtsPresenceEvent(
        profileUcid: String,
        ucid: String,
        presence: PresenceStatus,
        timestamp: Long?,
        appId: Int?,
        handler: SocialEventHandler?,
        pendingCount: suspend () -> Int,
    ): SocialPlayerEntry? {
        // An event for an unknown player changes nothing.
        val stored = getEntry(profileUcid, ucid) ?: return null
        // The title is kept only while the app ID is the same: 5 then 5 keeps it, 5 then 7 clears
        // it, since the title described the old app.
        val updated = stored.copy(
            presence = presence,
            presenceLatestTimestamp = timestamp,
            presenceAppId = appId,
            presenceAppTitle = if (appId == stored.presenceAppId) stored.presenceAppTitle else null,
        )
        // Presence leaves the relationship unchanged, and notify is off, so presence never raises
        // an event.
        insertAndTriggerOnUpdate(updated, stored, handler, false, pendingCount)
        return updated
    }

    /**
     * A relationship event of a player the profile knows: the new relationship, and an
     * invitation or friendship to be told of; null when it knows no such player.
     */
    @Transaction
    suspend fun updateOnNrtsRelationshipEvent(
        profileUcid: String,
        ucid: String,
        relationship: SocialRelationship,
        handler: SocialEventHandler?,
        pendingCount: suspend () -> Int,
    ): SocialPlayerEntry? {
        val stored = getEntry(profileUcid, ucid) ?: return null
        // CONNECTED and both invite kinds are notifiable; OUTGOING_INVITE, BLOCKED, NONE and
        // SUGGESTED reset the state to NONE, which takes the row out of the notification queries.
        val notifiable = relationship == SocialRelationship.CONNECTED || relationship in INVITES
        // The block time is the event's arrival time and is cleared for any other relationship.
        val updated = stored.copy(
            relationship = relationship,
            notificationState = if (notifiable) SocialNotificationState.UNREAD else SocialNotificationState.NONE,
            playerBlockedTimestamp = if (relationship == SocialRelationship.BLOCKED) System.currentTimeMillis() else null,
        )
        // Raises an event only if the relationship really changed.
        insertAndTriggerOnUpdate(updated, stored, handler, true, pendingCount)
        return updated
    }

    companion object {
        /**
         * The relationships that count as received invitations, both for the notification queries
         * and for the notifiable check above.
         */
        private val INVITES = listOf(SocialRelationship.INCOMING_INVITE, SocialRelationship.MUTUAL_INVITE)

        /**
         * Example: an INCOMING_INVITE row in UNREAD matches the first branch, a CONNECTED row in
         * UNREAD the second, and a NOTIFIED row matches neither.
         */
        private const val NOTIFICATIONS = """
        SELECT * FROM social_player_table
        WHERE
        profile_ucid = :profileUcid
        AND
        ((relationship IN (:relationships) AND notification_state = :state)
        OR
        (relationship = :relationship AND notification_state = :otherState))
    """
    }
}
