/*
 * Wraps a single optional base field of EntityTreatmentBaseInput for a GraphQL input, with value
 * semantics: instances are equal, and hash alike, exactly when their base Optionals are equal.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

class CREX_PinotCapabilitiesConversationalCardEntityTreatmentInput(
  val `base`: Optional<EntityTreatmentBaseInput?> = Optional.Absent
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is CREX_PinotCapabilitiesConversationalCardEntityTreatmentInput) return false
    if (base != other.`base`) return false
    return true
  }

  override fun hashCode(): Int = base.hashCode()

  override fun toString(): String {
    val base = "base=${this.base}"
    return "CREX_PinotCapabilitiesConversationalCardEntityTreatmentInput($base)"
  }
}
