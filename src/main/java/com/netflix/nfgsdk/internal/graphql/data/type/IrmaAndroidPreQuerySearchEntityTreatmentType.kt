/*
 * Exposes one shared schema entry for IrmaAndroidPreQuerySearchEntityTreatment, built from its
 * name plus a list of four other entries.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.n_2

class IrmaAndroidPreQuerySearchEntityTreatmentType {
  companion object {
    val irmaAndroidPreQuerySearchEntityTreatment: n_2 =
        n_2.a_2("IrmaAndroidPreQuerySearchEntityTreatment").b(listOf(CommandValue.diff(),
        EntityTreatmentInterfaceType.type,
        CommonInterfaceType.type,
        CloudSaveWriteType.putMetric())).a()
  }
}
