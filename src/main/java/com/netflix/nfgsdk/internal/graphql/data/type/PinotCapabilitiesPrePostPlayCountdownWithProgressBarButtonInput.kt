/*
 * Holds one optional button base as a GraphQL input value, with equality, hashing and printing all
 * based on that field alone.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

public class PinotCapabilitiesPrePostPlayCountdownWithProgressBarButtonInput(
  public val base: Optional<ButtonBaseInput> = Optional.Absent,
) {
  public constructor() : this(Optional.Absent)

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    // The class is final, so only instances of this exact class can get past this check.
    if (other !is PinotCapabilitiesPrePostPlayCountdownWithProgressBarButtonInput) return false
    if (base != other.base) return false
    return true
  }

  override fun hashCode(): Int = base.hashCode()

  override fun toString(): String =
      "PinotCapabilitiesPrePostPlayCountdownWithProgressBarButtonInput(base=$base)"
}
