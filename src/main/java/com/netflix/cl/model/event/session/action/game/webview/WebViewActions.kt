/*
 * Defines two web-view Sessions. Each serializes as the base Session JSON, with session set to the
 * class's simple name, plus a map of fields fed one by one to addObjectToJson, so null entries are
 * omitted. Values are converted first: trackingInfo to a JSONObject and OpenView's params to its
 * toString text.
 */
package com.netflix.cl.model.event.session.action.game.webview

import com.netflix.cl.model.AppView
import com.netflix.cl.model.TrackingInfo
import com.netflix.cl.model.event.session.Session
import com.netflix.cl.util.ExtCLUtils
import org.json.JSONObject

/** The social web view's setup, as a session. */
class Initialization(
    val profileId: Long?,
    val view: AppView,
    val gamePlaySessionId: String?,
    val commandId: Long?,
    val gameId: String?,
    val sdkVersion: String?,
    val trackingInfo: TrackingInfo?,
) : Session() {
    /**
     * The map is rebuilt on every call; view has a non-null type, so it always appears.
     */
    override fun toJSONObject(): JSONObject = super.toJSONObject().also { json ->
        mapOf(
            "profileId" to profileId, "view" to view, "gamePlaySessionId" to gamePlaySessionId, "commandId" to commandId,
            "gameId" to gameId, "sdkVersion" to sdkVersion, "trackingInfo" to trackingInfo?.toJSONObject(),
        ).forEach { (key, value) -> ExtCLUtils.addObjectToJson(json, key, value) }
    }
}

/** One of the page's views ([targetView]) opened, as a session; [params] says which. */
class OpenView(
    val profileId: Long?,
    val view: AppView,
    val commandId: Long?,
    val targetView: AppView,
    val gamePlaySessionId: String?,
    val params: Any?,
    val gameId: String?,
    val trackingInfo: TrackingInfo?,
) : Session() {
    /**
     * params logs as text, so a Map such as {id=5} goes in as the string "{id=5}", not as a nested
     * object.
     */
    override fun toJSONObject(): JSONObject = super.toJSONObject().also { json ->
        mapOf(
            "profileId" to profileId, "view" to view, "commandId" to commandId, "targetView" to targetView,
            "gamePlaySessionId" to gamePlaySessionId, "params" to params?.toString(), "gameId" to gameId,
            "trackingInfo" to trackingInfo?.toJSONObject(),
        ).forEach { (key, value) -> ExtCLUtils.addObjectToJson(json, key, value) }
    }
}
