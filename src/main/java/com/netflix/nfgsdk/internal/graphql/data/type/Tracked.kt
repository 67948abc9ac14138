/*
 * Holds the GraphQL object type descriptor named NGPAndroidSdkConfig, which declares no interfaces
 * and is built once.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class Tracked {


  companion object CompositeMetrics {


    @get:JvmName("diff")
    val putMetric = ObjectType.Builder("NGPAndroidSdkConfig").build()
  }
}
