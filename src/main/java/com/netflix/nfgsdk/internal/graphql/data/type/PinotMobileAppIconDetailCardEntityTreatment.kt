/*
 * Holds a companion type named "PinotMobileAppIconDetailCardEntityTreatment". Its four-item list
 * passes to b() before a(), and it shares CloudSaveWriteType and ShareModalConfig with the
 * title-row treatment.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.n_2

class PinotMobileAppIconDetailCardEntityTreatment {
  companion object {
    val type: n_2 = n_2.a_2("PinotMobileAppIconDetailCardEntityTreatment")
        .b(listOf(CloudSaveWriteType.diff.putMetric(), PlayerStatus.type, checkDependencies.set.getMetric(),
                ShareModalConfig.type)).a()
  }
}
