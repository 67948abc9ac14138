/*
 * Wraps one optional PostPlayTitleArtTreatmentBaseInput named base, absent by default, with
 * equality, hashing and a string form that depend on base alone.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

public class PinotCapabilitiesPostPlayStandardTitleArtEntityTreatmentInput(
  public val base: Optional<PostPlayTitleArtTreatmentBaseInput?> = Optional.absent(),
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PinotCapabilitiesPostPlayStandardTitleArtEntityTreatmentInput) return false
    if (base != other.base) return false

    return true
  }

  override fun hashCode(): kotlin.Int = base.hashCode()

  /**
   * The text embeds base's own toString, so its shape follows the Optional wrapper's output.
   */
  override fun toString(): String =
      "PinotCapabilitiesPostPlayStandardTitleArtEntityTreatmentInput(base=$base)"
}
