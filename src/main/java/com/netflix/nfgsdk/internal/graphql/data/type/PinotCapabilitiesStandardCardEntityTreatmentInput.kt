/*
 * Input with two Apollo Optional fields, both absent by default, so an unset field stays apart
 * from an explicit null.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class PinotCapabilitiesStandardCardEntityTreatmentInput(
  val base: Optional<addEnumArrayToJson?> = Optional.absent(),
  val capabilitiesByButton: Optional<EngagementType?> = Optional.absent(),
)
