/*
 * Input holder with two independent optional fields, each defaulting to Optional.Absent, so
 * callers may set either one alone.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

public data class PinotCapabilitiesStandardBillboardEntityTreatmentInput(
  public val base: Optional<PinotCapabilitiesBaseInput> = Optional.Absent,
  public val capabilitiesByButton: Optional<EngagementType> = Optional.Absent,
)
