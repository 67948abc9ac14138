/*
 * Three events for the player authorization code flow: a start, an end that may carry an error,
 * and an error. Each init block sets the type to "game." plus the runtime class's simple name.
 * Each toJSONObject chains put calls onto DiscreteEvent's object, relying on put returning that
 * same object.
 */
package com.netflix.cl.model.event.discrete.game

import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.DiscreteEvent
import com.netflix.cl.model.game.ErrorType
import com.netflix.cl.util.ExtCLUtils
import org.json.JSONObject

/** The game asked for the player's authorization code (request id, game, SDK type). */
class GetPlayerAuthCode(
    private val requestId: String,
    private val gameId: String?,
    private val sdkType: String?,
    @Suppress("unused") private val trackingInfo: Any?,
) : DiscreteEvent() {
    init {
        // javaClass is the runtime class, so the type here is game.GetPlayerAuthCode; renaming the
        // class changes the logged type.
        addContextType("game." + javaClass.simpleName)
    }

    /**
     * gameId and sdkType are nullable, and org.json's put removes a key whose value is null, so a
     * missing id leaves no key rather than a null entry.
     */
    override fun toJSONObject(): JSONObject = super.toJSONObject()
        .put("requestId", requestId).put("gameId", gameId).put("sdkType", sdkType)
}

/** A request for the player's authorization code ended: its error, if any, and how long it took. */
class GetPlayerAuthCodeEnd(
    @Suppress("unused") private val trackingInfo: Any?,
    private val isError: Boolean,
    private val attempts: Long,
    private val errorType: ErrorType?,
    private val errorDetails: ErrorDetails?,
    private val durationMs: Long,
    private val requestId: String,
    private val gameId: String?,
    private val sdkType: String?,
    @Suppress("unused") private val extra: Any?,
) : DiscreteEvent() {
    init {
        addContextType("game." + javaClass.simpleName)
    }

    /**
     * errorType and errorDetails may be null here, so they go through ExtCLUtils inside also
     * blocks; also returns its receiver, so the result is still the same JSONObject.
     */
    override fun toJSONObject(): JSONObject = super.toJSONObject()
        .put("isError", isError).put("attempts", attempts).put("durationMs", durationMs).put("requestId", requestId)
        .put("gameId", gameId).put("sdkType", sdkType)
        .also { ExtCLUtils.addObjectToJson(it, "errorType", errorType) }
        .also { ExtCLUtils.addObjectToJson(it, "errorDetails", errorDetails) }
}

/** The fetch of the player's authorization code failed: the error and how long the request had run. */
class GetPlayerAuthCodeError(
    private val attempts: Long,
    private val durationMs: Long,
    @Suppress("unused") private val trackingInfo: Any?,
    private val errorType: ErrorType,
    private val requestId: String,
    private val errorDetails: ErrorDetails,
    private val gameId: String?,
    private val sdkType: String?,
    @Suppress("unused") private val extra: Any?,
) : DiscreteEvent() {
    init {
        addContextType("game." + javaClass.simpleName)
    }

    /**
     * Both error values are non-null in this class, so errorType's name and the nested
     * errorDetails JSON are put directly, with no null check.
     */
    override fun toJSONObject(): JSONObject = super.toJSONObject()
        .put("attempts", attempts).put("durationMs", durationMs).put("errorType", errorType.name)
        .put("requestId", requestId).put("errorDetails", errorDetails.toJSONObject()).put("gameId", gameId)
        .put("sdkType", sdkType)
}
