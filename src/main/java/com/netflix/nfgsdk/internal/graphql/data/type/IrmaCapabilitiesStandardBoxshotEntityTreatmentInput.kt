/*
 * Wraps one optional base input for a GraphQL input object, and compares, hashes and prints
 * instances by that single field.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

public class IrmaCapabilitiesStandardBoxshotEntityTreatmentInput(
  public val base: Optional<EntityTreatmentBaseInput> = Optional.Absent,
) {
  /**
   * With no arguments, base stays Absent, so Apollo leaves the field out rather than sending null.
   */
  public constructor() : this(Optional.Absent)

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is IrmaCapabilitiesStandardBoxshotEntityTreatmentInput) return false
    if (base != other.base) return false
    return true
  }

  override fun hashCode(): Int = base.hashCode()

  override fun toString(): String =
      "IrmaCapabilitiesStandardBoxshotEntityTreatmentInput(base=$base)"
}
