package com.netflix.mediaclient.service.user

import com.netflix.games.NetflixResult
import com.netflix.games.player.access.CompositeMetrics
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.BaseServiceAgent
import com.netflix.mediaclient.service.msl.MSLUserCredentialRegistry
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.nfgsdk.internal.PlatformClientContext
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSignupAccountConfirmInputFields
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSignupRegistrationInputFields
import com.netflix.nfgsdk.internal.playeridentity.network.SetHandleRequest
import java.util.concurrent.CopyOnWriteArraySet

/**
 * The platform's user agent. At start it restores the user that the last sign-in left (the user,
 * the profile list and the current profile, which UserManager keeps in the preferences); the user
 * state follows from them. Signing in (login, sign-up, single sign-on with a shared token, profile
 * selection and the account requests) belongs to the SDK's sign-in screens, which this build does
 * not have: those calls are not implemented here.
 */
class UserAgentImpl(clientContext: PlatformClientContext, dependencies: Array<String>?) :
    BaseServiceAgent(clientContext, dependencies), UserAgent {

    private val listeners = CopyOnWriteArraySet<UserStatusListener>()
    private lateinit var userManager: UserManager

    override fun getName(): String = UserAgent.NAME

    override fun doInit() {
        userManager = UserManager(clientContext, mainHandler, serviceProvider)
        userManager.setIsValid()
        setStatus(CommonStatus.ok)
    }

    override fun addListener(listener: UserStatusListener) {
        listeners.add(listener)
    }

    override fun removeListener(listener: UserStatusListener) {
        listeners.remove(listener)
    }

    override val currentProfile: UserProfile? get() = userManager.currentProfile

    override val userState: UserAgent.UserState get() = userManager.getSnapshot()

    override val userType: UserType? get() = userManager.equals()
    override val isCurrentProfileActivated: Boolean get() = userManager.profileActivated
    override val isProfileReadyToUse: Boolean get() = userState == UserAgent.UserState.SignedIn
    override val isUserLoggedIn: Boolean get() = currentProfile != null
    override val isNonMember: Boolean get() = userManager.diff()
    override val allProfiles: Array<UserProfile>? get() = userManager.CompositeMetricsCollectorBuilder()?.toTypedArray()
    override val currentPlayerId: String? get() = currentProfile?.gamerProfileId
    override val currentProfileGuid: String? get() = currentProfile?.profileGuid
    override fun graphQLClient() = serviceProvider.getAgent(com.netflix.mediaclient.service.network.NetworkAgent::class.java)?.getGraphQlClient()
        ?: error("Network agent not initialized")
    override val currentAppLanguage: String? get() = currentProfile?.primaryLanguage
    override val guestAccountData: GuestAccountData? get() = userManager.createMetrics
    override val accountGuid: String get() = userManager.user?.getUserGuid().orEmpty()
    override val mSLUserCredentialRegistry: MSLUserCredentialRegistry get() = userManager.CompositeMetrics

    /** The user on whose behalf a request for that profile goes out; none for no profile. */
    override fun getMSLUserCredentialRegistry(profileId: String?): MSLUserCredentialRegistry? =
        profileId?.let { MSLUserCredentialRegistry { it } }

    /**
     * The web client's credentials (its auth token and session) come from a sign-in through the
     * web client, which this build does not have: plain web requests go without them.
     */
    override fun getUserCredentialRegistry(profileId: String?): com.netflix.mediaclient.service.webclient.UserCredentialRegistry? = null

    /**
     * A single sign-on uses a token that another installed game left in the shared store; this
     * build reads no shared store, so there is never one.
     */
    override suspend fun startSsoFlow(): CompositeMetrics? = CompositeMetrics(CommonStatus.signinNoSsoToken)

    /** The game-access check renewed the current profile's token: it is kept with the profile. */
    override fun onGamerAccessTokenRenewed(renewedGamerAccessToken: String?) {
        val profile = currentProfile ?: return
        if (renewedGamerAccessToken != null) {
            profile.gamerAccessToken = renewedGamerAccessToken
            userManager.CompositeMetrics(profile)
        }
    }

    /** Another game of the device logged this account out (see deviceauth.toString). */
    override suspend fun performSharedLogoutCheck(accountGuid: String): Boolean =
        com.netflix.mediaclient.service.deviceauth.toString.get(serviceProvider.storeApi, accountGuid) != null

    override suspend fun requestSharedLogout(): Status? = logout(UserAgent.LogoutReason.SharedLogout)

    override suspend fun requestNgpAccessLogout(reason: UserAgent.LogoutReason): Status = logout(reason)

    /** Forgets the user here and tells the listeners; the server has already ended the access. */
    private fun logout(reason: UserAgent.LogoutReason): Status {
        userManager.set(reason)
        userManager.StatefulSystemMetricsCollector()
        UserStatusNotifier.notifyLogout(mainHandler, listeners, reason)
        return CommonStatus.ok
    }

    override fun shouldShowProfileGateOrMenu(): Boolean = false

    override fun getNgpLoginConfiguration(callback: UserAgent.NgpLoginConfigCallback) = TODO("sign-in is not in this build")
    override fun getNgpRegistrationConfiguration(callback: UserAgent.NgpRegistrationConfigCallback) = TODO("sign-up is not in this build")
    override fun getNgpAccountUpgradeConfiguration(callback: UserAgent.NgpAccountUpgradeConfigCallback) = TODO("sign-up is not in this build")
    override suspend fun loginUser(loginParams: LoginParams): UserAgent.LoginResult = TODO("sign-in is not in this build")
    override fun signupNavigateBack(flowKey: String, locale: String, callback: UserAgent.NgpSignupStepCallback) = TODO("sign-up is not in this build")
    override fun signupReturningAccountContinue(flowKey: String, callback: UserAgent.NgpSignupStepCallback) = TODO("sign-up is not in this build")
    override fun signupRegisteredGuest2Member(callback: UserAgent.NgpSignupStepCallback) = TODO("sign-up is not in this build")
    override fun signupAccountConfirm(flowKey: String, ngpSignupConfirmInputFields: NGPSignupAccountConfirmInputFields, callback: UserAgent.NgpSignupStepCallback) = TODO("sign-up is not in this build")
    override fun signupCreateGuestAccount(callback: UserAgent.NgpSignupStepCallback) = TODO("sign-up is not in this build")
    override fun signupRegistrationSubmit(flowKey: String, inputFields: NGPSignupRegistrationInputFields, callback: UserAgent.NgpSignupStepCallback) = TODO("sign-up is not in this build")
    override fun signupGuest2RegisteredGuest(flowKey: String, inputFields: NGPSignupRegistrationInputFields, callback: UserAgent.NgpSignupStepCallback) = TODO("sign-up is not in this build")
    override suspend fun setHandle(handle: String): SetHandleRequest.Result = TODO("account services are not in this build")
    override suspend fun claimGuestAccount(guestPlayerId: String, userChoseGuestForTransfer: Boolean): NetflixResult<String> = TODO("account services are not in this build")
    override fun storeGuestAuthCode(guestAuthCode: String) = TODO("account services are not in this build")
    override fun requestMslLogout() = TODO("account services are not in this build")
    override suspend fun logoutUser(): Status = TODO("account services are not in this build")
    override suspend fun selectProfile(profileId: String?, pin: String?): UserAgent.SelectProfileResult = TODO("account services are not in this build")
    override suspend fun refreshProfiles(isColdStart: Boolean): UserAgent.RefreshAccountResult = TODO("account services are not in this build")
    override fun oneTimeDeleteUserData(): Boolean = TODO("account services are not in this build")
    override fun setPreferredLanguage(preferredLanguage: String) = TODO("account services are not in this build")
    override suspend fun acknowledgeModerationWarningForCurrentProfile(enforcementId: String): NetflixResult<String> = TODO("account services are not in this build")
}
