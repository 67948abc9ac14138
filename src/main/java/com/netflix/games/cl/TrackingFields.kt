package com.netflix.games.cl

import com.netflix.cl.model.TrackingInfo
import org.json.JSONObject

/** The tracking info with one more field, or null when there is no value to add. */
fun withTrackingField(trackingInfo: TrackingInfo, key: String, value: String?): TrackingInfo? {
    value ?: return null
    val json = JSONObject(trackingInfo.toJSONObject().toString()).put(key, value)
    return TrackingInfo { json }
}
