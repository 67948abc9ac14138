/*
 * Same single-field input shape with base typed as Optional of NetflixGames; equals checks
 * identity first, then type, then compares base, and hashCode reuses base's hash so equal
 * instances hash alike.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

class CREX_PinotCapabilitiesOptInSectionTreatmentInput(
  val `base`: Optional<NetflixGames?> = Optional.Absent
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is CREX_PinotCapabilitiesOptInSectionTreatmentInput) return false
    if (base != other.`base`) return false
    return true
  }

  override fun hashCode(): Int = base.hashCode()

  override fun toString(): String {
    val base = "base=${this.base}"
    return "CREX_PinotCapabilitiesOptInSectionTreatmentInput($base)"
  }
}
