/*
 * Holds the identifiers of one tracked item in a row and exposes them as a JSON object through
 * TrackingInfo. The JSON is built once at construction, and toJSONObject and toString both read
 * that single object. Equality and hashing use the seven constructor values, not the JSON.
 */
package com.netflix.depp.impl.pinot.tracking

import com.netflix.cl.model.TrackingInfo
import org.json.JSONObject

internal class PinotTrackingInfo(
    val videoId: Int,
    val unifiedEntityId: String,
    val requestId: String,
    val rank: Int,
    val row: Int,
    val trackId: Int?,
    val imageKey: String?,
) : TrackingInfo {
    /**
     * Filled once in init and returned itself by toJSONObject, so changes a caller makes to the
     * returned object also show up in toString.
     */
    private val jsonObject = JSONObject()

    init {
        jsonObject.put("videoId", videoId)
        jsonObject.put("unifiedEntityId", unifiedEntityId)
        jsonObject.put("requestId", requestId)
        jsonObject.put("rank", rank)
        jsonObject.put("row", row)
        // Null optional values are left out rather than written, so the JSON has no imageKey or
        // trackId key when they are absent.
        if (imageKey != null) jsonObject.put("imageKey", imageKey)
        if (trackId != null) jsonObject.put("trackId", trackId)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PinotTrackingInfo) return false

        if (videoId != other.videoId) return false
        if (unifiedEntityId != other.unifiedEntityId) return false
        if (requestId != other.requestId) return false
        if (rank != other.rank) return false
        if (row != other.row) return false
        if (trackId != other.trackId) return false
        if (imageKey != other.imageKey) return false

        return true
    }

    /**
     * Combines the fields in the same order as equals, using the usual multiply-by-31 scheme; a
     * null trackId or imageKey contributes 0.
     */
    override fun hashCode(): Int {
        var result = videoId.hashCode()
        result = 31 * result + unifiedEntityId.hashCode()
        result = 31 * result + requestId.hashCode()
        result = 31 * result + rank.hashCode()
        result = 31 * result + row.hashCode()
        result = 31 * result + (trackId?.hashCode() ?: 0)
        result = 31 * result + (imageKey?.hashCode() ?: 0)
        return result
    }

    override fun toJSONObject(): JSONObject {
        return jsonObject
    }

    override fun toString(): String {
        return jsonObject.toString()
    }

    companion object
}
