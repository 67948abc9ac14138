/*
 * Wraps one optional NetflixGames value named base, absent by default, with equality, hashing and
 * a string form that depend on base alone.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

public class PinotCapabilitiesContinueWatchingSectionTreatmentInput(
  public val base: Optional<NetflixGames?> = Optional.absent(),
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PinotCapabilitiesContinueWatchingSectionTreatmentInput) return false
    // This compares the Optional wrappers, so an absent base never equals a present one.
    if (base != other.base) return false

    return true
  }

  override fun hashCode(): kotlin.Int = base.hashCode()

  override fun toString(): String =
      "PinotCapabilitiesContinueWatchingSectionTreatmentInput(base=$base)"
}
