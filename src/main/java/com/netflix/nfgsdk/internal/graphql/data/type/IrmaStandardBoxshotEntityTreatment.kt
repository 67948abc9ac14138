/*
 * Builds one shared value from the name IrmaStandardBoxshotEntityTreatment and a list of four
 * definitions taken from other types, created with the companion object, and hands that same
 * instance back from every definition() call.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.n_2

class IrmaStandardBoxshotEntityTreatment {
  companion object Accessor {
    private val treatment: n_2 = n_2.a_2("IrmaStandardBoxshotEntityTreatment").b(listOf(CommandValue.diff(), IrmaTreatmentInterface.definition(), BoxshotTreatmentInterface.definition(), CloudSaveWriteType.putMetric())).a()

    fun definition(): n_2 = treatment
  }
}
