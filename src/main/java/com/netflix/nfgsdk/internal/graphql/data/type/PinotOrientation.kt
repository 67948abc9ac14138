/*
 * Maps orientation strings to entries, and UNKNOWN__ serves as the fallback for any string that
 * matches none of them.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.EnumType

public enum class PinotOrientation(public val rawValue: String) {
  LANDSCAPE("LANDSCAPE"),
  PORTRAIT("PORTRAIT"),

  UNKNOWN__("UNKNOWN__"),
  ;

  public companion object {
    public val type: EnumType = EnumType(
      "PinotOrientation",
      listOf("LANDSCAPE", "PORTRAIT")
    )

    /**
     * Matching is exact, so "landscape" yields UNKNOWN__.
     */
    public fun safeValueOf(`value`: String): PinotOrientation = entries.find { it.rawValue ==
        value } ?: UNKNOWN__
  }
}
