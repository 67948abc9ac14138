package com.netflix.nfgsdk.internal.graphql.data.type

import n2.r_2

public enum class PinotOrientation(public val rawValue: String) {
  LANDSCAPE("LANDSCAPE"),
  PORTRAIT("PORTRAIT"),

  UNKNOWN__("UNKNOWN__"),
  ;

  public companion object {
    public val type: r_2 = r_2(
      "PinotOrientation",
      listOf("LANDSCAPE", "PORTRAIT")
    )

    /**
     * Exact, case-sensitive match. Any other string, including empty, gives UNKNOWN__ instead of
     * throwing.
     */
    public fun safeValueOf(`value`: String): PinotOrientation = entries.find { it.rawValue ==
        value } ?: UNKNOWN__
  }
}
