/*
 * Input holder with one field, capabilitiesBySectionTreatment, which defaults to Optional.absent()
 * and so is left out unless set.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class PinotCapabilitiesSectionBaseInput(
  val capabilitiesBySectionTreatment: Optional<PinotCapabilitiesSectionTreatmentUnionInput?> = Optional.absent()
)
