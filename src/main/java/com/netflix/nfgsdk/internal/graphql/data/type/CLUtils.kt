/*
 * Holds one optional base value for a GraphQL input, defaulting to Optional.Absent, which Apollo
 * treats as an unset field.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

/**
 * GraphQL input PinotCapabilitiesCharacterCircleEntityTreatmentInput.
 */
data class CLUtils(
    @get:JvmName("putMetric")
    val base: Optional<addEnumArrayToJson> = Optional.Absent
) {
  /**
   * Prints the GraphQL input name, not CLUtils, and Java callers read base through putMetric().
   */
  override fun toString(): String = "PinotCapabilitiesCharacterCircleEntityTreatmentInput(base=$base)"
}
