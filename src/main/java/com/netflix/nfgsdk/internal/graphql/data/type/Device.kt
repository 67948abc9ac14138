/*
 * Kotlin enum for the GraphQL enum NGPAndroidSignupAction, with a lookup that falls back to
 * UNKNOWN__.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.EnumType

public enum class Device(
    public val `value`: String,
) {
    WEBVIEW("WEBVIEW"),
    COPY("COPY"),
    DISABLED("DISABLED"),
    UNKNOWN__("UNKNOWN__"),
    ;

    public companion object {
        public val type: EnumType = EnumType(
            "NGPAndroidSignupAction",
            listOf("WEBVIEW", "COPY", "DISABLED")
        )

        /**
         * The match is case-sensitive, so "COPY" gives COPY, while "copy" or any unlisted server
         * value gives UNKNOWN__.
         */
        public fun fromValue(`value`: String): Device = values().find { it.value == value } ?: UNKNOWN__
    }
}
