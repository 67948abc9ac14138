/*
 * Input holder whose base and capabilitiesByButton fields both default to Optional.absent, so
 * either may be omitted.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class PinotCapabilitiesSpecialLaunchBillboardEntityTreatmentInput(
  val base: Optional<addEnumArrayToJson> = Optional.absent(),
  val capabilitiesByButton: Optional<EngagementType> = Optional.absent()
)
