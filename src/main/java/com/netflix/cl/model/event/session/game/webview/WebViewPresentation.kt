/*
 * Session for the web-view screen, serialized as the base Session JSON (session
 * "WebViewPresentation") plus five fields passed through addObjectToJson, each left out when null.
 */
package com.netflix.cl.model.event.session.game.webview

import com.netflix.cl.model.AppView
import com.netflix.cl.model.TrackingInfo
import com.netflix.cl.model.event.session.Session
import com.netflix.cl.util.ExtCLUtils
import org.json.JSONObject

/** The web-view screen shown, as a session. */
class WebViewPresentation(
    val profileId: Long?,
    val gamePlaySessionId: String?,
    val gameId: String?,
    val view: AppView,
    val trackingInfo: TrackingInfo?,
) : Session() {
    /**
     * trackingInfo is converted to a JSONObject first; view has a non-null type, so it always
     * appears.
     */
    override fun toJSONObject(): JSONObject = super.toJSONObject().also { json ->
        mapOf(
            "profileId" to profileId, "gamePlaySessionId" to gamePlaySessionId, "gameId" to gameId, "view" to view,
            "trackingInfo" to trackingInfo?.toJSONObject(),
        ).forEach { (key, value) -> ExtCLUtils.addObjectToJson(json, key, value) }
    }
}
