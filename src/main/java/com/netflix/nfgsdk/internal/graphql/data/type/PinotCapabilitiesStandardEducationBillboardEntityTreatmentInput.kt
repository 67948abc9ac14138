/*
 * Same field shape as the special launch input: base and capabilitiesByButton, each
 * Optional.absent unless supplied.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class PinotCapabilitiesStandardEducationBillboardEntityTreatmentInput(
  val base: Optional<addEnumArrayToJson> = Optional.absent(),
  val capabilitiesByButton: Optional<EngagementType> = Optional.absent()
)
