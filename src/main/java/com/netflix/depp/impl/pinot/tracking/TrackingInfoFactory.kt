/*
 * Builds PinotTrackingInfo from the video, game and collection entities of a server element. Each
 * function reads the entity's fragment and takes the video data from its node. It then copies the
 * ids along with the entity's rank and the tracking block's row, request id and track id. If any
 * link in that chain is null, the function returns null and no tracking info is built.
 */
package com.netflix.depp.impl.pinot.tracking

import com.netflix.cl.model.TrackingInfo
import com.netflix.depp.impl.pinot.model.ServerElementEntityData

internal fun trackingInfoFromVideoEntity(row: ServerElementEntityData.VideoEntity): TrackingInfo? {
    val tracking = row.entity().fragment()
    // A video entity's node exposes onVideo directly, while game and collection entities reach it
    // through entityData.
    return tracking?.node()?.onVideo()?.let {
        // A missing request id is replaced, so the non-null requestId field can still be filled. A
        // null anywhere along the artwork chain leaves imageKey null, and PinotTrackingInfo then
        // omits it from its JSON.
        PinotTrackingInfo(
            videoId = it.videoId(),
            unifiedEntityId = it.unifiedEntityId(),
            requestId = row.tracking().requestId() ?: "",
            rank = row.rank(),
            row = row.tracking().row(),
            trackId = row.tracking().trackId(),
            imageKey = row.entity().fragment()?.artwork()?.image()?.imageData()?.imageKey()
        )
    }
}

internal fun trackingInfoFromGameEntity(game: ServerElementEntityData.GameEntity): TrackingInfo? {
    val tracking = game.entity().fragment()
    // This uses the same field mapping as the video case, but reaches the video data through the
    // node's entityData.
    return tracking?.node()?.entityData()?.onVideo()?.let {
        PinotTrackingInfo(
            videoId = it.videoId(),
            unifiedEntityId = it.unifiedEntityId(),
            requestId = game.tracking().requestId() ?: "",
            rank = game.rank(),
            row = game.tracking().row(),
            trackId = game.tracking().trackId(),
            imageKey = game.entity().fragment()?.artwork()?.image()?.imageData()?.imageKey()
        )
    }
}

internal fun trackingInfoFromCollectionEntity(collection: ServerElementEntityData.CollectionEntity): TrackingInfo? {
    val tracking = collection.entity().fragment()
    // This matches the game case; only the entity wrapper type differs.
    return tracking?.node()?.entityData()?.onVideo()?.let {
        PinotTrackingInfo(
            videoId = it.videoId(),
            unifiedEntityId = it.unifiedEntityId(),
            requestId = collection.tracking().requestId() ?: "",
            rank = collection.rank(),
            row = collection.tracking().row(),
            trackId = collection.tracking().trackId(),
            imageKey = collection.entity().fragment()?.artwork()?.image()?.imageData()?.imageKey()
        )
    }
}
