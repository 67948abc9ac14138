/*
 * Declares the user-agent contract for sign-in, signup, profile selection, logout and account
 * state. Asynchronous work comes in two styles: plain methods that report through one of the
 * nested success/fail callback interfaces, and suspend functions that return result objects such
 * as LoginResult or SelectProfileResult. Most signup steps take a flow key and hand the next
 * SignupFlowState to an NgpSignupStepCallback. Account and profile state is read through
 * properties such as userState, userType and currentProfile, and UserStatusListener objects can be
 * added and removed.
 */
package com.netflix.mediaclient.service.user

import com.netflix.games.NetflixResult
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.Agent
import com.netflix.mediaclient.service.msl.MSLUserCredentialRegistry
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.nfgsdk.internal.graphql.data.NgpAccountUpgradeMutation
import com.netflix.nfgsdk.internal.graphql.data.NgpLoginConfigurationQuery
import com.netflix.nfgsdk.internal.graphql.data.NgpRegistrationConfigurationMutation
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowState
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSignupAccountConfirmInputFields
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSignupRegistrationInputFields
import com.netflix.nfgsdk.internal.playeridentity.network.SetHandleRequest

interface UserAgent : Agent {

    /**
     * Reports either the mutation data on success or a Status on failure.
     */
    interface NgpAccountUpgradeConfigCallback {
        fun onAccountUpgradeConfigSuccess(data: NgpAccountUpgradeMutation.Data)
        fun onAccountUpgradeConfigFail(status: Status)
    }

    interface NgpLoginConfigCallback {
        fun onLoginConfigSuccess(response: NgpLoginConfigurationQuery.Data)
        fun onLoginConfigFail(res: Status)
    }

    /**
     * Reason why a logout is being requested
     */
    enum class LogoutReason(val value: String) {
        /**
         * Each value string matches its constant's name, so MSL carries "MSL".
         */
        UserInitiated("UserInitiated"),
        NgpAccessDeniedLogout("NgpAccessDeniedLogout"),
        NgpAccessDeniedLogoutSuggested("NgpAccessDeniedLogoutSuggested"),
        MSL("MSL"),
        SharedLogout("SharedLogout")
    }

    interface NgpRegistrationConfigCallback {
        fun onRegistrationConfigSuccess(data: NgpRegistrationConfigurationMutation.Data)
        fun onRegistrationConfigFail(status: Status)
    }

    /**
     * Both outcomes carry a nullable SignupFlowState, so a failed step can still hand back flow
     * state along with its Status.
     */
    interface NgpSignupStepCallback {
        fun onSignupStepSuccess(flowState: SignupFlowState?)
        fun onSignupStepFail(status: Status, flowState: SignupFlowState?)
    }

    enum class UserState {
        NotSignedIn,
        SignedIn,
        SignedInForceSelectProfile,
        SignedInAwaitTos,
        SignedInAwaitFinishSignup,
    }

    /**
     * accountData is nullable, so a refresh can report a status code without any account data.
     */
    data class RefreshAccountResult(
        val statusCode: StatusCode,
        val accountData: com.netflix.mediaclient.service.webclient.model.leafs.CompositeMetrics?,
    )

    /**
     * localizedMessage defaults to null, so callers with no user-facing text can leave it out.
     */
    data class SelectProfileResult(
        val status: Status,
        val profile: UserProfile?,
        val localizedMessage: String? = null
    )

    data class LoginResult(
        val status: Status,
        @JvmField val profileId: String?,
        @JvmField val profileName: String?,
        val flowState: SignupFlowState?,
    )

    fun addListener(listener: UserStatusListener)

    fun removeListener(listener: UserStatusListener)

    /**
     * Unlike getMSLUserCredentialRegistry, this property takes no profile id and is not nullable.
     */
    val mSLUserCredentialRegistry: MSLUserCredentialRegistry

    /**
     * These three configuration requests return nothing directly and report only through their
     * callbacks.
     */
    fun getNgpLoginConfiguration(callback: NgpLoginConfigCallback)
    fun getNgpRegistrationConfiguration(callback: NgpRegistrationConfigCallback)
    fun getNgpAccountUpgradeConfiguration(callback: NgpAccountUpgradeConfigCallback)

    /**
     * Suspends until login ends; the outcome is in LoginResult.status, and flowState can carry
     * signup state back.
     */
    suspend fun loginUser(loginParams: LoginParams): LoginResult

    /**
     * The navigate-back step also needs a locale, while the registered-guest-to-member and
     * create-guest steps take no flow key.
     */
    fun signupNavigateBack(flowKey: String, locale: String, callback: NgpSignupStepCallback)
    fun signupReturningAccountContinue(flowKey: String, callback: NgpSignupStepCallback)
    fun signupRegisteredGuest2Member(callback: NgpSignupStepCallback)
    fun signupAccountConfirm(flowKey: String, ngpSignupConfirmInputFields: NGPSignupAccountConfirmInputFields, callback: NgpSignupStepCallback)
    fun signupCreateGuestAccount(callback: NgpSignupStepCallback)
    fun signupRegistrationSubmit(flowKey: String, inputFields: NGPSignupRegistrationInputFields, callback: NgpSignupStepCallback)
    fun signupGuest2RegisteredGuest(flowKey: String, inputFields: NGPSignupRegistrationInputFields, callback: NgpSignupStepCallback)


    /**
     * The full request result is returned; notifyHandleChanged passes its data?.handle on to
     * listeners.
     */
    suspend fun setHandle(handle: String): SetHandleRequest.Result

    suspend fun claimGuestAccount(guestPlayerId: String, userChoseGuestForTransfer: Boolean): NetflixResult<String>

    fun storeGuestAuthCode(guestAuthCode: String)

    suspend fun startSsoFlow(): com.netflix.games.player.access.CompositeMetrics?

    fun onGamerAccessTokenRenewed(renewedGamerAccessToken: String?)

    /**
     * Unlike the other logout requests, this one does not suspend and returns no Status.
     */
    fun requestMslLogout()

    /** Clears the cookies that the SDK's web views keep. */
    fun clearAllCookies()

    /**
     * The Status here is nullable, unlike requestNgpAccessLogout and logoutUser, whose types
     * require one.
     */
    suspend fun requestSharedLogout(): Status?

    suspend fun requestNgpAccessLogout(reason: LogoutReason): Status

    suspend fun logoutUser(): Status

    val userState: UserState

    /**
     * Nullable; every UserType helper, such as isGuest or isMember, returns false for null.
     */
    val userType: UserType?

    suspend fun selectProfile(profileId: String?, pin: String?): SelectProfileResult

    val currentProfile: UserProfile?

    suspend fun refreshProfiles(isColdStart: Boolean = false): RefreshAccountResult

    /**
     * The ready-to-use state is also announced to listeners through
     * notifyCurrentProfileReadyToUse.
     */
    val isCurrentProfileActivated: Boolean

    val isProfileReadyToUse: Boolean

    val isUserLoggedIn: Boolean

    val isNonMember: Boolean

    val allProfiles: Array<UserProfile>?

    fun shouldShowProfileGateOrMenu(): Boolean

    fun oneTimeDeleteUserData(): Boolean

    val currentPlayerId: String?

    val guestAccountData: GuestAccountData?

    val accountGuid: String

    /**
     * Unlike the mSLUserCredentialRegistry property, this lookup takes a profile id and can return
     * null.
     */
    fun getMSLUserCredentialRegistry(profileId: String?): MSLUserCredentialRegistry?

    /** The user's credentials for plain (not MSL) web requests, or null when there are none. */
    fun getUserCredentialRegistry(profileId: String?): com.netflix.mediaclient.service.webclient.UserCredentialRegistry?

    fun setPreferredLanguage(preferredLanguage: String)

    val currentAppLanguage: String?

    suspend fun performSharedLogoutCheck(accountGuid: String): Boolean

    val currentProfileGuid: String?

    /** The platform's client of the games backend (Apollo 4 operations). */
    fun graphQLClient(): com.netflix.nfgsdk.internal.graphql.client.GraphQLClient

    suspend fun acknowledgeModerationWarningForCurrentProfile(enforcementId: String): NetflixResult<String>

    companion object {
        // NAME gives the agent a fixed identifier string that matches the interface name.
        const val NAME = "UserAgent"

        /** Dummy profile id */
        const val TEMP_PROFILE_ID = "TEMP_PROFILE_ID"
    }
}
