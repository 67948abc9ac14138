/*
 * Maps presence status strings onto ONLINE and OFFLINE, and returns UNKNOWN__ for anything else.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import schema.EnumType

public enum class ExternalControllerDisconnected(public val rawValue: String) {
  ONLINE("ONLINE"),
  OFFLINE("OFFLINE"),
  UNKNOWN__("UNKNOWN__");

  public companion object {
    private val metric: EnumType = EnumType(
        name = "NGPPresence_Status",
        values = listOf(
          "ONLINE",
          "OFFLINE",
        )
    )

    public val type: EnumType
      get() = metric

    /**
     * Because matching is exact, a lower-case "online" yields UNKNOWN__ rather than ONLINE.
     */
    public fun safeValueOf(rawValue: String): ExternalControllerDisconnected =
        entries.find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
