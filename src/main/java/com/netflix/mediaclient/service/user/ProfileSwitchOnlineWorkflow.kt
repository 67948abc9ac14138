/*
 * Switches the active profile by asking for an MSL user ID token for the chosen profile, running
 * on the IO dispatcher. switchProfile checks the profile, its id and the stored credential user
 * id, and rejects any gap with INVALID_REQUEST. Once those checks pass, it tells metrics the
 * switch has started, prepares the MSL client and executes a UserIdTokenRequest. handleResult
 * turns the token result into a SelectProfileResult. On success it writes the switched identity
 * and the profile name into the user repository; on failure it picks which status to report and
 * may request an MSL logout. Each return path ends in the base class's notification of user status
 * listeners.
 */
package com.netflix.mediaclient.service.user

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.logging.ProfileSwitchMetrics
import com.netflix.mediaclient.service.msl.MslClient
import com.netflix.mediaclient.service.user.request.UserIdTokenRequest
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.util.StringUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * ProfileSwitchOnlineWorkflow requires MSL UserID token to be available
 */
class ProfileSwitchOnlineWorkflow(
    userAgent: UserAgentImpl,
    private val msl: MslClient,
    /**
     * [ProfileSwitchMetrics] notified when a profile switch request starts.
     */
    private val metrics: ProfileSwitchMetrics
) : ProfileSwitchWorkflow(userAgent) {


    /**
     * Example: a known profile id with an empty credential user id returns INVALID_REQUEST before
     * metrics or MSL are touched.
     */
    override suspend fun switchProfile(
        profileId: String?,
        profileName: String?
    ): UserAgent.SelectProfileResult = withContext(Dispatchers.IO) {
        // The lookup runs before the null check below, so a null id that the repository cannot
        // resolve is rejected here with the unknown-profile log.
        val desiredProfile = userRepository.getProfile(profileId)
        if (desiredProfile == null) {
            Log.e(TAG, "Unknown profile ID: $profileId")
            return@withContext finishSwitch(CommonStatus.INVALID_REQUEST, null)
        }
        if (profileId == null) {
            Log.e(TAG, "ProfileId cannot be null!")
            return@withContext finishSwitch(CommonStatus.INVALID_REQUEST, null)
        }

        val credentialUserId = userRepository.getCredentials().getUserId()
        if (StringUtils.isEmpty(credentialUserId)) {
            Log.e(TAG, "Unknown credentialUserId: $credentialUserId")
            return@withContext finishSwitch(CommonStatus.INVALID_REQUEST, null)
        }

        // Metrics hear of the start only after all three checks have passed, so rejected requests
        // are never reported as started.
        metrics.onProfileSwitchStarted()
        // The MSL client gets the credential user id and the target profile id before the token
        // request takes its request context from the same client.
        msl.prepareProfileSwitch(credentialUserId, profileId)
        val getMSLUserIDTokenResult = UserIdTokenRequest(
            profileId,
            profileName,
            msl.getRequestContext()
        ).execute()
        // The looked-up profile is passed along so the switched identity can be written onto that
        // object.
        handleResult(getMSLUserIDTokenResult, desiredProfile, profileId, profileName)
    }

    /**
     * function should only be called by [ProfileSwitchOnlineWorkflow] implementation.
     */
    private suspend fun handleResult(
        getMSLUserIDTokenResult: UserIdTokenRequest.Result,
        profileReceived: UserProfile,
        profileId: String?,
        profileName: String?
    ): UserAgent.SelectProfileResult {
        // Success needs both a success status and a switched profile; a success status with no
        // profile falls into the error branch.
        return if (getMSLUserIDTokenResult.getStatus().isSuccess &&
                getMSLUserIDTokenResult.getSwitchedProfile() != null
            ) {
                val switchedProfile = getMSLUserIDTokenResult.getSwitchedProfile()
                Log.d(TAG, "Profile switched: $switchedProfile")
                // Copy the identity returned by the switch onto the stored profile.
                profileReceived.gamerProfileId = switchedProfile?.getGamerProfileId()
                profileReceived.gamerAccessToken = switchedProfile?.getGamerAccessToken()
                profileReceived.ucid = switchedProfile?.getUcid()
                // The name is updated before the profile object is stored, and both updates use
                // the caller's profileId.
                this@ProfileSwitchOnlineWorkflow.userRepository.updateProfileName(profileId, profileName)
                this@ProfileSwitchOnlineWorkflow.userRepository.updateProfile(profileId, profileReceived)
                // This goes through finishSwitch, so any error message in the token result is
                // dropped on success.
                this@ProfileSwitchOnlineWorkflow.finishSwitch(
                    getMSLUserIDTokenResult.getStatus(),
                    null
                )
            } else {
                // An authentication error is reported unchanged; any other failure depends on
                // whether the repository still reports itself valid.
                val status: Status = if (getMSLUserIDTokenResult.getStatus()
                        .getStatusCode() == StatusCode.NGP_PROFILE_SWITCH_AUTHENTICATION_ERROR
                ) {
                    Log.e(
                        TAG,
                        "profile switch failed with ${getMSLUserIDTokenResult.getStatus()}"
                    )
                    getMSLUserIDTokenResult.getStatus()
                } else {
                    if (this@ProfileSwitchOnlineWorkflow.userRepository.isValid()) {
                        Log.d(
                            TAG,
                            "We have UserID token, continue and report an error"
                        )
                        getMSLUserIDTokenResult.getStatus()
                    } else {
                        Log.e(
                            TAG,
                            "We do NOT have UserID token, log user out, we are in wrong state"
                        )
                        // Without a valid repository state, the user agent is asked to log out of
                        // MSL, and the caller sees INTERNAL_ERROR instead of the request's own
                        // status.
                        this@ProfileSwitchOnlineWorkflow.userAgent.requestMslLogout()
                        CommonStatus.INTERNAL_ERROR
                    }
                }
                // This is called directly rather than through finishSwitch, so the token result's
                // error message reaches the SelectProfileResult.
                this@ProfileSwitchOnlineWorkflow.notifyProfileSwitchEnded(
                    status,
                    getMSLUserIDTokenResult.getErrorMessage()
                )
            }
    }

    companion object {
        private const val TAG = "nf_ProfileSwitchOnlineWorkflow"
    }
}
