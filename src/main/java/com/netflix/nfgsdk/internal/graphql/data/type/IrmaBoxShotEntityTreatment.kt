/*
 * Builds one shared value from the name string and four other types' values passed to b, Node.set
 * among them; Java reads it through getMetric().
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.n_2

public class IrmaBoxShotEntityTreatment {
  public companion object getMetric {
    @get:JvmName("getMetric")
    public val CompositeMetrics: n_2 =
        n_2.a_2("IrmaBoxShotEntityTreatment").b(listOf(CommandValue.CompositeMetrics.diff(),
        addJsonSerializerToJson.set.CompositeMetrics(),
        Node.set, CloudSaveWriteType.putMetric())).a()
  }
}
