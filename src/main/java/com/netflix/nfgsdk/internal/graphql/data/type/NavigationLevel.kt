/*
 * An enum with one known value, SAME_ACCOUNT, plus UNKNOWN__ for any string that does not match
 * it.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import schema.EnumType

public enum class NavigationLevel(
  public val `value`: String,
) {
  SAME_ACCOUNT("SAME_ACCOUNT"),
  UNKNOWN__("UNKNOWN__");

  public companion object {
    private val levelType: EnumType = EnumType("NGPSocial_EvidenceType", listOf("SAME_ACCOUNT"))

    public fun getType(): EnumType = levelType

    /**
     * Returns SAME_ACCOUNT only for that exact string, so "same_account" or any other text returns
     * UNKNOWN__.
     */
    public fun fromValue(rawValue: String): NavigationLevel = entries.firstOrNull {
      it.value == rawValue
    } ?: NavigationLevel.UNKNOWN__
  }
}
