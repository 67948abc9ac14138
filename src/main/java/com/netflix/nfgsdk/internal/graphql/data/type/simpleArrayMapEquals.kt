/*
 * Wraps one optional AuthType input field. Equality and hash both come from that field alone, so
 * two instances left at the Optional.Absent default are equal.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

public class simpleArrayMapEquals(
  public val base: Optional<AuthType> = Optional.Absent,
) {
  public override fun equals(`other`: Any?): Boolean {
    if (this === other) return true
    if (other !is simpleArrayMapEquals) return false
    if (base != other.base) return false

    return true
  }

  public override fun hashCode(): Int = base.hashCode()

  /**
   * The printed name differs from the class name, so logs show this string.
   */
  public override fun toString(): String =
      "AB74220_PinotCapabilitiesHawkinsIconButtonInput(base=$base)"
}
