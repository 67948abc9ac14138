/*
 * Wraps one optional AuthType value for a GraphQL input; unlike its sibling inputs, the
 * constructor is public and defaults to Optional.Absent.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

class PinotCapabilitiesHawkinsButtonInput(
  val base: Optional<AuthType?> = Optional.Absent
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PinotCapabilitiesHawkinsButtonInput) return false
    if (base != other.base) return false
    return true
  }

  override fun hashCode(): Int {
    return base.hashCode()
  }

  override fun toString(): String {
    return "PinotCapabilitiesHawkinsButtonInput(base=$base)"
  }
}
