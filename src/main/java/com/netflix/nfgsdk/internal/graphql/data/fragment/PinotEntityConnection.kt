/*
 * Models one page of a connection: an optional list of edges, each holding a cursor and an
 * optional node, plus page info with an optional end cursor and flags for further pages in either
 * direction. Node pairs a typename with an entity value, and all of these types are immutable data
 * classes.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.m_2

data class PinotEntityConnection(
    val totalCount: Int,
    val edges : List<Edge>?,
    val pageInfo : PageInfo
) : m_2 {
    override fun toString(): String {
        return "PinotEntityConnection(totalCount=$totalCount, edges=$edges, pageInfo=$pageInfo)"
    }

    /**
     * Because node is nullable while cursor is required, an edge can keep its position even
     * without an entity.
     */
    data class Edge(
        val cursor: String,
        val node: Node?,
    ) {
        companion object {
            const val VERSION = 8
        }
    }

    data class Node(
        val typename: String,
        val pinotUIEntity: ComposeViewOverlayManager,
    ){
        override fun toString(): String {
            return "Node(__typename=$typename, pinotUIEntity=$pinotUIEntity)"
        }

        companion object {
            const val VERSION = 8
        }
    }

    data class PageInfo(
        val endCursor: String?,
        val hasNextPage: Boolean,
        val hasPreviousPage: Boolean,
    )
}
