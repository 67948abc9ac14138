/*
 * Maps NGPSSOLoginFailureCause wire strings to Kotlin constants. Each constant keeps its raw
 * string, and UNKNOWN__ absorbs any value that has no match.
 */
package com.netflix.nfgsdk.internal.graphql.data.a

import com.apollographql.apollo3.api.EnumType

public enum class `NetflixAppPlatform$NetflixAppPlatformImpl`(
  private val rawValue: String,
) {
  INELIGIBLE("INELIGIBLE"),
  APP_UPDATE_REQUIRED("APP_UPDATE_REQUIRED"),
  TOKEN_INVALID("TOKEN_INVALID"),
  UNKNOWN__("UNKNOWN__"),
  ;

  public fun rawValue(): String = rawValue

  public companion object {
    public val type: EnumType = EnumType("NGPSSOLoginFailureCause")

    /**
     * The match is exact and case-sensitive, so "ineligible" or any unlisted cause returns
     * UNKNOWN__ instead of throwing.
     */
    public fun fromRawValue(rawValue: String): `NetflixAppPlatform$NetflixAppPlatformImpl` = values().firstOrNull {
        it.rawValue() == rawValue
      }
      ?: UNKNOWN__
  }
}
