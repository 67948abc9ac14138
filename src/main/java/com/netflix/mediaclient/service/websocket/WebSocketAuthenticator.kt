package com.netflix.mediaclient.service.websocket

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.msl.MslClient
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.websocket.gwat.GwatFetcher
import com.netflix.mediaclient.service.websocket.gwat.GwatResult
import com.netflix.games.social.network.platformGraphQlClient
import org.json.JSONObject

/**
 * Authenticates the websocket ("delayedAuth"): the gaming websocket access token (GWAT) that the
 * server creates for the MSL user (the MSL stand-in keeps no master token, so the user's ID stands
 * for it) is sent, with its nonce, as the socket's first message
 * {"type":"auth","gwat":...,"nonce":...}; the server answers {"type":"authResponse","success":true}.
 */
internal class WebSocketAuthenticator(private val userAgent: UserAgent, private val msl: MslClient) {
    @Volatile
    private var nonce: String? = null

    /** The GWAT, or null when there is no profile or the server gave none. */
    suspend fun fetchAuthToken(): String? {
        if (userAgent.currentProfile == null) return null
        val result = GwatFetcher(platformGraphQlClient(), msl.getUser().AuthFailureError().orEmpty()).fetchResult()
        if (result !is GwatResult.Success) {
            Log.w("nf_websocket_auth", "No GWAT: $result")
            return null
        }
        nonce = result.nonce
        return result.gwat
    }

    fun buildAuthPayload(token: String): String =
        JSONObject().put("type", "auth").put("gwat", token).put("nonce", nonce).toString()

    fun isAuthSuccess(text: String): Boolean = try {
        val json = JSONObject(text)
        json.optString("type") == "authResponse" && json.optBoolean("success")
    } catch (e: org.json.JSONException) {
        false
    }
}
