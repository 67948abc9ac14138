/*
 * Builds the Apollo ObjectType PinotZeroItemsSection, which implements Node.set and
 * CloudSaveReadType's interface, and exposes that one instance via CompositeMetrics().
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class StatsDatabase_Impl  {
  companion object CompositeMetrics  {
    private val putMetric: ObjectType = ObjectType.Builder("PinotZeroItemsSection").interfaces(listOf(Node.set, CloudSaveReadType.set.putMetric())).build()

    fun CompositeMetrics(): ObjectType = putMetric
  }
}
