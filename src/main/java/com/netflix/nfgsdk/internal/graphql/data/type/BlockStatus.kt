/*
 * Maps the schema's block-status strings to constants and falls back to UNKNOWN__ for any other
 * string.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import schema.EnumType

/** Whether the current player has blocked another player (NGPPlayerPrivacy_BlockStatus). */
enum class BlockStatus(val rawValue: String) {
    BLOCKED("BLOCKED"),
    NOT_BLOCKED("NOT_BLOCKED"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        val type: EnumType = EnumType("NGPPlayerPrivacy_BlockStatus", listOf("BLOCKED", "NOT_BLOCKED"))

        /**
         * Example: "NOT_BLOCKED" gives NOT_BLOCKED, while "blocked" gives UNKNOWN__ because the
         * match is case-sensitive.
         */
        fun fromRawValue(rawValue: String): BlockStatus = entries.firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
