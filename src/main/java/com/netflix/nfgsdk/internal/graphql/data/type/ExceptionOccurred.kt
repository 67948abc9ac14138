/*
 * Maps the wire strings of one GraphQL enum onto Kotlin constants, with UNKNOWN__ standing in for
 * any value the client does not list.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import schema.EnumType

public enum class ExceptionOccurred(public val rawValue: String) {
  MERGEABLE("MERGEABLE"),
  UNMERGEABLE("UNMERGEABLE"),
  UNKNOWN__("UNKNOWN__");

  public companion object {
    private val metric: EnumType = EnumType(
        name = "NGPGuestTransferExperience",
        values = listOf(
          "MERGEABLE",
          "UNMERGEABLE",
        )
    )

    public val type: EnumType
      get() = metric

    /**
     * The match is exact and case-sensitive, so "mergeable" falls back to UNKNOWN__ instead of
     * throwing.
     */
    public fun safeValueOf(rawValue: String): ExceptionOccurred =
        entries.find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
