/*
 * Input holder for one optional CapabilitiesBaseInput; unset stays Optional.Absent, distinct from
 * Optional.Present(null), and toString prints it.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class IrmaCapabilitiesAppIconEntityTreatmentInput(
  val base: Optional<CapabilitiesBaseInput> = Optional.Absent
) {
  override fun toString(): String =
      "IrmaCapabilitiesAppIconEntityTreatmentInput(base=$base)"
}
