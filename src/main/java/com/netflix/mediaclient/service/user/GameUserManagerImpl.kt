/*
 * Acts as the game-facing user manager. Each operation forwards to UserAgent, either by awaiting
 * one of its suspend calls directly or by suspending on a continuation that a one-shot callback
 * object resumes. The config callbacks call back into getGameTrialStatus so the trial status is
 * attached to every config result. Listener registration keeps a map from each caller's listener
 * to the adapter installed on UserAgent, so the two can be paired again on removal. Every suspend
 * method catches TimeoutCancellationException and returns a result that marks the timeout.
 */
package com.netflix.mediaclient.service.user

import com.netflix.games.NetflixResult
import com.netflix.games.cl.ClLogger
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.android.app.NetflixStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.ClService
import com.netflix.mediaclient.service.config.SdkConfigAgent
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.ui.api.AccountUpgradeConfigResult
import com.netflix.mediaclient.ui.api.LoginConfigResult
import com.netflix.mediaclient.ui.api.RegistrationConfigResult
import com.netflix.mediaclient.ui.api.StatusWithFlowState
import com.netflix.nfgsdk.internal.PlatformClientContext
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSignupAccountConfirmInputFields
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSignupRegistrationInputFields
import com.netflix.nfgsdk.internal.graphql.data.type.NGP_GameTrialStatus
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.suspendCancellableCoroutine
import java.util.HashMap

// Wraps the callback-based UserAgent API in suspend functions; a timeout yields a fallback status.
class GameUserManagerImpl(
    context: PlatformClientContext,
    clPlatformIds: List<String>,
    logger: ClLogger,
    private val userAgent: UserAgent,
    private val sdkConfigAgent: SdkConfigAgent,
) : ClService(context, clPlatformIds, logger),
    GameUserManager {

    /**
     * A fixed identifier that this service exposes through the inherited tag property.
     */
    override val tag: String = "GameUserManager"

    /**
     * Maps each caller's listener to the adapter actually registered with UserAgent.
     * removeListener needs this map because UserAgent never sees the caller's object. setListener
     * replaces entries, so the map holds at most one adapter per listener.
     */
    private val listeners: MutableMap<GameUserManager.Listener, UserStatusListener> = HashMap()

    /**
     * Returns UserAgent.allProfiles unchanged, including null.
     */
    override fun getJoinedProfiles(): Array<out UserProfile>? {
        return userAgent.allProfiles
    }

    /**
     * Awaits UserAgent's suspend login. If a timeout escapes while waiting, the caller gets a
     * LoginResult with LOGIN_TIMEOUT and the other three fields null.
     */
    override suspend fun loginUser(loginParams: LoginParams): UserAgent.LoginResult {
        return try {
            userAgent.loginUser(loginParams)
        } catch (e: TimeoutCancellationException) {
            UserAgent.LoginResult(CommonStatus.LOGIN_TIMEOUT, null, null, null)
        }
    }

    override fun getUserType(): UserType? {
        return userAgent.userType
    }

    override fun setListener(listener: GameUserManager.Listener) {
        // The adapter turns UserAgent login, logout and profile-change events into the Listener's
        // completion calls, and each one is reported with CommonStatus.OK.
        val userStatusListener = object : UserStatusListenerAdapter() {
            override fun onLogin() {
                val profile = userAgent.currentProfile
                // The GUID and name are read from UserAgent at event time. profileName is null
                // when there is no current profile, and the last argument is always null here.
                listener.onLoginComplete(CommonStatus.OK, userAgent.currentProfileGuid, profile?.profileName, null)
            }

            override fun onLogout(reason: UserAgent.LogoutReason?) {
                // The listener receives the logout reason as its enum name, or null when UserAgent
                // gives no reason.
                listener.onLogoutComplete(CommonStatus.OK, reason?.name)
            }

            override fun onProfileChange(errors: Boolean) {
                // Profile changes reach the listener only when errors is false; a change with
                // errors is not forwarded.
                if (!errors) {
                    val profile = userAgent.currentProfile
                    listener.onProfileChangeComplete(CommonStatus.OK, userAgent.currentProfileGuid, profile?.profileName, null)
                }
            }

        }
        // put returns the adapter already stored for this same listener. Unregistering that
        // adapter first means two setListener calls with one listener leave exactly one adapter on
        // UserAgent, not two that would both deliver events.
        listeners.put(listener, userStatusListener)?.let {
            userAgent.removeListener(it)
        }
        userAgent.addListener(userStatusListener)
    }

    /**
     * Unregisters the adapter that setListener installed. For a listener that was never set, or
     * was already removed, this does nothing.
     */
    override fun removeListener(listener: GameUserManager.Listener) {
        listeners.remove(listener)?.let {
            userAgent.removeListener(it)
        }
    }

    /**
     * Suspends until SignupStepCallback resumes the continuation from UserAgent's answer. A
     * timeout while suspended becomes TIMEOUT with no flow state.
     */
    override suspend fun signupCreateGuestAccount(): StatusWithFlowState {
        return try {
            suspendCancellableCoroutine { cont: CancellableContinuation<StatusWithFlowState> ->
                userAgent.signupCreateGuestAccount(SignupStepCallback(cont))
            }
        } catch (e: TimeoutCancellationException) {
            StatusWithFlowState(CommonStatus.TIMEOUT, null)
        }
    }

    /**
     * Same pattern as signupCreateGuestAccount, but the answer arrives through
     * StatefulSignupStepCallback.
     */
    override suspend fun signupRegisteredGuest2Member(): StatusWithFlowState {
        return try {
            suspendCancellableCoroutine { cont: CancellableContinuation<StatusWithFlowState> ->
                userAgent.signupRegisteredGuest2Member(StatefulSignupStepCallback(cont))
            }
        } catch (e: TimeoutCancellationException) {
            StatusWithFlowState(CommonStatus.TIMEOUT, null)
        }
    }

    /**
     * Passes pinCode through unchanged, including null. A timeout maps to SELECT_PROFILE_TIMEOUT
     * with both payload fields null.
     */
    override suspend fun selectProfile(profileGuid: String, pinCode: String?): UserAgent.SelectProfileResult {
        return try {
            userAgent.selectProfile(profileGuid, pinCode)
        } catch (e: TimeoutCancellationException) {
            UserAgent.SelectProfileResult(CommonStatus.SELECT_PROFILE_TIMEOUT, null, null)
        }
    }

    /**
     * The manager itself goes into the callback so it can fetch the trial status when UserAgent
     * answers. The timeout path reads sdkConfigAgent directly, which is the same source that
     * getGameTrialStatus uses.
     */
    override suspend fun ngpRegistrationConfiguration(): RegistrationConfigResult {
        return try {
            suspendCancellableCoroutine { cont: CancellableContinuation<RegistrationConfigResult> ->
                userAgent.getNgpRegistrationConfiguration(RegistrationConfigCallback(cont, this@GameUserManagerImpl))
            }
        } catch (e: TimeoutCancellationException) {
            RegistrationConfigResult(CommonStatus.TIMEOUT, sdkConfigAgent.gameTrialStatus, null)
        }    }

    /**
     * Only the statusCode of the refresh result is used, and it is rewrapped as a NetflixStatus.
     */
    override suspend fun refreshProfile(): Status {
        return try {
            val res = userAgent.refreshProfiles()
            NetflixStatus(res.statusCode)
        } catch (e: TimeoutCancellationException) {
            CommonStatus.TIMEOUT
        }
    }

    /**
     * The login-configuration counterpart of ngpRegistrationConfiguration. It has the same timeout
     * fallback, which carries the current trial status and no data.
     */
    override suspend fun ngpLoginConfiguration(): LoginConfigResult {
        return try {
            suspendCancellableCoroutine { cont: CancellableContinuation<LoginConfigResult> ->
                userAgent.getNgpLoginConfiguration(LoginConfigCallback(cont, this@GameUserManagerImpl))
            }
        } catch (e: TimeoutCancellationException) {
            LoginConfigResult(CommonStatus.TIMEOUT, sdkConfigAgent.gameTrialStatus, null)
        }
    }

    override fun logoutUser() {
        setStatus(CommonStatus.OK)
    }

    /**
     * The email goes to UserAgent as given, and the outcome returns through SignupStepDelegate.
     */
    override suspend fun signupReturningAccountContinue(email: String): StatusWithFlowState {
        return try {
            suspendCancellableCoroutine { cont: CancellableContinuation<StatusWithFlowState> ->
                userAgent.signupReturningAccountContinue(email, SignupStepDelegate(cont))
            }
        } catch (e: TimeoutCancellationException) {
            StatusWithFlowState(CommonStatus.TIMEOUT, null)
        }
    }

    /**
     * Submits registration fields for the flow named by flowKey. SignupRegistrationCallback passes
     * back the flow state on both success and failure.
     */
    override suspend fun signupRegistrationSubmit(
        flowKey: String,
        inputFields: NGPSignupRegistrationInputFields
    ): StatusWithFlowState {
        Log.d("nf_agent", "signupRegistrationSubmit flowkey $flowKey")
        return try {
            suspendCancellableCoroutine { cont: CancellableContinuation<StatusWithFlowState> ->
                userAgent.signupRegistrationSubmit(flowKey, inputFields, SignupRegistrationCallback(cont))
            }
        } catch (e: TimeoutCancellationException) {
            StatusWithFlowState(CommonStatus.TIMEOUT, null)
        }
    }

    /**
     * Same shape as signupRegistrationSubmit, with the outcome delivered through
     * SignupGuest2MemberCallback.
     */
    override suspend fun signupGuest2RegisteredGuest(
        flowKey: String,
        inputFields: NGPSignupRegistrationInputFields
    ): StatusWithFlowState {
        Log.d("nf_agent", "signupGuest2RegisteredGuest flowkey $flowKey")
        return try {
            suspendCancellableCoroutine { cont: CancellableContinuation<StatusWithFlowState> ->
                userAgent.signupGuest2RegisteredGuest(flowKey, inputFields, SignupGuest2MemberCallback(cont))
            }
        } catch (e: TimeoutCancellationException) {
            StatusWithFlowState(CommonStatus.TIMEOUT, null)
        }
    }

    /**
     * The confirmation step, with its result carried by SignupGuestCallback. A timeout returns
     * TIMEOUT with a null flow state.
     */
    override suspend fun signupAccountConfirm(
        flowKey: String,
        inputFields: NGPSignupAccountConfirmInputFields
    ): StatusWithFlowState {
        return try {
            suspendCancellableCoroutine { cont: CancellableContinuation<StatusWithFlowState> ->
                userAgent.signupAccountConfirm(flowKey, inputFields, SignupGuestCallback(cont))
            }
        } catch (e: TimeoutCancellationException) {
            StatusWithFlowState(CommonStatus.TIMEOUT, null)
        }
    }

    /**
     * Awaits UserAgent's claim directly. On timeout it returns an error NetflixResult with code -1
     * and a fixed message instead of throwing.
     */
    override suspend fun claimGuestAccount(
        destinationProfileGuid: String,
        isGuestBeingMerged: Boolean
    ): NetflixResult<String> {
        return try {
            userAgent.claimGuestAccount(destinationProfileGuid, isGuestBeingMerged)
        } catch (e: TimeoutCancellationException) {
            NetflixResult.Companion.withError(-1, "claimGuestAccount Timeout occurred")
        }
    }

    /**
     * Public so the config callbacks can read the trial status when they resume. It reads
     * sdkConfigAgent on each call, so the value reflects the moment of the call.
     */
    fun getGameTrialStatus(): NGP_GameTrialStatus {
        return sdkConfigAgent.gameTrialStatus
    }

    /**
     * The account-upgrade counterpart of the config calls. AccountUpgradeCallback resumes the
     * coroutine with the mutation data or the failure status.
     */
    override suspend fun ngpAccountUpgradeConfiguration(): AccountUpgradeConfigResult {
        return try {
            suspendCancellableCoroutine { cont: CancellableContinuation<AccountUpgradeConfigResult> ->
                userAgent.getNgpAccountUpgradeConfiguration(AccountUpgradeCallback(cont, this@GameUserManagerImpl))
            }
        } catch (e: TimeoutCancellationException) {
            AccountUpgradeConfigResult(CommonStatus.TIMEOUT, sdkConfigAgent.gameTrialStatus, null)
        }
    }

    /**
     * Returns UserAgent's current profile unchanged, including null.
     */
    override fun getCurrentProfile(): UserProfile? {
        return userAgent.currentProfile
    }

    /**
     * Returns UserAgent's guest account data unchanged, including null.
     */
    override fun getGuestAccountData(): GuestAccountData? {
        return userAgent.guestAccountData
    }

    /**
     * Awaits UserAgent.logoutUser and returns its Status. A timeout yields TIMEOUT.
     */
    override suspend fun ngpLogout(): Status {
        return try {
            userAgent.logoutUser()
        } catch (e: TimeoutCancellationException) {
            CommonStatus.TIMEOUT
        }
    }
}
