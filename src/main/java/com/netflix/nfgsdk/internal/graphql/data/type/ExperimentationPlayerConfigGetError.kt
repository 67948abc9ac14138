/*
 * Converts GraphQL enum strings for a navigation target into constants, with UNKNOWN__ absorbing
 * any value that is not listed.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import schema.EnumType

public enum class ExperimentationPlayerConfigGetError(public val rawValue: String) {
  NONE("NONE"),
  PROFILE_GATE("PROFILE_GATE"),
  DISCOVERY_HOME("DISCOVERY_HOME"),
  UNKNOWN__("UNKNOWN__");

  public companion object {
    /**
     * UNKNOWN__ is left out of this list, so the schema names three values while the enum has four
     * entries.
     */
    private val metric: EnumType = EnumType(
        name = "NGPPostLoginNavigation",
        values = listOf(
          "NONE",
          "PROFILE_GATE",
          "DISCOVERY_HOME",
        )
    )

    public val type: EnumType
      get() = metric

    public fun safeValueOf(rawValue: String): ExperimentationPlayerConfigGetError =
        entries.find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
