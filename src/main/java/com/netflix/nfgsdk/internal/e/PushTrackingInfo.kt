/*
 * Builds the tracking data attached to push events from a notification's JSON, keeping up to three
 * ids: trackingUuid, messageUuid and messageGuid. The constructor fills them once, and
 * toJSONObject and toString both expose that same object afterwards.
 */
package com.netflix.nfgsdk.internal.e

import com.netflix.cl.model.TrackingInfo
import org.json.JSONException
import org.json.JSONObject

internal class PushTrackingInfo(jsonData: String?) : TrackingInfo {
    private val json = JSONObject()
    private val trackingInfoKey = "trackingInfo"
    private val localTrackingGuidKey = "localTrackingGuid"
    private val messageUuidKey = "messageUuid"
    private val trackingUuidKey = "trackingUuid"
    private val messageGuidKey = "messageGuid"

    init {
        try {
            // No data leaves the object empty, through the catch below.
            requireNotNull(jsonData)
            // Malformed JSON throws here and also leaves the object empty. An error further down
            // keeps whatever ids were already put.
            var jso = JSONObject(jsonData)
            // localTrackingGuid seeds all three ids, and any id read below overwrites its copy.
            // Example: {"localTrackingGuid":"g","trackingInfo":"{\"messageGuid\":\"m\"}"} ends as
            // trackingUuid=g, messageUuid=g, messageGuid=m.
            if (jso.has(localTrackingGuidKey)) {
                val localTrackingGuid = jso.optString(localTrackingGuidKey)
                this.json.putOpt(trackingUuidKey, localTrackingGuid)
                this.json.putOpt(messageUuidKey, localTrackingGuid)
                this.json.putOpt(messageGuidKey, localTrackingGuid)
            }
            // The ids may be nested in a "trackingInfo" JSON string; fall back to the outer object.
            if (jso.has(trackingInfoKey)) {
                var str = jso.optString(trackingInfoKey)
                // When the nested string parses, only its keys are read below, and same-named
                // outer keys are ignored. A value that is not JSON keeps the outer object.
                jso = try {
                    JSONObject(str)
                } catch (ignored: Exception) {
                    jso
                }
            }
            var key = trackingUuidKey
            try {
                if (jso.has(key)) {
                    this.json.putOpt(key, jso.optString(key))
                }
            } catch (ignored: Exception) {
                "can't parse $key"
            }
            key = messageUuidKey
            try {
                if (jso.has(key)) {
                    this.json.putOpt(key, jso.optString(key))
                }
            } catch (ignored: Exception) {
                "can't parse $key"
            }
            key = messageGuidKey
            try {
                if (jso.has(key)) {
                    this.json.putOpt(key, jso.optString(key))
                }
            } catch (ignored: Exception) {
                "can't parse $key"
            }
        } catch (ignored: Exception) {
        }
    }

    @Throws(JSONException::class)
    override fun toJSONObject(): JSONObject {
        // Returns the held object itself rather than a copy, so a caller's changes also show in
        // toString.
        return this.json
    }

    override fun toString(): String {
        return this.json.toString()
    }
}
