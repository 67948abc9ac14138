package com.netflix.nfgsdk.internal.graphql.data.type

import n2.B_2

/**
 * GraphQL type NGPPlayer_ResetPreferredLanguageOutcome, built from two object types.
 */
class CloudSaveReadRequest {
  companion object CompositeMetrics {
    /**
     * Built once from the two listed object types, both read when this companion first loads.
     */
    private val query: B_2 = B_2("NGPPlayer_ResetPreferredLanguageOutcome",
        CloudSaveWriteRequest.putMetric.set(), AuthCheckSucceeded.type)

    fun putMetric(): B_2 = query
  }
}
