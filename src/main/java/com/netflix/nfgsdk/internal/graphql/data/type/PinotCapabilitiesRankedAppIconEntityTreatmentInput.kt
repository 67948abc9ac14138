/*
 * Input object with one base field, which stays Absent unless the caller sets it.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class PinotCapabilitiesRankedAppIconEntityTreatmentInput(
  val base: Optional<addEnumArrayToJson?> = Optional.Absent,
)
