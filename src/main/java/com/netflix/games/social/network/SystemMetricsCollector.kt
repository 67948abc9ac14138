/*
 * Sends one privacy-setting update and turns the server's union answer into a
 * SocialOperationResult or PRIVACY_FAILED.
 */
package com.netflix.games.social.network

import com.netflix.games.NetflixResult
import com.netflix.nfgsdk.internal.graphql.data.UpdatePrivacySettingOperation
import com.netflix.nfgsdk.internal.graphql.data.type.SocialPresentActionSheetStart

/** Sets who may see one of the current profile's privacy subjects (such as "GAME_PRESENCE"). */
class SystemMetricsCollector(
    private val profileId: String?,
    private val setting: String,
    private val scope: SocialPresentActionSheetStart,
) {
    /**
     * platformGraphQlClient throws IllegalStateException when the platform's network agent is
     * missing, so this call throws then instead of answering an error.
     */
    suspend fun execute(): NetflixResult<SocialOperationResult> =
        platformGraphQlClient().run(UpdatePrivacySettingOperation(setting, scope)) { data ->
            val success = data.updatePrivacySetting.asNGPPlayerPrivacy_UpdatePrivacySettingSuccess
            if (success != null) {
                // The result carries the profile ID when one was given, else the setting name the
                // server echoes.
                NetflixResult.withData(SocialOperationResult(profileId ?: success.setting))
            } else {
                // Any answer that is not the success type lands here; its message is null unless
                // the answer is the error type.
                NetflixResult.withError(
                    SocialErrors.PRIVACY_FAILED,
                    data.updatePrivacySetting.asNGPPlayerPrivacy_UpdatePrivacySettingError?.description,
                )
            }
        }
}
