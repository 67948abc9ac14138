/*
 * Holds one shared schema.CompositeType named NGPSignupMode, assembled from six other generated
 * type descriptors, and hands it out through set().
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import schema.CompositeType

class StatEventCompleted  {
  companion object putMetric  {
    private val getMetric: CompositeType = CompositeType("NGPSignupMode", AlertPresented.set.set(), SummarizeStatDB.getMetric.CompositeMetrics(), StatEventStarted.set.CompositeMetrics(), SignInSucceeded.type, ShowShareModalStart.type, SignInFailed.type)

    fun set(): CompositeType = getMetric
  }
}
