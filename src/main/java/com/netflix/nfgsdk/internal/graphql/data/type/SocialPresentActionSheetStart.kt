package com.netflix.nfgsdk.internal.graphql.data.type

import schema.EnumType

/** Who may see a privacy setting's subject, such as the player's online presence (NGPPlayerPrivacy_Scope). */
enum class SocialPresentActionSheetStart(val rawValue: String) {
    YOU("YOU"),
    FRIENDS("FRIENDS"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        val type: EnumType = EnumType("NGPPlayerPrivacy_Scope", listOf("YOU", "FRIENDS"))

        fun fromRawValue(rawValue: String): SocialPresentActionSheetStart = entries.firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
