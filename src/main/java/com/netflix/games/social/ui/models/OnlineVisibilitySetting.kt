package com.netflix.games.social.ui.models

import com.netflix.nfgsdk.internal.graphql.data.type.SocialPresentActionSheetStart

/** Who sees that the player is online: only the player, or their friends too. */
enum class OnlineVisibilitySetting {
    ONLY_YOU,
    ONLY_FRIENDS;

    companion object {
        /** The setting of the server's scope of the player's presence; null for an unknown scope. */
        fun fromActionSheetStart(scope: SocialPresentActionSheetStart): OnlineVisibilitySetting? = when (scope) {
            SocialPresentActionSheetStart.YOU -> ONLY_YOU
            SocialPresentActionSheetStart.FRIENDS -> ONLY_FRIENDS
            SocialPresentActionSheetStart.UNKNOWN__ -> null
        }

        fun fromCachedValue(scope: SocialPresentActionSheetStart?): OnlineVisibilitySetting? = scope?.let { fromActionSheetStart(it) }
    }
}

/** The setting as the menu shows it: only you, or your friends (with the game they would see you in). */
sealed class OnlineVisibilitySettingWrapper {
    object OnlyYou : OnlineVisibilitySettingWrapper()

    data class Friends(val gameTitle: String?) : OnlineVisibilitySettingWrapper()
}
