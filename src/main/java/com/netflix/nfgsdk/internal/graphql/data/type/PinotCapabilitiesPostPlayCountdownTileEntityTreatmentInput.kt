/*
 * Input holder whose base defaults to Optional.absent(); Optional.present(null) is needed to send
 * an explicit null.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class PinotCapabilitiesPostPlayCountdownTileEntityTreatmentInput(
  val base: Optional<PinotCapabilitiesEntityBaseInput?> = Optional.absent()
)
