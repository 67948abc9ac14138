/*
 * Carries an optional entity-treatment base for a GraphQL input; equality, hash code and string
 * form all use that field only.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

public class PinotCapabilitiesShortBoxshotEntityTreatmentInput(
  public val base: Optional<EntityTreatmentBaseInput> = Optional.Absent,
) {
  /**
   * Defaults base to Absent, which differs from Present(null) and so compares unequal to it.
   */
  public constructor() : this(Optional.Absent)

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PinotCapabilitiesShortBoxshotEntityTreatmentInput) return false
    if (base != other.base) return false
    return true
  }

  override fun hashCode(): Int = base.hashCode()

  override fun toString(): String =
      "PinotCapabilitiesShortBoxshotEntityTreatmentInput(base=$base)"
}
