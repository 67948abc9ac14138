/*
 * Hands SocialMutation the operation name, the document, the response adapter and a variables map,
 * and declares the classes that adapter builds. The constructor's setting goes in as it is and
 * scope goes in as its rawValue, filling \$setting and \$scope. The two map keys must therefore
 * match the variable names in the document.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Mutation
import com.netflix.nfgsdk.internal.graphql.data.adapter.UpdatePrivacySettingResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.SocialPresentActionSheetStart

/**
 * Sets who may see one of the current player's privacy subjects, such as GAME_PRESENCE
 * (ngpPlayerPrivacy_updatePrivacySetting), read by [UpdatePrivacySettingResponseAdapter].
 */
class UpdatePrivacySettingOperation(setting: String, scope: SocialPresentActionSheetStart) :
    SocialMutation<UpdatePrivacySettingOperation.Data>(
        "UpdatePrivacySetting",
        "mutation UpdatePrivacySetting(\$setting: String!, \$scope: NGPPlayerPrivacy_Scope!) { " +
            "ngpPlayerPrivacy_updatePrivacySetting(setting: \$setting, scope: \$scope) { __typename " +
            "... on NGPPlayerPrivacy_UpdatePrivacySettingSuccess { setting } " +
            "... on NGPPlayerPrivacy_UpdatePrivacySettingError { description } } }",
        UpdatePrivacySettingResponseAdapter.PrivacySettingAdapter,
        mapOf("setting" to setting, "scope" to scope.rawValue),
    ) {
    data class Data(val updatePrivacySetting: UpdatePrivacySetting) : Mutation.Data

    /**
     * The result union: __typename names the server's type, and each nullable field holds the
     * fields of the matching inline fragment, which is setting on success or description on error.
     */
    data class UpdatePrivacySetting(
        val __typename: String,
        val asNGPPlayerPrivacy_UpdatePrivacySettingSuccess: OnUpdatePrivacySettingSuccess?,
        val asNGPPlayerPrivacy_UpdatePrivacySettingError: OnUpdatePrivacySettingError?,
    )

    data class OnUpdatePrivacySettingSuccess(val setting: String)

    data class OnUpdatePrivacySettingError(val description: String?)
}
