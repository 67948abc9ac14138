/*
 * Carries one optional base capabilities input for a GraphQL input object, defaulting to Absent;
 * toString prints the schema name, not the class name.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

public data class CapabilitiesBoxShotEntityTreatmentInput(
  public val base: Optional<EntityTreatmentCapabilitiesInput> = Optional.Absent,
) {
  // Reports the schema's input type name.
  override fun toString(): String = "IrmaCapabilitiesBoxShotEntityTreatmentInput(base=" + base + ")"
}
