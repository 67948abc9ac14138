package com.netflix.games.social.db

import android.content.Context
import androidx.room.Room
import com.netflix.games.social.PresenceStatus
import com.netflix.games.social.SocialEventHandler
import com.netflix.games.social.network.ServerSocialEntry
import java.util.concurrent.CopyOnWriteArraySet
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The social store (the Room database social_db) for the social controller: the server's answers
 * and the players' actions written into it, the real-time events applied to it, and the game's
 * event handlers told of each relationship that changes.
 */
class SocialDatabaseManager(context: Context) {
    private val database = Room.databaseBuilder(context.applicationContext, SocialDatabase::class.java, "social_db").build()

    val dao: SocialDao
        get() = database.socialDao()

    private val handlers = CopyOnWriteArraySet<SocialEventHandler>()

    private val eventHandler = SocialEventHandler { playerId, relationship, pending ->
        handlers.forEach { it.onSocialEvent(playerId, relationship, pending) }
    }

    /** Room's blocking calls run on the IO dispatcher, whichever thread asks. */
    private suspend fun <T> io(block: suspend () -> T): T = withContext(Dispatchers.IO) { block() }

    fun addEventHandler(handler: SocialEventHandler) {
        handlers.add(handler)
    }

    fun removeEventHandler(handler: SocialEventHandler) {
        handlers.remove(handler)
    }

    private fun pendingCount(profileUcid: String): suspend () -> Int = {
        dao.getUnacknowledgedNotifications(profileUcid, SocialNotificationState.UNREAD, SocialNotificationState.NOTIFIED).size
    }

    suspend fun getAllEntries(profileUcid: String): List<SocialPlayerEntry> = io { dao.getAllEntries(profileUcid) }

    suspend fun getEntry(profileUcid: String, ucid: String): SocialPlayerEntry? = io { dao.getEntry(profileUcid, ucid) }

    /** The server's list of the profile's players of one relationship. */
    suspend fun storeServerList(profileUcid: String, entries: List<ServerSocialEntry>, relationship: SocialRelationship) = io {
        dao.insertServerList(profileUcid, entries, eventHandler, relationship, pendingCount(profileUcid))
    }

    suspend fun storeServerEntry(entry: ServerSocialEntry) = io {
        dao.insertServerEntry(entry, eventHandler, pendingCount(entry.profileUcid))
    }

    suspend fun invitePlayer(entry: SocialPlayerEntry) = io { change(entry, SocialRelationship.OUTGOING_INVITE) }

    suspend fun acceptIncomingInvite(entry: SocialPlayerEntry) = io { change(entry, SocialRelationship.CONNECTED) }

    suspend fun declineInvite(entry: SocialPlayerEntry) = io { change(entry, SocialRelationship.NONE) }

    suspend fun removeFriend(entry: SocialPlayerEntry) = io { change(entry, SocialRelationship.NONE) }

    suspend fun blockPlayer(entry: SocialPlayerEntry) = io {
        change(entry.copy(playerBlockedTimestamp = System.currentTimeMillis()), SocialRelationship.BLOCKED)
    }

    suspend fun unblockPlayer(entry: SocialPlayerEntry) = io { change(entry.copy(playerBlockedTimestamp = null), SocialRelationship.NONE) }

    /** A reported player is kept as the store knows them, so the report is on the device too. */
    suspend fun reportPlayer(entry: SocialPlayerEntry) = io {
        dao.insertAndTriggerOnUpdate(entry, entry, eventHandler, false, pendingCount(entry.profileUcid))
    }

    /** Another player's real-time relationship change; null when the store does not know the player. */
    suspend fun onRelationshipEvent(profileUcid: String, ucid: String, relationship: SocialRelationship): SocialPlayerEntry? = io {
        dao.updateOnNrtsRelationshipEvent(profileUcid, ucid, relationship, eventHandler, pendingCount(profileUcid))
    }

    suspend fun onPresenceEvent(profileUcid: String, ucid: String, presence: PresenceStatus, timestamp: Long?, appId: Int?): SocialPlayerEntry? = io {
        dao.updateOnNrtsPresenceEvent(profileUcid, ucid, presence, timestamp, appId, eventHandler, pendingCount(profileUcid))
    }

    private suspend fun change(entry: SocialPlayerEntry, relationship: SocialRelationship) = io { dao.insertAndTriggerOnUpdate(
        entry.copy(relationship = relationship, notificationState = SocialNotificationState.NONE),
        entry,
        eventHandler,
        true,
        pendingCount(entry.profileUcid),
    )
    }
}
