package com.netflix.games.social.ui.controller

import com.netflix.cl.Logger
import com.netflix.cl.model.event.session.Session
import com.netflix.games.social.ui.SocialUiMode
import org.json.JSONObject

/** The current player's social session in client logging: the player and the experience it runs in. */
class SocialSession(val profileGuid: String?, val playerId: String?, val uiMode: SocialUiMode) : Session() {
    override fun toJSONObject(): JSONObject = super.toJSONObject()
        .put("profileGuid", profileGuid ?: JSONObject.NULL)
        .put("playerId", playerId ?: JSONObject.NULL)
        .put("uiMode", uiMode.name)
}

/** Keeps one social session open: a profile change ends it and starts the new player's; a logout ends it. */
class SocialSessionTracker {
    private var sessionId: Long? = null

    @Synchronized
    fun update(session: SocialSession) {
        reset()
        sessionId = Logger.startSession(session)
    }

    @Synchronized
    fun reset() {
        sessionId?.let(Logger::endSession)
        sessionId = null
    }
}
