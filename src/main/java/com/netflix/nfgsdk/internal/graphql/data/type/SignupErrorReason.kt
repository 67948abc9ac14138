/*
 * Maps signup failure strings to entries, and UNKNOWN__ catches any other value.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.EnumType

public enum class SignupErrorReason(public val rawValue: String) {
  ACCOUNT_ALREADY_EXISTS("ACCOUNT_ALREADY_EXISTS"),
  UNKNOWN_ERROR("UNKNOWN_ERROR"),

  UNKNOWN__("UNKNOWN__"),
  ;

  public companion object {
    /**
     * This names only the two known values and leaves UNKNOWN__ out.
     */
    public val type: EnumType = EnumType(
      "SignupErrorReason",
      listOf("ACCOUNT_ALREADY_EXISTS", "UNKNOWN_ERROR")
    )

    /**
     * This is a linear search: an unmatched string such as "TIMEOUT" returns UNKNOWN__ rather than
     * throwing.
     */
    public fun safeValueOf(`value`: String): SignupErrorReason = entries.find { it.rawValue ==
        value } ?: UNKNOWN__
  }
}
