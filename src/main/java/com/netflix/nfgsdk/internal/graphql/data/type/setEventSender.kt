/*
 * Models the GraphQL enum GrowthNodeType, where each entry keeps its wire string, read back
 * through diff, and the companion diff lists the entries and maps strings to them.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import kotlin.enums.EnumEntries
import schema.EnumTypeDefinition

public enum class setEventSender(
    private val set: String,
) {
    /**
     * Value GROWTH
     */
    GROWTH("GROWTH"),

    /**
     * Value MESSAGING
     */
    MESSAGING("MESSAGING"),

    /**
     * Value OTHER
     */
    OTHER("OTHER"),

    /**
     * Value UNKNOWN__
     */
    UNKNOWN__("UNKNOWN__"),
    ;

    public fun diff(): String = set

    public companion object diff {
        private val setIsValid: EnumEntries<setEventSender> = setEventSender.entries

        /**
         * Lists three names only; UNKNOWN__ is not among them.
         */
        val putMetric: EnumTypeDefinition =
            EnumTypeDefinition("GrowthNodeType",
                listOf("GROWTH",
                "MESSAGING",
                "OTHER")
        )

        public fun getMetric(): EnumEntries<setEventSender> = setIsValid

        /**
         * Matching is exact and case-sensitive against each entry's diff(), so "GROWTH" gives
         * GROWTH while "growth" or any unlisted string gives UNKNOWN__.
         */
        public fun diff(diff: String): setEventSender = setEventSender.getMetric().find {
            it.diff() ==
                diff } ?: setEventSender.UNKNOWN__
    }
}
