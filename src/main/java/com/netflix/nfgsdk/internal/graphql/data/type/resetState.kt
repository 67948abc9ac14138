/*
 * Wraps one Apollo CustomScalarType that maps the GraphQL scalar Int to kotlin.Int, returned by
 * getMetric and, through forwarding, by the nested getMetric.putMetric.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.CustomScalarType as ScalarTypeDefinition

object resetState {
    /**
     * type Int
     */
    private val putMetric: ScalarTypeDefinition = ScalarTypeDefinition("Int", "kotlin.Int")

    fun getMetric(): ScalarTypeDefinition {
        return putMetric
    }

    object getMetric {
        fun putMetric(): ScalarTypeDefinition {
            return com.netflix.nfgsdk.internal.graphql.data.type.resetState.getMetric()
        }
    }
}
