package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.EnumType

enum class ControllerId(
  /**
   * Raw type value of the enum
   */
  val rawValue: String,
) {
  GAME("GAME"),
  /**
   * Constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__")
  ;

  /**
   * Matching is exact and case-sensitive, so "game" yields UNKNOWN__, and so does the raw string
   * "UNKNOWN__".
   */
  companion object {
    /**
     * Only GAME is listed; UNKNOWN__ stays a local fallback.
     */
    val type: EnumType = EnumType("NGPPresence_AppType", listOf("GAME"))

    /**
     * Find the enum value of the supplied rawValue. Returns UNKNOWN__ if no value is found.
     *
     * @param rawValue used to find the enum value.
     */
    operator fun invoke(rawValue: String): ControllerId = entries.firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
