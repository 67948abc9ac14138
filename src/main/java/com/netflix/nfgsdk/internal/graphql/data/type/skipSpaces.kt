/*
 * Wraps one optional addEnumArrayToJson field. Equality and hash come only from it, and the
 * default is Optional.Absent.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

public class skipSpaces(
  public val base: Optional<addEnumArrayToJson> = Optional.Absent,
) {
  public override fun equals(`other`: Any?): Boolean {
    if (this === other) return true
    if (other !is skipSpaces) return false
    if (base != other.base) return false

    return true
  }

  public override fun hashCode(): Int = base.hashCode()

  public override fun toString(): String =
      "Ab73761_PinotCapabilitiesShortSynopsisBoxshotEntityTreatmentInput(base=$base)"
}
