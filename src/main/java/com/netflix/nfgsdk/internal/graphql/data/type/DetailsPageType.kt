/*
 * Maps details-page strings to enum constants, with UNKNOWN__ returned for any string that matches
 * no constant, and exposes the schema enum definition through type().
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.EnumType

/**
 * The types of details pages
 */
enum class DetailsPageType(
    val value: String
) {
    GameDetailsPage("GameDetailsPage"),
    ShowDetailsPage("ShowDetailsPage"),
    MovieDetailsPage("MovieDetailsPage"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        private val definition = EnumType(
            "GameDetailsPageType",
            listOf(
                "GameDetailsPage",
                "ShowDetailsPage",
                "MovieDetailsPage"
            )
        )

        fun type(): EnumType = definition

        /**
         * Scans the entries in order for an exact, case-sensitive match; any other string,
         * including the empty one, yields UNKNOWN__.
         */
        fun fromValue(value: String): DetailsPageType = entries.firstOrNull { it.value == value } ?: UNKNOWN__
    }
}
