/*
 * Input value wrapping one optional PinotCapabilitiesBaseInput as base, absent by default so it
 * can go unset.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class PinotCapabilitiesStandardContinueGameplayEntityTreatmentInput(
  val base: Optional<PinotCapabilitiesBaseInput> = Optional.absent()
) {
  override fun toString(): String = "PinotCapabilitiesStandardContinueGameplayEntityTreatmentInput(base=" + base + ")"
}
