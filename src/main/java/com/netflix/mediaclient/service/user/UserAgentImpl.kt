package com.netflix.mediaclient.service.user

import com.netflix.games.NetflixResult
import com.netflix.games.player.access.CompositeMetrics
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.BaseServiceAgent
import com.netflix.mediaclient.service.msl.MSLUserCredentialRegistry
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.ui.api.ProfileGateReason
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
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.MapJsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.AccountOperation
import com.netflix.nfgsdk.internal.graphql.data.NgpMutation
import com.netflix.nfgsdk.internal.graphql.data.SavePreferredLanguageMutation
import com.netflix.nfgsdk.internal.graphql.data.fragment.MembershipAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.d.ConsentAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.d.NGPSignupAccountConfirmInputFieldsAdapter
import com.netflix.nfgsdk.internal.playeridentity.SetHandleStatus
import java.util.concurrent.CopyOnWriteArraySet
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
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
    private lateinit var configManager: NgpConfigManager

    override fun getName(): String = UserAgent.NAME

    override fun doInit() {
        userManager = UserManager(clientContext, mainHandler, serviceProvider)
        userManager.setIsValid()
        mslClient = MslClient(userManager.CompositeMetrics) { id -> userManager.getMetric(id)?.let { userManager.diff(it) } }
        configManager = NgpConfigManager(appContext, mslClient) { userState }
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
            // A guest played on this device: its progress is to be transferred to the member (the profile gate's reason).
            if (guestAccountData != null && userType != UserType.GUEST) userManager.diff(true)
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

    /** Why the profile gate is to be shown for the current profile. */
    val profileGateReason: ProfileGateReason get() = userManager.getMetrics()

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
        // What was kept of the account (a guest's terms still to accept) goes with it.
        userManager.getMetric(false)
        UserStatusNotifier.notifyLogout(mainHandler, listeners, reason)
        return CommonStatus.ok
    }

    override fun shouldShowProfileGateOrMenu(): Boolean = false

    /** MSL no longer authenticates the user: the user is forgotten here too. */
    override fun requestMslLogout() {
        mainHandler.post { logout(UserAgent.LogoutReason.MSL) }
    }

    override fun clearAllCookies() {
        mainHandler.post { android.webkit.CookieManager.getInstance().removeAllCookies(null) }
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

    /** The sign-in screen's configuration, cached for two hours (NgpConfigManager). */
    override fun getNgpLoginConfiguration(callback: UserAgent.NgpLoginConfigCallback) = configManager.fetchLoginConfig(callback)

    /** The sign-up's start (ngpSignupInit). */
    override fun getNgpRegistrationConfiguration(callback: UserAgent.NgpRegistrationConfigCallback) =
        configManager.fetchRegistrationConfig(callback)

    /** The account upgrade's configuration (ngpAccountUpgrade), which the menu offers. */
    override fun getNgpAccountUpgradeConfiguration(callback: UserAgent.NgpAccountUpgradeConfigCallback) =
        configManager.fetchAccountUpgradeConfig(callback)

    /**
     * Sends a step of the sign-up and answers on the main thread. The layer's adapters of these
     * results read the sign-up flow state, whose field names the obfuscator hides: the step's
     * outcome is its type, an account that it carries is kept, and the flow state is not read
     * (null).
     */
    private fun signupStep(
        rootField: String,
        document: String,
        variables: Map<String, Any?>,
        missingData: Status,
        callback: UserAgent.NgpSignupStepCallback,
        onAccount: (suspend (AccountData) -> Status)? = null,
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            val status = try {
                val data = graphQl.execute(NgpMutation(document.substringAfter(' ').substringBefore(' ').substringBefore('('), document, variables)).data
                when {
                    data?.typename(rootField) == null -> missingData
                    data.typename(rootField)?.endsWith("Error") == true -> missingData
                    onAccount == null -> CommonStatus.ok
                    else -> data.obj(rootField, "account")?.let { account ->
                        val fields = NgpMutation.fragment(account, MembershipAdapter.Adapter)
                        onAccount(AccountData(fields.ownerGuid, fields.profiles, null, fields.membershipStatus))
                    } ?: missingData
                }
            } catch (e: Exception) {
                Log.error(TAG, e, "Sign-up step $rootField failed")
                CommonStatus.networkError
            }
            withContext(Dispatchers.Main) {
                if (status.isSuccess) callback.onSignupStepSuccess(null) else callback.onSignupStepFail(status, null)
            }
        }
    }

    /**
     * Creates a guest account (ngpSignupGuestAccount) and signs in to its profile, the player's
     * guest data kept on the device (GuestAccountDataManager, through UserManager).
     */
    override fun signupCreateGuestAccount(callback: UserAgent.NgpSignupStepCallback) = signupStep(
        "ngpSignupGuestAccount",
        "mutation NgpSignupGuestAccount(\$profileIconSize: ProfileIconSize!) { ngpSignupGuestAccount { __typename " +
            "account { __typename ...AccountFields } } } " + AccountOperation.ACCOUNT_FIELDS,
        mapOf("profileIconSize" to ImageSize.SIZE_320.value),
        CommonStatus.ngpCreateGuestAccountResponseMissingData,
        callback,
    ) { account ->
        withContext(Dispatchers.Main) {
            userManager.diff(account.account)
            userManager.putMetric(account.userProfiles)
            userManager.CompositeMetrics.CompositeMetrics(account.ownerGuid)
            userManager.getMetric(true)
        }
        val profile = account.primaryProfile() ?: return@signupStep CommonStatus.ngpCreateGuestAccountAutoProfileSelectionFail
        val selected = selectProfile(profile.profileGuid, null)
        if (selected.status.isSuccess) CommonStatus.ok else CommonStatus.ngpCreateGuestAccountAutoProfileSelectionFail
    }

    override fun signupNavigateBack(flowKey: String, locale: String, callback: UserAgent.NgpSignupStepCallback) = signupStep(
        "ngpSignupNavigateBack",
        "mutation NgpSignupNavigateBack(\$flowKey: String!, \$locale: String) { ngpSignupNavigateBack(flowKey: \$flowKey, locale: \$locale) { __typename } }",
        mapOf("flowKey" to flowKey, "locale" to locale),
        CommonStatus.ngpSignupNavigateBackResponseMissingData,
        callback,
    )

    override fun signupReturningAccountContinue(flowKey: String, callback: UserAgent.NgpSignupStepCallback) = signupStep(
        "ngpSignupReturningAccountContinue",
        "mutation NgpSignupReturningAccountContinue(\$flowKey: String!) { ngpSignupReturningAccountContinue(flowKey: \$flowKey) { __typename } }",
        mapOf("flowKey" to flowKey),
        CommonStatus.ngpSignupAccountContinueResponseMissingData,
        callback,
    )

    override fun signupRegisteredGuest2Member(callback: UserAgent.NgpSignupStepCallback) = signupStep(
        "ngpRegisteredGuestToCurrentMember",
        "mutation NgpRegisteredGuestToCurrentMember { ngpRegisteredGuestToCurrentMember { __typename } }",
        emptyMap(),
        CommonStatus.ngpSignupRegisteredGuest2MemberMissingData,
        callback,
    )

    override fun signupAccountConfirm(flowKey: String, ngpSignupConfirmInputFields: NGPSignupAccountConfirmInputFields, callback: UserAgent.NgpSignupStepCallback) = signupStep(
        "ngpSignupAccountConfirm",
        "mutation NgpSignupAccountConfirm(\$flowKey: String!, \$inputFields: NGPSignupAccountConfirmInputFields!) { " +
            "ngpSignupAccountConfirm(flowKey: \$flowKey, inputFields: \$inputFields) { __typename } }",
        mapOf("flowKey" to flowKey, "inputFields" to input(NGPSignupAccountConfirmInputFieldsAdapter, ngpSignupConfirmInputFields)),
        CommonStatus.ngpSignupAccountConfirmResponseMissingData,
        callback,
    )

    override fun signupRegistrationSubmit(flowKey: String, inputFields: NGPSignupRegistrationInputFields, callback: UserAgent.NgpSignupStepCallback) = signupStep(
        "ngpSignupRegistrationSubmit",
        "mutation NgpSignupRegistrationSubmit(\$flowKey: String!, \$inputFields: NGPSignupRegistrationInputFields!) { " +
            "ngpSignupRegistrationSubmit(flowKey: \$flowKey, inputFields: \$inputFields) { __typename } }",
        mapOf("flowKey" to flowKey, "inputFields" to registration(inputFields)),
        CommonStatus.ngpRegistrationSubmitResponseMissingData,
        callback,
    )

    override fun signupGuest2RegisteredGuest(flowKey: String, inputFields: NGPSignupRegistrationInputFields, callback: UserAgent.NgpSignupStepCallback) = signupStep(
        "ngpNonRegisteredGuestToRegisteredGuest",
        "mutation NgpNonRegisteredGuestToRegisteredGuest(\$flowKey: String!, \$inputFields: NGPSignupRegistrationInputFields!) { " +
            "ngpNonRegisteredGuestToRegisteredGuest(flowKey: \$flowKey, inputFields: \$inputFields) { __typename } }",
        mapOf("flowKey" to flowKey, "inputFields" to registration(inputFields)),
        CommonStatus.ngpCreateGuestAccountFailure,
        callback,
    )

    /** An input object as its adapter writes it. */
    private fun <T> input(adapter: com.apollographql.apollo.api.Adapter<T>, value: T): Any? =
        MapJsonWriter().also { adapter.obj().toJson(it, CustomScalarAdapters.Empty, value) }.root()

    /** The registration's fields (the schema's NGPSignupRegistrationInputFields), those present. */
    private fun registration(fields: NGPSignupRegistrationInputFields): Map<String, Any?> = buildMap {
        fields.email.getOrNull()?.let { put("email", it) }
        fields.password.getOrNull()?.let { put("password", it) }
        fields.consents.getOrNull()?.let { consents -> put("consents", consents.map { input(ConsentAdapter, it) }) }
    }

    /**
     * Sets the current profile's public handle (the upiSetHandle mutation: no file of the layer
     * names its root field, whose outcome the schema's UPISetHandleOutcome names); the profile list
     * is fetched again and the listeners hear of the new handle.
     */
    override suspend fun setHandle(handle: String): SetHandleRequest.Result {
        val outcome = try {
            graphQl.execute(NgpMutation("UpiSetHandle", SET_HANDLE, mapOf("handle" to handle))).data?.obj("upiSetHandle")
        } catch (e: Exception) {
            return SetHandleRequest.Result(SetHandleStatus.Failed, null, -1)
        }
        val result = when (outcome?.get("__typename")) {
            "UPISetHandleSuccess" -> SetHandleRequest.Result(SetHandleStatus.Ok, SetHandleRequest.Result.Data(outcome["handle"] as String?), 0)
            "UPIHandleUnavailableError" -> SetHandleRequest.Result(SetHandleStatus.Unavailable, null, 1)
            "UPIHandleValidationError" -> SetHandleRequest.Result(SetHandleStatus.Invalid, null, 2)
            "UPIHandleModerationError" -> SetHandleRequest.Result(SetHandleStatus.Moderated, null, 3)
            else -> SetHandleRequest.Result(SetHandleStatus.Failed, null, -1)
        }
        if (result.status == SetHandleStatus.Ok) {
            refreshProfiles(false)
            notifyHandleChanged(result)
        }
        return result
    }

    /**
     * Keeps the progress of the guest player of the device with the member's profile, or the
     * member's own (the guest transfer mutation: no file names its root field; the schema names
     * its guest input and its NGPPlayer_GuestPlayerNotFound error); the device forgets the guest.
     */
    override suspend fun claimGuestAccount(guestPlayerId: String, userChoseGuestForTransfer: Boolean): NetflixResult<String> {
        val outcome = try {
            graphQl.execute(NgpMutation("NgpPlayerTransferGuest", TRANSFER_GUEST,
                mapOf("input" to mapOf("guestPlayerId" to guestPlayerId), "keepGuestProgress" to userChoseGuestForTransfer))).data?.obj("ngpPlayer_transferGuest")
        } catch (e: Exception) {
            return NetflixResult.withError(CommonStatus.networkError.statusCode.value, e.message)
        }
        return when (outcome?.get("__typename")) {
            "NGPPlayer_TransferGuestSuccess" -> {
                withContext(Dispatchers.Main) { userManager.set(userChoseGuestForTransfer); GuestAccountDataManager.getInstance().clear(appContext) }
                NetflixResult.withData(outcome["playerId"] as String)
            }
            "NGPPlayer_GuestPlayerNotFound" -> NetflixResult.withError(GUEST_NOT_FOUND, "No guest player $guestPlayerId")
            else -> NetflixResult.withError(CommonStatus.unknown.statusCode.value, "Guest transfer failed")
        }
    }

    /** The guest's authorization code (from the game's request for one) is kept with its data. */
    override fun storeGuestAuthCode(guestAuthCode: String) = userManager.putMetric(guestAuthCode)

    /**
     * Removes the stored user data once (the first call); later calls remove nothing.
     */
    override fun oneTimeDeleteUserData(): Boolean {
        if (com.netflix.mediaclient.util.PreferenceUtils.getString(appContext, DELETED_USER_DATA, null) != null) return false
        userManager.StatefulSystemMetricsCollector()
        com.netflix.mediaclient.util.PreferenceUtils.putString(appContext, DELETED_USER_DATA, "true")
        return true
    }

    /** The latest language save: each save waits for the one before, so the server keeps the last language set. */
    private var languageSave: Job? = null

    /** Saves the current player's preferred language for this game (ngpPlayer_savePreferredLanguage). */
    @Synchronized
    override fun setPreferredLanguage(preferredLanguage: String) {
        val previous = languageSave
        languageSave = CoroutineScope(Dispatchers.IO).launch {
            previous?.join()
            try {
                val saved = graphQl.execute(SavePreferredLanguageMutation(preferredLanguage)).data?.data?.validLanguage
                Log.debug(TAG, "Preferred language saved: ${saved?.preferredLanguageForGame}")
            } catch (e: Exception) {
                Log.error(TAG, e, "Failed to save the preferred language")
            }
        }
    }

    /**
     * Acknowledges a moderation warning of the current profile (the acknowledge mutation: no file
     * names its root field; the schema names its NGPPlayer_AcknowledgeEnforcementOutcome).
     */
    override suspend fun acknowledgeModerationWarningForCurrentProfile(enforcementId: String): NetflixResult<String> {
        val outcome = try {
            graphQl.execute(NgpMutation("NgpPlayerAcknowledgeEnforcement", ACKNOWLEDGE, mapOf("enforcementId" to enforcementId)))
                .data?.obj("ngpPlayer_acknowledgeEnforcement")
        } catch (e: Exception) {
            return NetflixResult.withError(CommonStatus.networkError.statusCode.value, e.message)
        }
        return if (outcome?.get("__typename") == "NGPPlayer_AcknowledgeEnforcementSuccess") {
            NetflixResult.withData(enforcementId)
        } else {
            NetflixResult.withError(CommonStatus.unknown.statusCode.value, outcome?.get("description") as String?)
        }
    }

    companion object {
        private const val TAG = "nf_service_useragent"
        private const val DELETED_USER_DATA = "useragent_user_data_deleted"
        private const val GUEST_NOT_FOUND = -5101
        private const val SET_HANDLE = "mutation UpiSetHandle(\$handle: String!) { upiSetHandle(handle: \$handle) { __typename " +
            "... on UPISetHandleSuccess { handle } } }"
        private const val TRANSFER_GUEST = "mutation NgpPlayerTransferGuest(\$input: NGPPlayer_GuestInput!, \$keepGuestProgress: Boolean!) { " +
            "ngpPlayer_transferGuest(input: \$input, keepGuestProgress: \$keepGuestProgress) { __typename " +
            "... on NGPPlayer_TransferGuestSuccess { playerId } } }"
        private const val ACKNOWLEDGE = "mutation NgpPlayerAcknowledgeEnforcement(\$enforcementId: ID!) { " +
            "ngpPlayer_acknowledgeEnforcement(enforcementId: \$enforcementId) { __typename } }"
    }
}
