/*
 * Builds the ObjectType NGPSignupOrderConfirmMode once; StatEventCompleted reads it through
 * getMetric.CompositeMetrics() as part of its composite.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class SummarizeStatDB  {
  companion object getMetric  {
    private val diff: ObjectType = ObjectType.Builder("NGPSignupOrderConfirmMode").build()

    fun CompositeMetrics(): ObjectType = diff
  }
}
