/*
 * Builds one n_2 value from this type's name and five entries, and spec() returns that cached
 * instance.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.n_2

class IrmaEpisodicBillboardEntityTreatment {
  companion object {
    /**
     * These are the same four entries as IrmaAppIconBillboardEntityTreatment, in the same order,
     * with NotificationSource.spec() added as a fifth.
     */
    private val value: n_2 = n_2.a_2("IrmaEpisodicBillboardEntityTreatment").b(listOf(
         CommandValue.diff(), JsonSegment.spec(), FleetConfig.spec(), CloudSaveWriteType.putMetric(),
            NotificationSource.spec()
    )).a()

    fun spec(): n_2 = value
  }
}
