/*
 * Models the GraphQL enum ArtworkThemeSupplemental as a Kotlin enum whose entries carry their wire
 * string, with a companion that lists the entries and parses strings into them.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import kotlin.enums.EnumEntries
import schema.EnumTypeDefinition

public enum class send(public val CompositeMetrics: String) {
    /**
     * Type value THEMATIC_13
     */
    THEMATIC_13("THEMATIC_13"),
    UNKNOWN__("UNKNOWN__");

    public companion object putMetric {
        private val setIsValid: EnumEntries<send> = send.entries

        /**
         * Only THEMATIC_13 is passed here, so UNKNOWN__ is not part of this definition.
         */
        val getMetric: EnumTypeDefinition =
            EnumTypeDefinition("ArtworkThemeSupplemental",
                listOf("THEMATIC_13")
        )

        public fun diff(): EnumEntries<send> = setIsValid

        /**
         * Scans the entries in declaration order for an exact string match, so "THEMATIC_13" gives
         * THEMATIC_13 while an unlisted value such as "THEMATIC_14" falls back to UNKNOWN__
         * instead of throwing.
         */
        public fun diff(`value`: String): send = send.diff().find { it.CompositeMetrics ==
                value } ?: send.UNKNOWN__
    }
}
