package com.netflix.depp.impl.pinot.model

import com.netflix.cl.model.TrackingInfo
import com.netflix.depp.impl.pinot.tracking.PinotTrackingInfo
import com.netflix.nfgsdk.internal.graphql.data.fragment.AppIconEntityTreatment
import com.netflix.nfgsdk.internal.graphql.data.fragment.ComposeViewOverlayManager
import com.netflix.nfgsdk.internal.graphql.data.fragment.PinotEntity
import com.netflix.nfgsdk.internal.graphql.data.fragment.PinotEntityTreatment
import com.netflix.nfgsdk.internal.graphql.data.fragment.PinotSectionFragment
import com.netflix.nfgsdk.internal.graphql.data.fragment.PlayGameBillboardEntityTreatment

/**
 * An entity of a section as a page shows it, with the section, its row and its rank in the row,
 * and the tracking info that its impressions and clicks are logged with.
 */
sealed class ServerElementEntityData {
    abstract val section: PinotSectionFragment
    abstract val row: Int
    abstract val rank: Int
    abstract val trackingInfo: TrackingInfo?

    /** A game's app icon. */
    class AppIconEntity(
        val appIcon: AppIconEntityTreatment,
        override val section: PinotSectionFragment,
        override val row: Int,
        override val rank: Int,
        override val trackingInfo: TrackingInfo?,
    ) : ServerElementEntityData()

    /** A game's billboard, with its buttons. */
    class GameEntity(
        val gameData: PlayGameBillboardEntityTreatment,
        override val section: PinotSectionFragment,
        override val row: Int,
        override val rank: Int,
        override val trackingInfo: TrackingInfo?,
    ) : ServerElementEntityData()

    /** A game's tile, such as a related game on the game details page. */
    class GameTileEntity(
        val gameData: PinotEntityTreatment,
        override val section: PinotSectionFragment,
        override val row: Int,
        override val rank: Int,
        override val trackingInfo: TrackingInfo?,
    ) : ServerElementEntityData()

    companion object {
        /** The entity of a UI entity by its treatment, or null for a treatment that the pages do not show. */
        fun of(
            uiEntity: ComposeViewOverlayManager,
            section: PinotSectionFragment,
            row: Int,
            rank: Int,
            requestId: String,
        ): ServerElementEntityData? {
            uiEntity.pinotPlayGameBillboardEntityTreatment?.let {
                return GameEntity(it, section, row, rank, trackingInfoOf(it.entity, section, row, rank, requestId))
            }
            uiEntity.pinotAppIconEntityTreatment?.let {
                return AppIconEntity(it, section, row, rank, trackingInfoOf(it.entity, section, row, rank, requestId))
            }
            return null
        }
    }
}

/** The tracking info of a game entity: the game, the page's request, the row and rank. */
private fun trackingInfoOf(entity: PinotEntity?, section: PinotSectionFragment, row: Int, rank: Int, requestId: String): TrackingInfo? {
    val game = entity?.onGame?.game ?: return null
    return PinotTrackingInfo(
        videoId = game.gameId,
        unifiedEntityId = game.gameId.toString(),
        requestId = requestId,
        rank = rank,
        row = row,
        trackId = entity.onGame.tracking?.details?.trackId ?: section.loggingData?.trackId,
        imageKey = null,
    )
}
