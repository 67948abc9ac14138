/*
 * Carries one optional section-treatment base as a GraphQL input value; equality, hash and text
 * form depend only on that field.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

public class PinotCapabilitiesCharacterSectionTreatmentInput(
  public val base: Optional<SectionTreatmentBaseInput> = Optional.Absent,
) {
  public constructor() : this(Optional.Absent)

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PinotCapabilitiesCharacterSectionTreatmentInput) return false
    if (base != other.base) return false
    return true
  }

  /**
   * Hash is taken straight from base, so instances that are equal by base share a hash, as equals
   * requires.
   */
  override fun hashCode(): Int = base.hashCode()

  override fun toString(): String = "PinotCapabilitiesCharacterSectionTreatmentInput(base=$base)"
}
