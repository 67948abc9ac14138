package com.netflix.games.social.ui.c

import com.netflix.games.social.PresenceStatus
import com.netflix.games.social.SocialUtils
import com.netflix.games.social.db.SocialNotificationState
import com.netflix.games.social.db.SocialRelationship
import com.netflix.games.social.ui.controller.SocialUiController
import com.netflix.games.social.ui.subscription.NrtsTopic
import com.netflix.games.social.ui.subscription.TopicEventListener
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.nrts.model.NrtsEvent
import kotlinx.coroutines.launch

/**
 * Applies each real-time social event of the current player to the social store: a block,
 * unblock, invitation received, accepted or withdrawn, or friendship removed sets the other
 * player's relationship (a player the store does not know yet is read from the server first), and
 * a presence event sets their presence (the player is read again for the title of a new game).
 * The payload names the other player ("playerId").
 */
class SocialTopicEventListener(private val controller: SocialUiController) : TopicEventListener {
    override fun onTopicEvent(topic: String, event: NrtsEvent) {
        if (event !is NrtsEvent.Data) return
        val json = event.payload.json
        val playerId = json.optString("playerId").takeIf { it.isNotEmpty() } ?: return
        controller.launch {
            val profile = controller.userAgent?.currentPlayerId ?: return@launch
            val db = controller.socialDatabaseManager
            if (topic == NrtsTopic.NRTS_TOPIC_PRESENCE_EVENT.topic) {
                val presence = if (json.optString("status") == "ONLINE") PresenceStatus.ONLINE else PresenceStatus.OFFLINE
                val activeAt = json.optString("activeAt").takeIf { it.isNotEmpty() }
                val appId = if (json.has("appId")) json.optInt("appId") else null
                val entry = db.onPresenceEvent(profile, playerId, presence, SocialUtils.parsePresenceTime(presence, activeAt), appId)
                if (entry?.presenceAppId != null && entry.presenceAppTitle == null) {
                    controller.socialDataSource.fetchPlayer(playerId, entry.notificationState != SocialNotificationState.NONE)
                }
                return@launch
            }
            val relationship = when (topic) {
                NrtsTopic.NRTS_TOPIC_BLOCKED.topic -> SocialRelationship.BLOCKED
                NrtsTopic.NRTS_TOPIC_INVITE_RECEIVED.topic -> SocialRelationship.INCOMING_INVITE
                NrtsTopic.NRTS_TOPIC_INVITE_ACCEPTED.topic -> SocialRelationship.CONNECTED
                else -> SocialRelationship.NONE
            }
            Log.d("nf_socialTopicEvents", "$topic: $playerId is $relationship")
            if (db.onRelationshipEvent(profile, playerId, relationship) == null) {
                controller.socialDataSource.fetchPlayer(playerId, true)
                db.onRelationshipEvent(profile, playerId, relationship)
            }
        }
    }
}
