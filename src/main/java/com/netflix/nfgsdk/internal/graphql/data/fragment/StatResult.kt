package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.m_2

/**
 * An aggregated stat value or the reason there is none, as [StatResultResponseAdapter] reads it:
 * the branch whose type matches __typename is set. The members the stats fetcher reads are named
 * as it calls them.
 */
data class StatResult(
    val __typename: String,
    val statValueSuccess: StatValueSuccess?,
    val unknownStatDefinitionError: UnknownStatDefinitionError?,
    val statValueNotFoundError: StatValueNotFoundError?,
) : m_2 {
    fun NetworkError(): StatValueSuccess? = statValueSuccess

    data class StatValueSuccess(val statDefinitionName: String, val aggregatedStatValueAsInt: Int) {
        fun AuthFailureError(): String = statDefinitionName

        fun NetworkError(): Int = aggregatedStatValueAsInt
    }

    data class UnknownStatDefinitionError(val __typename: String)

    data class StatValueNotFoundError(val __typename: String)
}
