package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

/**
 * Input object for the Pinot trailer-with-app-icon entity treatment capabilities.
 */
data class GameTrackingInfo private constructor(
  val base: Optional<addEnumArrayToJson>
) {
  /**
   * The only public constructor leaves base absent; toString prints the schema input name.
   */
  constructor() : this(Optional.Absent)

  override fun toString(): String = "PinotCapabilitiesTrailerWithAppIconEntityTreatmentInput(base=$base)"
}
