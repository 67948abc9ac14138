/*
 * Builds one Apollo ObjectType named PinotMyListSectionTreatment whose only interface is
 * ErrorType.baseSection, returned by diff and, through forwarding, by set.putMetric.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

object sendCLEvent {
    /**
     * type PinotMyListSectionTreatment
     */
    private val CompositeMetrics: ObjectType = ObjectType.Builder("PinotMyListSectionTreatment")
        .interfaces(
          listOf(ErrorType.baseSection)
        )
        .build()

    /**
     * Both this and set.putMetric yield the same instance.
     */
    fun diff(): ObjectType {
        return CompositeMetrics
    }

    object set {
        fun putMetric(): ObjectType {
            return com.netflix.nfgsdk.internal.graphql.data.type.sendCLEvent.diff()
        }
    }
}
