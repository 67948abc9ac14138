/*
 * Wraps one optional ListSectionBaseCapabilities value for a GraphQL input, with equality, hashing
 * and toString based on it.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

class PinotCapabilitiesListSectionInput private constructor(
  val base: Optional<ListSectionBaseCapabilities?>
) {
  /**
   * The sole public constructor fixes base to Optional.Absent, so all instances are equal.
   */
  constructor() : this(Optional.Absent)

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PinotCapabilitiesListSectionInput) return false
    if (base != other.base) return false
    return true
  }

  override fun hashCode(): Int {
    return base.hashCode()
  }

  override fun toString(): String {
    return "PinotCapabilitiesListSectionInput(base=$base)"
  }
}
