package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

/**
 * An Absent base is omitted from the serialized input, unlike Present(null).
 */
data class TerminationType(
  @get:JvmName("getMetric")
  val base: Optional<addEnumArrayToJson> = Optional.Absent
) {
  // Reports the schema type name rather than the class name.
  override fun toString(): String = "PinotCapabilitiesBoxShotWithRankEntityTreatmentInput(base=$base)"
}
