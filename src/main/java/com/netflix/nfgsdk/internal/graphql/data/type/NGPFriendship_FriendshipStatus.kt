/*
 * Maps friendship status strings to enum constants, and UNKNOWN__ catches any string that is not
 * listed.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.EnumType

enum class NGPFriendship_FriendshipStatus(val rawValue: String) {
    NONE("NONE"),

    FRIENDS("FRIENDS"),

    SENT_FRIEND_INVITE("SENT_FRIEND_INVITE"),

    RECEIVED_FRIEND_INVITE("RECEIVED_FRIEND_INVITE"),

    /**
     * Matching in fromRawValue is exact and case-sensitive, so "friends" falls through to this
     * constant.
     */
    UNKNOWN__("UNKNOWN__");

    companion object {
        /**
         * The name list leaves out UNKNOWN__, so only the four real statuses are declared.
         */
        val type: EnumType = EnumType(
            "NGPFriendship_FriendshipStatus",
            listOf("NONE", "FRIENDS", "SENT_FRIEND_INVITE", "RECEIVED_FRIEND_INVITE")
        )

        // Unrecognized raw values map to UNKNOWN__
        fun fromRawValue(rawValue: String) = NGPFriendship_FriendshipStatus.entries.firstOrNull { it.rawValue == rawValue }
            ?: UNKNOWN__
    }
}
