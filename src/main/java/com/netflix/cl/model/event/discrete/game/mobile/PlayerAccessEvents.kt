/*
 * Events for the player access flow: RequestPlayerAccess starts a request and
 * RequestPlayerAccessEnd records its result, each with a subclass for the SDK's own screens. Both
 * bases are open and set their type in init from javaClass.simpleName, so a subclass gets its own
 * type name without code of its own. toJSONObject chains put calls on DiscreteEvent's object.
 */
package com.netflix.cl.model.event.discrete.game.mobile

import com.netflix.cl.model.AppView
import com.netflix.cl.model.event.discrete.DiscreteEvent
import org.json.JSONObject

/** The game asked for the player's access (request id, game session, SDK type). */
open class RequestPlayerAccess(
    private val requestId: String,
    private val gameSessionId: String?,
    private val sdkType: String?,
    private val trackingInfo: Any?,
) : DiscreteEvent() {
    init {
        // For a NetflixUi instance, javaClass is NetflixUi, so the type is game.mobile.NetflixUi,
        // not game.mobile.RequestPlayerAccess.
        addContextType("game.mobile." + javaClass.simpleName)
    }

    override fun toJSONObject(): JSONObject = super.toJSONObject()
        .put("requestId", requestId).put("gameSessionId", gameSessionId).put("sdkType", sdkType)
}

/** The SDK's own screens asked for the player's access. */
class NetflixUi(requestId: String, gameSessionId: String?, sdkType: String?, trackingInfo: Any?) :
    RequestPlayerAccess(requestId, gameSessionId, sdkType, trackingInfo)

/** A request for the player's access ended: the screen it led to, its error and how long it took. */
open class RequestPlayerAccessEnd(
    private val view: AppView,
    @Suppress("unused") private val trackingInfo: Any?,
    private val isError: Boolean,
    private val attempts: Long,
    private val errorCode: String?,
    private val errorName: String?,
    private val durationMs: Long,
    private val requestId: String,
    private val gameSessionId: String?,
    private val sdkType: String?,
    @Suppress("unused") private val extra: Any?,
) : DiscreteEvent() {
    init {
        addContextType("game.mobile." + javaClass.simpleName)
    }

    /**
     * view.name needs a non-null view. errorCode, errorName, gameSessionId and sdkType are
     * nullable, and put drops a key whose value is null, so an end with no error code has no
     * errorCode key.
     */
    override fun toJSONObject(): JSONObject = super.toJSONObject()
        .put("view", view.name).put("isError", isError).put("attempts", attempts).put("errorCode", errorCode)
        .put("errorName", errorName).put("durationMs", durationMs).put("requestId", requestId)
        .put("gameSessionId", gameSessionId).put("sdkType", sdkType)
}

/**
 * Adds no fields: it makes the written type game.mobile.NetflixUiEnd and otherwise serializes
 * exactly like its parent.
 */
class NetflixUiEnd(
    view: AppView, trackingInfo: Any?, isError: Boolean, attempts: Long, errorCode: String?, errorName: String?,
    durationMs: Long, requestId: String, gameSessionId: String?, sdkType: String?, extra: Any?,
) : RequestPlayerAccessEnd(view, trackingInfo, isError, attempts, errorCode, errorName, durationMs, requestId, gameSessionId, sdkType, extra)
