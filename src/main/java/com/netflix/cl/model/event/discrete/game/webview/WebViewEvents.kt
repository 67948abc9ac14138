/*
 * Declares the web-view discrete events and the shared way they serialize. Construction registers
 * the context type game.webview.<name>. toJSONObject then takes the base DiscreteEvent JSON and
 * feeds each pair from the subclass's fields() map through ExtCLUtils.addObjectToJson.
 * BridgeMessage and WebViewError are open bases whose two subclasses differ only in the name they
 * pass up, so BridgeMessageSent and BridgeMessageReceived share one field layout, as do
 * ErrorOccurred and UnrecoverableError. Nested values are converted before insertion: TrackingInfo
 * to a JSONObject, capabilities to a JSONArray, and free-form data or params to their toString
 * text.
 */
package com.netflix.cl.model.event.discrete.game.webview

import com.netflix.cl.model.AppView
import com.netflix.cl.model.CommandValue
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.TrackingInfo
import com.netflix.cl.model.event.discrete.DiscreteEvent
import com.netflix.cl.model.game.ErrorType
import com.netflix.cl.model.game.webview.AlertActionType
import com.netflix.cl.model.game.webview.BridgeMessageDirection
import com.netflix.cl.model.game.webview.ErrorReason
import com.netflix.cl.util.ExtCLUtils
import org.json.JSONObject

/** An event of the social web view (`game.webview.<name>`): its fields as the web-view logger gives them, nulls left out. */
abstract class WebViewDiscreteEvent(name: String) : DiscreteEvent() {
    /**
     * This runs before any subclass initializer, so the context type is set as soon as the object
     * exists. The name is the literal each subclass passes, so "AlertClosed" gives
     * game.webview.AlertClosed.
     */
    init {
        addContextType("game.webview.$name")
    }

    /**
     * Map keys become the JSON field names as they stand, so renaming a key changes the logged
     * schema.
     */
    protected abstract fun fields(): Map<String, Any?>

    /**
     * fields() is rebuilt on each call and applied after the base fields, so a key that matches a
     * base field overwrites it unless its value is null.
     */
    override fun toJSONObject(): JSONObject =
        super.toJSONObject().also { json -> fields().forEach { (key, value) -> ExtCLUtils.addObjectToJson(json, key, value) } }
}

class InitializationRestart(
    val profileId: Long?,
    val gameId: String?,
    val gamePlaySessionId: String?,
    val gameSdkType: String?,
    val sdkVersion: String?,
    val trackingInfo: TrackingInfo?,
) : WebViewDiscreteEvent("InitializationRestart") {
    /**
     * trackingInfo?.toJSONObject() yields null when there is no tracking info, and addObjectToJson
     * then skips that value.
     */
    override fun fields() = mapOf(
        "profileId" to profileId, "gameId" to gameId, "gamePlaySessionId" to gamePlaySessionId,
        "gameSdkType" to gameSdkType, "sdkVersion" to sdkVersion, "trackingInfo" to trackingInfo?.toJSONObject(),
    )
}

class WebBridgeInit(
    val capabilities: Array<String>,
    val profileId: Long?,
    val gameId: String?,
    val gamePlaySessionId: String?,
    val gameSdkType: String?,
    val sdkVersion: String?,
) : WebViewDiscreteEvent("WebBridgeInit") {
    /**
     * Only null is skipped, so an empty capabilities array still logs an empty list, with one
     * string per element in order.
     */
    override fun fields() = mapOf(
        "capabilities" to org.json.JSONArray(capabilities), "profileId" to profileId, "gameId" to gameId,
        "gamePlaySessionId" to gamePlaySessionId, "gameSdkType" to gameSdkType, "sdkVersion" to sdkVersion,
    )
}

class AlertPresented(
    val profileId: Long?,
    val commandId: Long?,
    val gamePlaySessionId: String?,
    val gameId: String?,
    val alertId: Long,
    val alert: JSONObject,
    val view: AppView,
    val isDismissible: Boolean,
    val trackingInfo: TrackingInfo?,
) : WebViewDiscreteEvent("AlertPresented") {
    /**
     * alertId, alert, view and isDismissible have non-null types, so every AlertPresented carries
     * them, and false is written rather than dropped.
     */
    override fun fields() = mapOf(
        "profileId" to profileId, "commandId" to commandId, "gamePlaySessionId" to gamePlaySessionId, "gameId" to gameId,
        "alertId" to alertId, "alert" to alert, "view" to view, "isDismissible" to isDismissible,
        "trackingInfo" to trackingInfo?.toJSONObject(),
    )
}

class AlertClosed(
    val profileId: Long?,
    val commandId: Long?,
    val gamePlaySessionId: String?,
    val action: AlertActionType,
    val gameId: String?,
    val alertId: Long,
    val alert: JSONObject,
    val view: AppView,
    val input: String?,
    val command: CommandValue,
    val trackingInfo: TrackingInfo?,
) : WebViewDiscreteEvent("AlertClosed") {
    /**
     * action is an enum and logs by its name, such as confirm; input is left out when it is null.
     */
    override fun fields() = mapOf(
        "profileId" to profileId, "commandId" to commandId, "gamePlaySessionId" to gamePlaySessionId, "action" to action,
        "gameId" to gameId, "alertId" to alertId, "alert" to alert, "view" to view, "input" to input, "command" to command,
        "trackingInfo" to trackingInfo?.toJSONObject(),
    )
}

/** A message between the SDK and the page ([direction]); [data] is what it carries. */
open class BridgeMessage(
    name: String,
    val message: String,
    val data: Any?,
    val direction: BridgeMessageDirection,
    val profileId: Long?,
    val gameId: String?,
    val gamePlaySessionId: String?,
    val gameSdkType: String?,
    val sdkVersion: String?,
    val trackingInfo: TrackingInfo?,
) : WebViewDiscreteEvent(name) {
    /**
     * data is logged as its toString text, so a JSONObject payload arrives as one escaped string
     * rather than as a nested object.
     */
    override fun fields() = mapOf(
        "message" to message, "data" to data?.toString(), "direction" to direction, "profileId" to profileId,
        "gameId" to gameId, "gamePlaySessionId" to gamePlaySessionId, "gameSdkType" to gameSdkType,
        "sdkVersion" to sdkVersion, "trackingInfo" to trackingInfo?.toJSONObject(),
    )
}

/**
 * Adds nothing to BridgeMessage except the event name, and through it the context type
 * game.webview.BridgeMessageSent.
 */
class BridgeMessageSent(
    message: String, data: Any?, direction: BridgeMessageDirection, profileId: Long?, gameId: String?,
    gamePlaySessionId: String?, gameSdkType: String?, sdkVersion: String?, trackingInfo: TrackingInfo?,
) : BridgeMessage("BridgeMessageSent", message, data, direction, profileId, gameId, gamePlaySessionId, gameSdkType, sdkVersion, trackingInfo)

class BridgeMessageReceived(
    message: String, data: Any?, direction: BridgeMessageDirection, profileId: Long?, gameId: String?,
    gamePlaySessionId: String?, gameSdkType: String?, sdkVersion: String?, trackingInfo: TrackingInfo?,
) : BridgeMessage("BridgeMessageReceived", message, data, direction, profileId, gameId, gamePlaySessionId, gameSdkType, sdkVersion, trackingInfo)

/** A failure of the web view ([reason], with its code in [details]); [params] is what the caller adds. */
open class WebViewError(
    name: String,
    val errorId: String?,
    val reason: ErrorReason,
    val errorType: ErrorType,
    val params: Any?,
    val message: String?,
    val details: ErrorDetails,
    val profileId: Long?,
    val gameId: String?,
    val gamePlaySessionId: String?,
    val gameSdkType: String?,
    val sdkVersion: String?,
    val trackingInfo: TrackingInfo?,
) : WebViewDiscreteEvent(name) {
    /**
     * params is flattened to text in the same way as BridgeMessage.data. reason and errorType are
     * enums and log by name, such as timedOut and network.
     */
    override fun fields() = mapOf(
        "errorId" to errorId, "reason" to reason, "errorType" to errorType, "params" to params?.toString(),
        "message" to message, "details" to details, "profileId" to profileId, "gameId" to gameId,
        "gamePlaySessionId" to gamePlaySessionId, "gameSdkType" to gameSdkType, "sdkVersion" to sdkVersion,
        "trackingInfo" to trackingInfo?.toJSONObject(),
    )
}

class ErrorOccurred(
    errorId: String?, reason: ErrorReason, errorType: ErrorType, params: Any?, message: String?, details: ErrorDetails,
    profileId: Long?, gameId: String?, gamePlaySessionId: String?, gameSdkType: String?, sdkVersion: String?, trackingInfo: TrackingInfo?,
) : WebViewError("ErrorOccurred", errorId, reason, errorType, params, message, details, profileId, gameId, gamePlaySessionId, gameSdkType, sdkVersion, trackingInfo)

/**
 * Identical to ErrorOccurred apart from the name, so only the context type tells the two apart.
 */
class UnrecoverableError(
    errorId: String?, reason: ErrorReason, errorType: ErrorType, params: Any?, message: String?, details: ErrorDetails,
    profileId: Long?, gameId: String?, gamePlaySessionId: String?, gameSdkType: String?, sdkVersion: String?, trackingInfo: TrackingInfo?,
) : WebViewError("UnrecoverableError", errorId, reason, errorType, params, message, details, profileId, gameId, gamePlaySessionId, gameSdkType, sdkVersion, trackingInfo)
