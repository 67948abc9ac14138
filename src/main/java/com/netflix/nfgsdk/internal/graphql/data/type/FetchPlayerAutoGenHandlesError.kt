/*
 * Translates GraphQL enum strings for profile-switch failure reasons into typed constants. The
 * companion keeps the schema description in a private field and exposes it through type.
 * safeValueOf does the string-to-constant lookup, so callers get UNKNOWN__ rather than an
 * exception when a reason was not compiled in.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import schema.EnumType

public enum class FetchPlayerAutoGenHandlesError(public val rawValue: String) {
  PASSPORT_NOT_AVAILABLE("PASSPORT_NOT_AVAILABLE"),
  PASSPORT_INVALID("PASSPORT_INVALID"),
  PROFILE_ACCESS_PIN_NOT_SUPPLIED("PROFILE_ACCESS_PIN_NOT_SUPPLIED"),
  PROFILE_ACCCESS_PIN_INCORRECT("PROFILE_ACCCESS_PIN_INCORRECT"),
  PROFILE_ACCESS_PIN_INCORRECT("PROFILE_ACCESS_PIN_INCORRECT"),
  UNEXPECTED_INTERNAL_FAILURE("UNEXPECTED_INTERNAL_FAILURE"),
  FAILED_TO_SET_PASSPORT_IN_RESPONSE_HEADER("FAILED_TO_SET_PASSPORT_IN_RESPONSE_HEADER"),
  CUSTOMER_LOOKUP_FAILURE("CUSTOMER_LOOKUP_FAILURE"),
  CUSTOMER_NOT_FOUND("CUSTOMER_NOT_FOUND"),
  GAMER_ID_CREATION_FAILURE("GAMER_ID_CREATION_FAILURE"),
  AUTHORIZATION_FAILURE("AUTHORIZATION_FAILURE"),
  GAMER_PROFILE_GUID_MISSING_IN_SUBSCRIBER_RECORD("GAMER_PROFILE_GUID_MISSING_IN_SUBSCRIBER_RECORD"),
  FAILED_TO_CREATE_GAMER_ACCESS_TOKEN("FAILED_TO_CREATE_GAMER_ACCESS_TOKEN"),
  PROFILE_NOT_MATURE_ENOUGH("PROFILE_NOT_MATURE_ENOUGH"),
  PROFILE_DELETED("PROFILE_DELETED"),
  /**
   * UNKNOWN__ is never named in the schema list below. safeValueOf returns it for any string
   * outside the fifteen listed reasons.
   */
  UNKNOWN__("UNKNOWN__");

  public companion object {
    /**
     * The schema value list mirrors the constants one-to-one and in the same order, minus
     * UNKNOWN__.
     */
    private val metric: EnumType = EnumType(
        name = "NGPProfileSwitchFailureReason",
        values = listOf(
          "PASSPORT_NOT_AVAILABLE",
          "PASSPORT_INVALID",
          "PROFILE_ACCESS_PIN_NOT_SUPPLIED",
          "PROFILE_ACCCESS_PIN_INCORRECT",
          "PROFILE_ACCESS_PIN_INCORRECT",
          "UNEXPECTED_INTERNAL_FAILURE",
          "FAILED_TO_SET_PASSPORT_IN_RESPONSE_HEADER",
          "CUSTOMER_LOOKUP_FAILURE",
          "CUSTOMER_NOT_FOUND",
          "GAMER_ID_CREATION_FAILURE",
          "AUTHORIZATION_FAILURE",
          "GAMER_PROFILE_GUID_MISSING_IN_SUBSCRIBER_RECORD",
          "FAILED_TO_CREATE_GAMER_ACCESS_TOKEN",
          "PROFILE_NOT_MATURE_ENOUGH",
          "PROFILE_DELETED",
        )
    )

    public val type: EnumType
      get() = metric

    /**
     * The lookup scans entries in declaration order across all sixteen constants. For example,
     * "CUSTOMER_NOT_FOUND" returns that constant, while an unseen reason string returns UNKNOWN__.
     */
    public fun safeValueOf(rawValue: String): FetchPlayerAutoGenHandlesError =
        entries.find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
