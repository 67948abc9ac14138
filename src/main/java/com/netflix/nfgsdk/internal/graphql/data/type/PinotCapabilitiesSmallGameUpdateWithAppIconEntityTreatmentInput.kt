/*
 * Input object with a base value and a list of ValidateInput actions, both Absent by default.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class PinotCapabilitiesSmallGameUpdateWithAppIconEntityTreatmentInput(
  val base: Optional<addEnumArrayToJson?> = Optional.Absent,
  val canHandleActions: Optional<List<ValidateInput>?> = Optional.Absent,
)
