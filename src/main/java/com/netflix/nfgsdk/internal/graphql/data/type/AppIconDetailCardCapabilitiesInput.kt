/*
 * Wraps one optional base capabilities input, and code outside the class can only create it with
 * base empty.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

public data class AppIconDetailCardCapabilitiesInput private constructor(
  public val base: Optional<CapabilitiesBaseInput>,
) {
  /**
   * The only public way to build it; it sets base to Optional.Absent.
   */
  public constructor() : this(Optional.Absent)

  override fun toString(): String =
      "PinotCapabilitiesMobileAppIconDetailCardEntityTreatmentInput(base=$base)"
}
