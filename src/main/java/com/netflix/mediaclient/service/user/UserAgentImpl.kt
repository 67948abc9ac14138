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
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The platform's user agent, as far as the SDK's start and the user state go. Signing in (login,
 * sign-up, single sign-on with a shared token, profile selection and the account requests) needs
 * the SDK's account services, which this build does not have: the player stays signed out, and
 * those calls are not implemented here.
 */
class UserAgentImpl(clientContext: PlatformClientContext, dependencies: Array<String>?) :
    BaseServiceAgent(clientContext, dependencies), UserAgent {

    private val listeners = CopyOnWriteArrayList<UserStatusListener>()

    override fun getName(): String = UserAgent.NAME

    override fun doInit() {
        setStatus(CommonStatus.ok)
    }

    override fun addListener(listener: UserStatusListener) {
        listeners.addIfAbsent(listener)
    }

    override fun removeListener(listener: UserStatusListener) {
        listeners.remove(listener)
    }

    override val currentProfile: UserProfile? get() = null

    override val userState: UserAgent.UserState
        get() = if (currentProfile == null) UserAgent.UserState.NotSignedIn else UserAgent.UserState.SignedIn

    override val userType: UserType? get() = null
    override val isCurrentProfileActivated: Boolean get() = currentProfile != null
    override val isProfileReadyToUse: Boolean get() = currentProfile != null
    override val isUserLoggedIn: Boolean get() = currentProfile != null
    override val isNonMember: Boolean get() = true
    override val allProfiles: Array<UserProfile>? get() = null
    override val currentPlayerId: String? get() = currentProfile?.gamerProfileId
    override val currentProfileGuid: String? get() = currentProfile?.profileGuid
    override val currentAppLanguage: String? get() = currentProfile?.primaryLanguage
    override val guestAccountData: GuestAccountData? get() = null

    /**
     * A single sign-on uses a token that another installed game left in the shared store; this
     * build reads no shared store, so there is never one.
     */
    override suspend fun startSsoFlow(): CompositeMetrics? = CompositeMetrics(CommonStatus.signinNoSsoToken)

    override fun shouldShowProfileGateOrMenu(): Boolean = false

    override val accountGuid: String get() = TODO("account services are not in this build")
    override val mSLUserCredentialRegistry: MSLUserCredentialRegistry get() = TODO("account services are not in this build")
    override fun getMSLUserCredentialRegistry(profileId: String?): MSLUserCredentialRegistry? = TODO("account services are not in this build")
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
    override fun onGamerAccessTokenRenewed(renewedGamerAccessToken: String?) = TODO("account services are not in this build")
    override fun requestMslLogout() = TODO("account services are not in this build")
    override suspend fun requestSharedLogout(): Status? = TODO("account services are not in this build")
    override suspend fun requestNgpAccessLogout(reason: UserAgent.LogoutReason): Status = TODO("account services are not in this build")
    override suspend fun logoutUser(): Status = TODO("account services are not in this build")
    override suspend fun selectProfile(profileId: String?, pin: String?): UserAgent.SelectProfileResult = TODO("account services are not in this build")
    override suspend fun refreshProfiles(isColdStart: Boolean): UserAgent.RefreshAccountResult = TODO("account services are not in this build")
    override fun oneTimeDeleteUserData(): Boolean = TODO("account services are not in this build")
    override fun setPreferredLanguage(preferredLanguage: String) = TODO("account services are not in this build")
    override suspend fun performSharedLogoutCheck(accountGuid: String): Boolean = TODO("account services are not in this build")
    override suspend fun acknowledgeModerationWarningForCurrentProfile(enforcementId: String): NetflixResult<String> = TODO("account services are not in this build")
}
