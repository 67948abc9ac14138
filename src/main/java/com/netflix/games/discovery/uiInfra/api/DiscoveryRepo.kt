package com.netflix.games.discovery.uiInfra.api

import com.netflix.nfgsdk.internal.graphql.data.PinotGamesSdkHomePageQuery
import com.netflix.nfgsdk.internal.graphql.data.SectionEdgeOperation

/** The discovery home's data: its page from the server, section by section. */
interface DiscoveryRepo {
    /** The home page of [path] (with the games logo), its sections from [cursor] on. */
    suspend fun fetchPage(path: String, cursor: String? = null): PinotGamesSdkHomePageQuery.Data

    /** The next [itemsPerPage] entities of a section, from the [cursor] that its entities ended with. */
    suspend fun fetchMoreSectionItems(cursor: String, itemsPerPage: Int): SectionEdgeOperation.Data
}
