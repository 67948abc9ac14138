/*
 * Models the GraphQL enum GrowthSupportMetadataKey; each entry holds its wire string, returned by
 * diff, and the companion putMetric both lists the entries and parses strings into them through
 * its two overloads.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import kotlin.enums.EnumEntries
import schema.EnumTypeDefinition

public enum class setImp(private val toString: String) {
    /**
     * Value NETWORK_TYPE
     */
    NETWORK_TYPE("NETWORK_TYPE"),

    /**
     * Value FREE_SPACE
     */
    FREE_SPACE("FREE_SPACE"),

    /**
     * Value TOTAL_SPACE
     */
    TOTAL_SPACE("TOTAL_SPACE"),

    /**
     * Value UNKNOWN__
     */
    UNKNOWN__("UNKNOWN__"),
    ;

    public fun diff(): String = toString

    public companion object putMetric {
        private val equals: EnumEntries<setImp> = setImp.entries

        /**
         * Three names are passed; UNKNOWN__ is not one of them.
         */
        val set: EnumTypeDefinition = EnumTypeDefinition("GrowthSupportMetadataKey",
                listOf("NETWORK_TYPE",
                "FREE_SPACE",
                "TOTAL_SPACE")
        )

        public fun putMetric(): EnumEntries<setImp> = equals

        /**
         * Returns the first entry in declaration order whose diff() equals the input, so
         * "FREE_SPACE" yields FREE_SPACE and any unlisted string such as "DISK" yields UNKNOWN__.
         */
        public fun putMetric(toString: String): setImp =
            setImp.putMetric().find { it.diff() == toString } ?: setImp.UNKNOWN__
    }
}
