/*
 * Input holder with two fields, each defaulting to Optional.absent(), so callers set only the ones
 * they need and copy() can change one without touching the other.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class PinotCapabilitiesReminderBillboardEntityTreatmentInput(
  val base: Optional<PinotCapabilitiesEntityBaseInput?> = Optional.absent(),
  val capabilitiesByButton: Optional<PinotCapabilitiesButtonEntityTreatmentInput?> = Optional.absent()
)
