/*
 * Wraps one optional input field whose default is Optional.Absent. Equality and hashing depend
 * only on base, so two instances with equal base compare equal.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

public class ExtCLUtils(
  public val base: Optional<NetflixGames> = Optional.Absent
) {
  override fun equals(other: Any?): kotlin.Boolean {
          if (this === other) {
        return true
      }
        if (other !is ExtCLUtils) {
              return false
            }
        if (base != other.base) {
              return false
            }
    return true
  }

  override fun hashCode(): kotlin.Int {
        var __result = 0
        // This is the usual 31-multiplier hash. With one field the result equals base.hashCode(),
        // because 31*0 is zero.
        __result = 31*__result + base.hashCode()
    return __result
  }

  override fun toString(): kotlin.String =
      "PinotCapabilitiesEclipseLargeSectionTreatmentInput(base=$base)"
}
