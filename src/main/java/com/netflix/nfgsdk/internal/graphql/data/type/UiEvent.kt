package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

/**
 * Both fields default to Absent, so an unset one is left out of the request entirely.
 */
data class UiEvent(
  @get:JvmName("putMetric")
  val base: Optional<addEnumArrayToJson> = Optional.Absent,
  @get:JvmName("set")
  val capabilitiesByButton: Optional<EngagementType> = Optional.Absent
) {
  // Reports the schema type name rather than the class name.
  override fun toString(): String = "PinotCapabilitiesPlayGameBillboardEntityTreatmentInput(base=$base, capabilitiesByButton=$capabilitiesByButton)"
}
