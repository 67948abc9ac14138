/*
 * Gives the discovery home a repository whose page and section requests run as GraphQL queries
 * through the user agent that DiscoveryUiController holds. One object serves every caller and
 * reads the user agent on each request. A request made before the controller is initialized
 * therefore fails when it is made, not when the repository is provided.
 */
package com.netflix.games.discovery.uiInfra.provider

import com.netflix.depp.impl.pinot.model.ServerElementSectionData
import com.netflix.games.discovery.uiInfra.api.DiscoveryRepo
import com.netflix.games.discovery.uiInfra.controller.DiscoveryUiController
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.data.PinotGamesSdkHomePageQuery
import com.netflix.nfgsdk.internal.graphql.data.SectionEdgeOperation

/** The discovery repository, which sends its queries through the user agent of the game features. */
fun provideDiscoveryRepo(): DiscoveryRepo = GraphQlDiscoveryRepo

private object GraphQlDiscoveryRepo : DiscoveryRepo {
    /** The sections that one page of the home holds. */
    private const val SECTIONS_PER_PAGE = 5

    /**
     * checkNotNull throws IllegalStateException with this message while the controller holds no
     * user agent.
     */
    private val userAgent: UserAgent
        get() = checkNotNull(DiscoveryUiController.userAgent) { "The game features have not started" }

    /**
     * Asks for SECTIONS_PER_PAGE (5) sections, each with ServerElementSectionData.ITEMS_PER_PAGE
     * items, starting from the cursor. A null cursor passes no starting point.
     */
    override suspend fun fetchPage(path: String, cursor: String?): PinotGamesSdkHomePageQuery.Data =
        userAgent.graphQlRepository.query(
            PinotGamesSdkHomePageQuery(path, SECTIONS_PER_PAGE, ServerElementSectionData.ITEMS_PER_PAGE, cursor),
        ).dataAssertNoErrors

    /**
     * Here the page size comes from the caller, unlike fetchPage's fixed item count.
     */
    override suspend fun fetchMoreSectionItems(cursor: String, itemsPerPage: Int): SectionEdgeOperation.Data =
        userAgent.graphQlRepository.query(SectionEdgeOperation(cursor, itemsPerPage)).dataAssertNoErrors
}
