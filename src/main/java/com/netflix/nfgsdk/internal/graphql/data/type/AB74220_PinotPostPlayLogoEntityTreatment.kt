/*
 * Builds one n_2 from the name string and CloudSaveWriteType.putMetric() when the companion first
 * loads; type returns that instance.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.n_2

class AB74220_PinotPostPlayLogoEntityTreatment {
  companion object {
    private val metric: n_2 =
        n_2.a_2("AB74220_PinotPostPlayLogoEntityTreatment")
        .b(listOf(CloudSaveWriteType.putMetric()))
        .a()

    val type: n_2 get() = metric
  }
}
