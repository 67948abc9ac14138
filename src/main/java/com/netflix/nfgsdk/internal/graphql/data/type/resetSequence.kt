/*
 * Builds one Apollo ObjectType named IrmaBoxshotWithReminderEntityTreatment when the object is
 * first used, declaring four interface types taken from other type holders, and hands out that
 * single instance through putMetric and through CompositeMetrics.diff, which forwards to it.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

object resetSequence {

    /**
     * type IrmaBoxshotWithReminderEntityTreatment
     */
    private val set: ObjectType = ObjectType.Builder("IrmaBoxshotWithReminderEntityTreatment")
        .interfaces(
          listOf(
          CommandValue.CompositeMetrics.diff(),
          addJsonSerializerToJson.set.CompositeMetrics(),
          getParentView.getMetric.set(),
          CloudSaveWriteType.diff.putMetric()
        )
        ).build()

    fun putMetric(): ObjectType {
        return set
    }

    object CompositeMetrics {
        fun diff(): ObjectType {
            return com.netflix.nfgsdk.internal.graphql.data.type.resetSequence.putMetric()
        }
    }
}
