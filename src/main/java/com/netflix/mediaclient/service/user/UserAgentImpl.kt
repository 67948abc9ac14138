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
import com.netflix.mediaclient.service.webclient.model.leafs.AccountData
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.exception.ApolloException
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.msl.MslClient
import com.netflix.mediaclient.service.network.NetworkAgent
import com.netflix.nfgsdk.internal.graphql.data.NgpLoginMutation
import com.netflix.nfgsdk.internal.graphql.data.type.HistogramBucket
import java.util.concurrent.CopyOnWriteArraySet
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/**
 * The platform's user agent. At start it restores the user that the last sign-in left (the user,
 * the profile list and the current profile, which UserManager keeps in the preferences); the user
 * state follows from them. It signs in with an email and password, switches profiles (the profile
 * gate and the menu), refreshes the account and signs out, each through its GraphQL operation on
 * behalf of the current user (MSL issues the user-ID tokens with the replies).
 */
class UserAgentImpl(clientContext: PlatformClientContext, dependencies: Array<String>?) :
    BaseServiceAgent(clientContext, dependencies), UserAgent {

    private val listeners = CopyOnWriteArraySet<UserStatusListener>()
    private lateinit var userManager: UserManager
    private lateinit var mslClient: MslClient

    override fun getName(): String = UserAgent.NAME

    override fun doInit() {
        userManager = UserManager(clientContext, mainHandler, serviceProvider)
        userManager.setIsValid()
        mslClient = MslClient(userManager.CompositeMetrics) { id -> userManager.getMetric(id)?.let { userManager.diff(it) } }
        setStatus(CommonStatus.ok)
    }

    /** The listeners of the user's state, as the profile-switch workflows tell them. */
    fun getUserStatusListeners(): Iterable<UserStatusListener> = listeners

    val snapshot: Iterable<UserStatusListener> get() = listeners

    /** The account's profiles as the profile-switch workflows read and update them. */
    fun getUserRepository(): UserRepository = object : UserRepository {
        override fun getProfile(id: String?): UserProfile? = userManager.getMetric(id)

        override fun getCredentials() = UserRepository.Credentials(userManager.CompositeMetrics.CompositeMetrics())

        // The profile list already holds the name of the profile switched to.
        override fun updateProfileName(id: String?, name: String?) {
        }

        override fun updateProfile(id: String?, profile: UserProfile) = userManager.putMetric(id, profile)

        override fun isValid(): Boolean = userManager.isValid()

        override fun getCurrentProfile(): UserProfile? = userManager.currentProfile
    }

    private val graphQl: com.netflix.nfgsdk.internal.graphql.client.GraphQlClient
        get() = serviceProvider.getAgent(NetworkAgent::class.java)!!.getGraphQlClient()

    /**
     * Signs in (the ngpLogin mutation): the account and its profiles are kept, and requests then go
     * out for the account owner's profile, whose user-ID token MSL received with the reply. An
     * account with a single unlocked profile is signed in to it; otherwise the player chooses one
     * (the profile gate). A refusal is answered with the status of its cause.
     */
    override suspend fun loginUser(loginParams: LoginParams): UserAgent.LoginResult {
        val login = try {
            graphQl.execute(NgpLoginMutation(
                HistogramBucket(loginParams.userLoginId, loginParams.password, Optional.presentIfNotNull(loginParams.countryCode)),
                null, ImageSize.SIZE_320, currentAppLanguage,
            )).data?.ngpLogin
        } catch (e: ApolloException) {
            return UserAgent.LoginResult(CommonStatus.networkError, null, null, null)
        }
        val account = login?.account
        if (login?.__typename != "LoginSuccess" || account == null) {
            return UserAgent.LoginResult(loginFailure(login?.__typename, login?.cause), null, null, null)
        }
        val accountData = AccountData(account.ownerGuid, account.profiles, null, account.membershipStatus)
        withContext(Dispatchers.Main) {
            userManager.diff(accountData.account)
            userManager.putMetric(accountData.userProfiles)
            userManager.CompositeMetrics.CompositeMetrics(account.ownerGuid)
        }
        val only = accountData.userProfiles?.singleOrNull()
        if (only != null && !only.isProfilePinLocked) {
            val selected = selectProfile(only.profileGuid, null)
            return UserAgent.LoginResult(selected.status, selected.profile?.profileGuid, selected.profile?.profileName, null)
        }
        return UserAgent.LoginResult(CommonStatus.ok, null, null, null)
    }

    private fun loginFailure(typename: String?, cause: String?): Status = when {
        typename == "NGPSignupRequired" -> CommonStatus.userSigninFailureSignupRequired
        cause == "INCORRECT_PASSWORD" -> CommonStatus.userSigninFailureIncorrectPassword
        cause == "INCORRECT_USER_LOGIN_ID" -> CommonStatus.userSigninFailureIncorrectUserLoginId
        cause == "INCORRECT_PHONE_NUMBER" -> CommonStatus.ngpLoginIncorrectPhoneNumber
        cause == "INACTIVE_SUBSCRIPTION" -> CommonStatus.userSigninFailureInactiveSubscription
        cause == "THROTTLING" -> CommonStatus.userSigninThrottled
        cause == "INELIGIBLE" -> CommonStatus.userSigninFailureIneligible
        cause == "ACCOUNT_PASSWORD_NOT_SET" -> CommonStatus.errorAccountPasswordNotSet
        else -> CommonStatus.ngpLoginUnknownError
    }

    /**
     * Switches to a profile of the account (the profile-switch workflow, with the PIN of a locked
     * profile, which is remembered); the first profile chosen after a sign-in signs the player in.
     */
    override suspend fun selectProfile(profileId: String?, pin: String?): UserAgent.SelectProfileResult {
        val profile = userManager.getMetric(profileId) ?: return UserAgent.SelectProfileResult(CommonStatus.switchProfileUnknownId, null)
        if (pin != null) {
            userManager.putMetric(profile.profileGuid, pin)
        }
        val signedIn = isProfileReadyToUse
        val result = ProfileSwitchOnlineWorkflow(this, mslClient) { Log.debug(TAG, "Switching to profile $profileId") }
            .switchProfile(profileId, profile.profileName)
        if (!result.status.isSuccess && pin != null) {
            userManager.putMetric(profile.profileGuid, null)
        }
        if (result.status.isSuccess && !signedIn) {
            UserStatusNotifier.notifyLogin(mainHandler, listeners)
        }
        return result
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
    /** MSL no longer authenticates the user: the user is forgotten here too. */
    override fun requestMslLogout() {
        mainHandler.post { logout(UserAgent.LogoutReason.MSL) }
    }

    private val mslAgent: com.netflix.mediaclient.service.msl.values
        get() = serviceProvider.getAgent(com.netflix.mediaclient.service.msl.values::class.java)!!

    /** Sends a request through MSL on behalf of the current user. */
    private fun send(request: com.netflix.mediaclient.service.msl.a.JSONException<*>) {
        request.JSONException(mSLUserCredentialRegistry)
        mslAgent.values(request)
    }

    /**
     * Signs the account out with the server (the ngpLogout mutation) and then forgets it here; a
     * refused or failed logout keeps the player signed in and is answered with its status.
     */
    override suspend fun logoutUser(): Status {
        val status = suspendCancellableCoroutine<Status> { continuation ->
            mslAgent.values(com.netflix.mediaclient.service.user.a.Request.ResourceLocationType.NetworkError(mSLUserCredentialRegistry) { _, status ->
                continuation.resume(status)
            })
        }
        if (status.isSuccess) {
            withContext(Dispatchers.Main) { logout(UserAgent.LogoutReason.UserInitiated) }
        }
        return status
    }
    /**
     * Fetches the account and its profiles again (the account query) and keeps them: the user,
     * and the profile list, in which the current profile keeps its player identity.
     */
    override suspend fun refreshProfiles(isColdStart: Boolean): UserAgent.RefreshAccountResult {
        val (accountData, status) = suspendCancellableCoroutine { continuation ->
            send(com.netflix.mediaclient.service.user.a.NoConnectionError(object : com.netflix.mediaclient.service.user.a.NoConnectionError.ResultCallback {
                override fun onComplete(result: AccountData?, status: Status?) {
                    continuation.resume(result to (status ?: CommonStatus.unknown))
                }
            }))
        }
        if (accountData != null) {
            withContext(Dispatchers.Main) { keepAccount(accountData) }
        }
        return UserAgent.RefreshAccountResult(status.statusCode, accountData)
    }

    private fun keepAccount(accountData: AccountData) {
        userManager.diff(accountData.account)
        userManager.diff(accountData.userProfiles)
    }
    override fun oneTimeDeleteUserData(): Boolean = TODO("account services are not in this build")
    override fun setPreferredLanguage(preferredLanguage: String) = TODO("account services are not in this build")
    override suspend fun acknowledgeModerationWarningForCurrentProfile(enforcementId: String): NetflixResult<String> = TODO("account services are not in this build")

    companion object {
        private const val TAG = "nf_service_useragent"
    }
}
