/*
 * Models the GraphQL enum ArtworkContentBranding. Its schema list holds only N_GAMES, while
 * UNKNOWN__ exists only on the client side as a fallback.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.EnumType

public enum class RequestResourceLocationType(public val rawValue: String) {
    N_GAMES("N_GAMES"),
    UNKNOWN__("UNKNOWN__");

    public companion object {
        @JvmField
        public val type: EnumType = EnumType("ArtworkContentBranding", listOf("N_GAMES"))

        // Values the client does not know map to UNKNOWN__.
        public fun safeValueOf(rawValue: String): RequestResourceLocationType = entries.firstOrNull {
                // The comparison is exact and case-sensitive, so "n_games" yields UNKNOWN__, and
                // "N_GAMES" yields N_GAMES.
                it.rawValue == rawValue } ?: UNKNOWN__
    }
}
