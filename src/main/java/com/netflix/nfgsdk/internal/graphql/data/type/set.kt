/*
 * Builds one Apollo ObjectType named AB71816_PinotAudioAndSubtitlesTabSectionTreatment whose only
 * interface is ErrorType.baseSection, returned by CompositeMetrics and by getMetric.set, which
 * forwards to it.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

object set {
    /**
     * Type AB71816_PinotAudioAndSubtitlesTabSectionTreatment
     */
    private val putMetric: ObjectType = ObjectType.Builder("AB71816_PinotAudioAndSubtitlesTabSectionTreatment")
        .interfaces(
          listOf(ErrorType.baseSection)
        )
        .build()

    fun CompositeMetrics(): ObjectType {
        return putMetric
    }

    object getMetric {
        fun set(): ObjectType {
            return com.netflix.nfgsdk.internal.graphql.data.type.set.CompositeMetrics()
        }
    }
}
