/*
 * Maps the GraphQL enum AppVersionState to Kotlin constants; type lists only the three server
 * values, while UNKNOWN__ is a client-side fallback.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.EnumType

enum class JSONException(val rawValue: String) {
    APP_UPDATED("APP_UPDATED"),
    NEW_INSTALL("NEW_INSTALL"),
    NORMAL("NORMAL"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        @JvmField
        val type: EnumType = EnumType("AppVersionState", listOf("APP_UPDATED", "NEW_INSTALL", "NORMAL"))

        // Values this client does not know map to UNKNOWN__.
        fun fromRawValue(rawValue: String): JSONException {
            // Exact, case-sensitive scan: "NORMAL" gives NORMAL, while "normal" gives UNKNOWN__.
            for (value in entries) {
                if (value.rawValue == rawValue) {
                    return value
                }
            }
            return UNKNOWN__
        }
    }
}
