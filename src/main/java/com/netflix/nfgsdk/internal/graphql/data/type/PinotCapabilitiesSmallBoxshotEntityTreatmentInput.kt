/*
 * Carries one optional input, base, defaulting to Optional.Absent so it stays out of the request
 * unless set; Java reads it through putMetric().
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

public data class PinotCapabilitiesSmallBoxshotEntityTreatmentInput(
  @get:JvmName("putMetric")
  public val base: Optional<addEnumArrayToJson?> = Optional.Absent,
) {
  public override fun toString(): String =
      "PinotCapabilitiesSmallBoxshotEntityTreatmentInput(base=$base)"
}
