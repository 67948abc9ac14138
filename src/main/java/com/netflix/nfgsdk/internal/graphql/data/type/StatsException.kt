/*
 * Builds PinotTrailerWithAppIconEntityTreatment as an Apollo ObjectType with the same two
 * interfaces as StatsDatabase, returned by getMetric() rather than a method named after the
 * companion.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class StatsException  {
  companion object CompositeMetrics  {
    private val diff: ObjectType = ObjectType.Builder("PinotTrailerWithAppIconEntityTreatment").interfaces(listOf(CloudSaveWriteType.diff.putMetric(), ShareModalConfig.type)).build()

    fun getMetric(): ObjectType = diff
  }
}
