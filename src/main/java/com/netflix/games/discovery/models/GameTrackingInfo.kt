package com.netflix.games.discovery.models

import com.netflix.cl.model.TrackingInfo
import org.json.JSONObject

/** The tracking info of a game that a page shows: the game, the page's request, its row and rank. */
data class GameTrackingInfo(
    val gameId: Int,
    val gameName: String,
    val requestId: String,
    val rank: Int,
    val row: Int,
    val trackId: Int,
) : TrackingInfo {
    override fun toJSONObject(): JSONObject = JSONObject()
        .put("videoId", gameId)
        .put("title", gameName)
        .put("requestId", requestId)
        .put("rank", rank)
        .put("row", row)
        .put("trackId", trackId)
}
