package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.m_2

/**
 * A page of a connection, as [PageInfoAdapters] reads and writes it: whether more entries follow
 * the page or come before it, and the cursors of its first and last entries. The leaderboard code
 * reads it through the other accessors, as it calls them.
 */
class PageInfo(
    private val hasNextPage: Boolean,
    private val hasPreviousPage: Boolean,
    private val startCursor: String?,
    private val endCursor: String?,
) : m_2 {
    fun hasNextPage(): Boolean = hasNextPage

    fun hasPreviousPage(): Boolean = hasPreviousPage

    fun startCursor(): String? = startCursor

    fun endCursor(): String? = endCursor

    fun AuthFailureError(): String? = startCursor

    fun JSONException(): String? = endCursor

    fun NetworkError(): Boolean = hasNextPage

    fun valueOf(): Boolean = hasPreviousPage
}
