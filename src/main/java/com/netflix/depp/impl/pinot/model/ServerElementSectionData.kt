package com.netflix.depp.impl.pinot.model

import com.netflix.depp.api.SectionData
import com.netflix.nfgsdk.internal.graphql.data.fragment.PinotEntityConnection
import com.netflix.nfgsdk.internal.graphql.data.fragment.PinotEntityTreatment
import com.netflix.nfgsdk.internal.graphql.data.fragment.PinotSectionFragment

/** A section that loads its entities page by page, from the cursor its entities ended with. */
interface PaginatedSectionData {
    val sectionId: String
    val cursor: String
    val itemsPerPage: Int
}

/** A section of a server-driven page, with the entities it shows. */
sealed class ServerElementSectionData : SectionData {
    abstract val section: PinotSectionFragment

    /** The section's position on the page. */
    abstract val row: Int

    val sectionId: String get() = section.sectionId

    /** A section of one entity, such as the current game's billboard. */
    class SingleItemSectionData(
        override val section: PinotSectionFragment,
        override val row: Int,
        val item: PinotEntityTreatment,
        val entity: ServerElementEntityData,
    ) : ServerElementSectionData()

    /** A row of entities (a carousel or a list), with more to load while the server has more. */
    class CarouselSectionData(
        override val section: PinotSectionFragment,
        override val row: Int,
        private val requestId: String,
        val items: List<ServerElementEntityData>,
        private val connection: PinotEntityConnection,
    ) : ServerElementSectionData(), PaginatedSectionData {
        override val cursor: String get() = connection.pageInfo.endCursor ?: ""
        override val itemsPerPage: Int get() = ITEMS_PER_PAGE

        /** Whether the server holds more entities of this section than it has sent. */
        val hasMoreItems: Boolean get() = connection.pageInfo.hasNextPage && connection.pageInfo.endCursor != null

        /** This section followed by the entities of [update], the same section from the cursor on. */
        fun append(update: PinotSectionFragment): CarouselSectionData {
            val next = (update.carouselSection ?: update.listSection)?.entities?.pinotEntityConnection ?: return this
            return CarouselSectionData(section, row, requestId, items + entitiesOf(next, section, row, requestId, items.size), next)
        }
    }

    companion object {
        /** The number of entities that a section's page holds. */
        const val ITEMS_PER_PAGE: Int = 10

        /** The section's data, or null for a kind of section that the pages do not show. */
        fun of(section: PinotSectionFragment, requestId: String, row: Int): ServerElementSectionData? {
            section.singleItemSection?.entity?.pinotUIEntity?.let { uiEntity ->
                val entity = ServerElementEntityData.of(uiEntity, section, row, 0, requestId) ?: return null
                val item = uiEntity.pinotPlayGameBillboardEntityTreatment ?: uiEntity.pinotAppIconEntityTreatment ?: return null
                return SingleItemSectionData(section, row, item, entity)
            }
            val connection = (section.carouselSection ?: section.listSection)?.entities?.pinotEntityConnection ?: return null
            return CarouselSectionData(section, row, requestId, entitiesOf(connection, section, row, requestId, 0), connection)
        }
    }
}

private fun entitiesOf(
    connection: PinotEntityConnection,
    section: PinotSectionFragment,
    row: Int,
    requestId: String,
    firstRank: Int,
): List<ServerElementEntityData> =
    connection.edges.orEmpty().mapNotNull { it.node?.pinotUIEntity }.mapIndexedNotNull { index, uiEntity ->
        ServerElementEntityData.of(uiEntity, section, row, firstRank + index, requestId)
    }
