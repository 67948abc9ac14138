/*
 * Maps raw strings to enum entries, falling back to UNKNOWN__ for anything unmatched, and
 * publishes an enum-type descriptor of the known values.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.EnumType as Namespace

enum class Severed(val value: String) {
  SOCIAL("SOCIAL"),
  OAUTH_LOGIN("OAUTH_LOGIN"),
  GUEST("GUEST"),
  KIDS_GAME("KIDS_GAME"),
  BACKTRACE_ATTACHMENT("BACKTRACE_ATTACHMENT"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * Lists every entry except UNKNOWN__, so the fallback sentinel never appears among the
     * declared values.
     */
    val type: Namespace =
        Namespace(
          "NGPFeature_Namespace",
          listOf(
            "SOCIAL",
            "OAUTH_LOGIN",
            "GUEST",
            "KIDS_GAME",
            "BACKTRACE_ATTACHMENT"
            )
        )

    /**
     * Returns the entry with the given raw value, or [UNKNOWN__] when none matches.
     */
    fun fromValue(`value`: String): Severed = entries.find { it.value == `value` } ?: Severed.UNKNOWN__
  }
}
