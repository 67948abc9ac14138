/*
 * Runs the profile-switch mutation and folds every outcome into one Result: a status, plus the
 * switched profile's identity on success or the server's text on refusal. execute reaches the
 * GraphQL client through the platform's network agent, so it fails fast when no platform exists. A
 * success wins over a failure when a reply sets both.
 */
package com.netflix.mediaclient.service.user.request

import com.apollographql.apollo.exception.ApolloException
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.msl.MslClient
import com.netflix.mediaclient.service.network.NetworkAgent
import com.netflix.nfgsdk.internal.graphql.data.ProfileSwitchMutation

/**
 * Switches to a profile of the account (the ngpProfileSwitch mutation, with the PIN of the
 * request context): MSL issues the profile's user-ID token with the reply, which carries the
 * profile's player identity; a refusal carries its reason.
 */
class UserIdTokenRequest(
    private val profileId: String,
    @Suppress("unused") private val profileName: String?,
    private val requestContext: MslClient.RequestContext,
) {
    class SwitchedProfile(private val gamerProfileId: String, private val gamerAccessToken: String, private val ucid: String?) {
        fun getGamerProfileId(): String = gamerProfileId
        fun getGamerAccessToken(): String = gamerAccessToken
        fun getUcid(): String? = ucid
    }

    class Result(private val status: Status, private val switchedProfile: SwitchedProfile?, private val errorMessage: String?) {
        fun getStatus(): Status = status
        fun getSwitchedProfile(): SwitchedProfile? = switchedProfile
        fun getErrorMessage(): String? = errorMessage
    }

    suspend fun execute(): Result {
        // Null when there is no platform property or no agent, so this returns before any request
        // is sent.
        val client = NetflixPlatformProvider.netflixPlatformProperty?.AuthFailureError()?.getAgent(NetworkAgent::class.java)
            ?: return Result(CommonStatus.ngpPlatformNotCreated, null, null)
        val outcome = try {
            // A missing data or ngpProfileSwitch leaves outcome null, which falls through to the
            // final else branch.
            client.getGraphQlClient().execute(ProfileSwitchMutation(profileId, requestContext.pin, null)).data?.ngpProfileSwitch
        } catch (e: ApolloException) {
            // Only ApolloException is caught here; any other exception propagates to the caller.
            return Result(CommonStatus.networkError, null, e.message)
        }
        val success = outcome?.success
        val failure = outcome?.failure
        return when {
            success != null -> Result(
                CommonStatus.ok,
                SwitchedProfile(success.ngpProfile.id, success.accessToken.token, success.ngpAuthenticatedUser?.id),
                null,
            )
            // The status is built from the refusal's reason and localized text, and the message is
            // that text's value, or null when there is none.
            failure != null -> Result(
                com.netflix.mediaclient.service.user.a.Request.values(failure.reason, failure.localizedString),
                null,
                failure.localizedString?.value,
            )
            else -> Result(CommonStatus.mslSwitchProfileFailed, null, null)
        }
    }
}
