/*
 * Input object whose two fields both default to Optional.Absent, which is distinct from
 * Optional.Present(null).
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class Ab67034_PinotCapabilitiesPinotVerticalClipTileEntityTreatmentInput(
  val base: Optional<addEnumArrayToJson?> = Optional.Absent,
  val capabilitiesByButton: Optional<EngagementType?> = Optional.Absent,
)
