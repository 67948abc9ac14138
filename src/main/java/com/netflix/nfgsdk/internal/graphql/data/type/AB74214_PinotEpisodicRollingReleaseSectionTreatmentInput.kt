/*
 * Wraps one optional GraphQL input field, base, whose Optional.Absent default leaves it out of a
 * request, and gives the wrapper value equality, hashing and a readable string built from that
 * field alone.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

class AB74214_PinotEpisodicRollingReleaseSectionTreatmentInput(
  val `base`: Optional<NetflixGames?> = Optional.Absent
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is AB74214_PinotEpisodicRollingReleaseSectionTreatmentInput) return false
    if (base != other.`base`) return false
    return true
  }

  override fun hashCode(): Int = base.hashCode()

  override fun toString(): String {
    val base = "base=${this.base}"
    return "AB74214_PinotEpisodicRollingReleaseSectionTreatmentInput($base)"
  }
}
