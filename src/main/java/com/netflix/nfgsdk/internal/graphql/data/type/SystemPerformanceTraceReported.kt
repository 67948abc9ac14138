/*
 * Holds the descriptor for the GraphQL object type NGPLimits, which declares no interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class SystemPerformanceTraceReported {


  companion object `set` {


    @get:JvmName("diff")
    val limits = ObjectType.Builder("NGPLimits").build()
  }
}
