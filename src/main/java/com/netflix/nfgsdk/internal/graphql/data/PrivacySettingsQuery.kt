package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Query
import com.netflix.nfgsdk.internal.graphql.data.adapter.PrivacySettingsQueryResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.SocialPresentActionSheetStart

/**
 * The current player's privacy settings, each a subject (such as GAME_PRESENCE) with the scope of
 * who may see it (ngpCurrentPlayer.privacySettings), read by [PrivacySettingsQueryResponseAdapter].
 */
class PrivacySettingsQuery : SocialQuery<PrivacySettingsQuery.Data>(
    "PrivacySettings",
    "query PrivacySettings { ngpCurrentPlayer { privacySettings { settings { id scope } } } }",
    PrivacySettingsQueryResponseAdapter.Data,
) {
    data class Data(val ngpCurrentPlayer: NgpCurrentPlayer?) : Query.Data

    data class NgpCurrentPlayer(val privacySettings: PrivacySettings)

    data class PrivacySettings(val settings: List<Setting?>?)

    data class Setting(val id: String, val scope: SocialPresentActionSheetStart)
}
