package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.m_2

/**
 * A Pinot page (read by [AuthFailureError.NoConnectionErrorAdapter]): its sections, a connection
 * paged by cursor, and the page's own fields ([error], read by [JSONException.ParseErrorAdapter]).
 */
data class PinotPageFragment(val __typename: String, val sections: Connection?, val error: ParseError) : m_2 {
    data class Connection(val totalCount: Int, val edges: List<Edge>?, val pageInfo: PageInfo)

    data class PageInfo(val startCursor: String?, val endCursor: String?, val hasNextPage: Boolean, val hasPreviousPage: Boolean)

    data class Edge(val __typename: String, val sectionEdgeFragment: SectionEdgeFragment)
}

/** The page's own fields: its id, version, session and the tracking info of its request. */
data class ParseError(
    val expiresTime: Any?,
    val id: String,
    val version: String?,
    val sessionId: String?,
    val displayString: String?,
    val trackingInfo: Request?,
) {
    data class Request(val __typename: String, val requestId: String, val game: Game?)

    data class Game(val gameId: String?, val gameUnifiedEntityId: String?)
}

/** An edge of a page's section connection, with the section it leads to ([NetworkError.EdgeAdapter]). */
data class SectionEdgeFragment(val id: String, val cursor: String, val node: Node?) : m_2 {
    data class Node(val __typename: String, val section: PinotSectionFragment?)
}

/**
 * A section of a Pinot page ([ReceiveFragment.ReceiveAdapter]): its ids, logging data, title and
 * treatment, and the fields of its kind: the entity of a single-item section, the entities of a
 * carousel, gallery or list.
 */
data class PinotSectionFragment(
    val __typename: String,
    val id: String,
    val sectionId: String,
    val version: String?,
    val loggingData: LoggingData?,
    val displayString: String?,
    val sectionTreatment: SectionTreatment?,
    val singleItemSection: ServerError?,
    val carouselSection: PinotListSection?,
    val gallerySection: PinotListSection?,
    val listSection: PinotListSection?,
) : m_2 {
    data class LoggingData(val trackId: Int?, val feature: String?)

    data class SectionTreatment(val __typename: String)
}
