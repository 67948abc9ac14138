package com.netflix.mediaclient.util

import com.netflix.cl.model.TrackingInfo
import org.json.JSONObject

/** Makes client-logging tracking info from JSON; its text is that JSON. */
object TrackingInfoFactory {
    fun create(json: JSONObject): TrackingInfo = JsonTrackingInfo(json)

    private class JsonTrackingInfo(private val json: JSONObject) : TrackingInfo {
        override fun toJSONObject(): JSONObject = json

        override fun toString(): String = json.toString()
    }
}
