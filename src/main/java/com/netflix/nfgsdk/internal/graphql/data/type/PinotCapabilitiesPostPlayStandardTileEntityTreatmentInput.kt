/*
 * Input holder with one base field that defaults to Optional.absent(), leaving it out unless a
 * caller sets it.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class PinotCapabilitiesPostPlayStandardTileEntityTreatmentInput(
  val base: Optional<PinotCapabilitiesEntityBaseInput?> = Optional.absent()
)
