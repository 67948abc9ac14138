/*
 * Builds one Apollo ObjectType named ab73761_PinotShortSynopsisBoxshotEntityTreatment with five
 * interface types, mixing accessor calls and plain type properties from other holders, and returns
 * it from getMetric and from diff.getMetric.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

object rewind {

    /**
     * Type ab73761_PinotShortSynopsisBoxshotEntityTreatment
     */
    private val putMetric: ObjectType = ObjectType.Builder("ab73761_PinotShortSynopsisBoxshotEntityTreatment")
        .interfaces(
            listOf(
                CloudSaveWriteType.diff.putMetric(),
                PlayerStatus.type,
                checkDependencies.set.getMetric(),
                dependencies.putMetric.diff(),
                ShareModalConfig.type
            )
        )
        .build()

    /**
     * Returns the instance built at initialization on every call rather than building a new
     * ObjectType.
     */
    fun getMetric(): ObjectType {
        return putMetric
    }

    object diff {
        fun getMetric(): ObjectType {
            return com.netflix.nfgsdk.internal.graphql.data.type.rewind.getMetric()
        }
    }
}
