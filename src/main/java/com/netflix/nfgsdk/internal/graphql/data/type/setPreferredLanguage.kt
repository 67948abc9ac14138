/*
 * Builds one Apollo ObjectType named PinotResumeGameAction implementing AppStateType.type and
 * PinotTrackableType.type(), returned by getMetric and, through forwarding, by putMetric.diff.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

object setPreferredLanguage {
    /**
     * type PinotResumeGameAction
     */
    private val set: ObjectType = ObjectType.Builder("PinotResumeGameAction")
        .interfaces(
          listOf(AppStateType.type,
          PinotTrackableType.type()
        ))
        .build()

    fun getMetric(): ObjectType {
        return set
    }

    object putMetric {
        fun diff(): ObjectType {
            return com.netflix.nfgsdk.internal.graphql.data.type.setPreferredLanguage.getMetric()
        }
    }
}
