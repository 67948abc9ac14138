/*
 * Holds the friend-recommendation reasons: fromRawValue maps any string other than SAME_ACCOUNT to
 * UNKNOWN__, and type lists only SAME_ACCOUNT as the schema enum's value.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import schema.EnumType

/** Why a player is suggested as a friend (NGPFriendship_RecommendationReason). */
enum class RecommendationReason(val rawValue: String) {
    SAME_ACCOUNT("SAME_ACCOUNT"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        val type: EnumType = EnumType("NGPFriendship_RecommendationReason", listOf("SAME_ACCOUNT"))

        fun fromRawValue(rawValue: String): RecommendationReason = entries.firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
