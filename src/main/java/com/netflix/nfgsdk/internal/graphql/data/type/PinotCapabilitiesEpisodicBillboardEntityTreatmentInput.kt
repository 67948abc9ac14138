/*
 * Carries two optional inputs, each defaulting to Optional.Absent, which Apollo leaves out of the
 * request, while Present(null) sends an explicit null; Java getters are CompositeMetrics() and
 * putMetric().
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

public data class PinotCapabilitiesEpisodicBillboardEntityTreatmentInput(
  @get:JvmName("CompositeMetrics")
  public val base: Optional<addEnumArrayToJson?> = Optional.Absent,
  @get:JvmName("putMetric")
  public val capabilitiesByButton: Optional<EngagementType?> = Optional.Absent,
) {
  public override fun toString(): String =
      "PinotCapabilitiesEpisodicBillboardEntityTreatmentInput(base=$base, capabilitiesByButton=$capabilitiesByButton)"
}
