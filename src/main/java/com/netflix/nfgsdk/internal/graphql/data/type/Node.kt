/*
 * Declares Apollo's GraphQL interface type named Node with nothing else set;
 * IrmaBoxShotEntityTreatment refers to it through Node.set.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.InterfaceType as CompiledType

public class Node {
  public companion object getMetric {
    @get:JvmName("set")
    public val set: CompiledType = CompiledType.Builder("Node").build()
  }
}
