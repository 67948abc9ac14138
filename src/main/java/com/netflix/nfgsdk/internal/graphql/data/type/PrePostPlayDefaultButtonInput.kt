/*
 * Carries one optional base field for a GraphQL input, which stays Absent unless set; toString
 * reports the schema type name.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

public data class PrePostPlayDefaultButtonInput(
  public val base: Optional<AuthType> = Optional.Absent,
) {
  // Reports the schema's input type name.
  override fun toString(): String = "PinotCapabilitiesPrePostPlayDefaultButtonInput(base=" + base + ")"
}
