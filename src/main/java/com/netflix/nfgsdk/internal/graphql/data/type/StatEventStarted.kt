/*
 * Builds a single Apollo ObjectType named NGPSignupReturningAccountMode with no interfaces,
 * exposed through CompositeMetrics().
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class StatEventStarted  {
  companion object set  {
    private val getMetric: ObjectType = ObjectType.Builder("NGPSignupReturningAccountMode").build()

    fun CompositeMetrics(): ObjectType = getMetric
  }
}
