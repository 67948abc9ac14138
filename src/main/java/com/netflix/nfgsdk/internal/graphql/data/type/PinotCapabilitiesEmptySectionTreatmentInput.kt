/*
 * Input holder whose base defaults to Optional.absent(), so an unset base is omitted rather than
 * sent as null.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class PinotCapabilitiesEmptySectionTreatmentInput(
  val base: Optional<PinotCapabilitiesSectionTreatmentBaseInput?> = Optional.absent()
)
