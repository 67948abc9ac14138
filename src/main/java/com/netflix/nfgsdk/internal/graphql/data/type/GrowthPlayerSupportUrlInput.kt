/*
 * Carries a required game id and three optional fields, and compares, hashes and prints them field
 * by field.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

class GrowthPlayerSupportUrlInput(
    val gameId: Int,
    val appVersion: Optional<String>,
    val sdkVersion: Optional<String>,
    val metadata: Optional<List<snapshot>>
) {

    /**
     * Two inputs are equal only when all four fields match. An Absent optional equals only another
     * Absent, never a Present value.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GrowthPlayerSupportUrlInput) return false

        if (gameId != other.gameId) return false
        if (appVersion != other.appVersion) return false
        if (sdkVersion != other.sdkVersion) return false
        if (metadata != other.metadata) return false

        return true
    }

    /**
     * Folds the field hashes in declaration order with multiplier 31, starting from gameId itself.
     * With gameId 2 and optional hashes a, s and m, the result is 31*(31*(31*2 + a) + s) + m.
     */
    override fun hashCode(): Int {
        var result = gameId.hashCode()
        result = 31 * result + (appVersion.hashCode())
        result = 31 * result + (sdkVersion.hashCode())
        result = 31 * result + (metadata.hashCode())
        return result
    }

    override fun toString(): String {
        return "GrowthPlayerSupportUrlInput(" +
                "gameId=$gameId, " +
                "appVersion=$appVersion, " +
                "sdkVersion=$sdkVersion, " +
                "metadata=$metadata)"
    }
}
