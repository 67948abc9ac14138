/*
 * Maps the schema's failure-reason strings to constants, with UNKNOWN__ standing for any string
 * the enum does not list.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import schema.EnumType

/** Why no gaming websocket access token was created (NGPCreateGamingWebSocketAccessTokenFailureReason). */
enum class AccessTokenFailureReason(val rawValue: String) {
    PASSPORT_INVALID("PASSPORT_INVALID"),
    UNEXPECTED_INTERNAL_FAILURE("UNEXPECTED_INTERNAL_FAILURE"),
    FAILED_TO_CREATE_GAMING_WEBSOCKET_ACCESS_TOKEN("FAILED_TO_CREATE_GAMING_WEBSOCKET_ACCESS_TOKEN"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        /**
         * Lists only the schema's own values. UNKNOWN__ is a client-side fallback and is left out.
         */
        val type: EnumType = EnumType(
            "NGPCreateGamingWebSocketAccessTokenFailureReason",
            listOf("PASSPORT_INVALID", "UNEXPECTED_INTERNAL_FAILURE", "FAILED_TO_CREATE_GAMING_WEBSOCKET_ACCESS_TOKEN"),
        )

        /**
         * The match is exact and case-sensitive: "PASSPORT_INVALID" gives PASSPORT_INVALID, while
         * "passport_invalid" gives UNKNOWN__.
         */
        fun fromRawValue(rawValue: String): AccessTokenFailureReason = entries.firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
