/*
 * Holds a cached Apollo ObjectType for NGPPlayer_ResetPreferredLanguageSuccess, which is built
 * with no interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

/**
 * GraphQL object type NGPPlayer_ResetPreferredLanguageSuccess.
 */
class CloudSaveWriteRequest {
  companion object putMetric {
    private val query: ObjectType = ObjectType.Builder("NGPPlayer_ResetPreferredLanguageSuccess")
        .build()

    /**
     * CloudSaveReadRequest passes this value as the first member of its B_2.
     */
    fun set(): ObjectType = query
  }
}
