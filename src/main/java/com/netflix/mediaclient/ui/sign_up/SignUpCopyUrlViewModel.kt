/*
 * Backs a sign-up screen that shows a link the user can copy or open to finish signing up. The
 * screen model comes from the given copy link data or, when that is null, from a guest-to-member
 * signup call made on the IO dispatcher while loadingState is true. Separately, a loop running for
 * the life of viewModelScope keeps creating an auto login token and writes the resulting URL into
 * _copyUrl, or the root URL when no usable token exists. Clicks become Event values on a replaying
 * shared flow, and refreshProfile emits MemberRegistered once the refreshed account reports member
 * status.
 */
package com.netflix.mediaclient.ui.sign_up

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.config.SdkConfigAgent
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserType
import com.netflix.mediaclient.ui.auth.AuthRepository
import com.netflix.mediaclient.util.WebViewUtils
import com.netflix.nfgsdk.internal.autologin.TokenStatus
import com.netflix.nfgsdk.internal.autologin.token.AutoLoginTokenCreator
import com.netflix.nfgsdk.internal.graphql.data.type.ANDROID_SIGNUP_VIA_SMS_OR_IN_APP_LINK
import com.netflix.nfgsdk.internal.graphql.data.type.Device
import com.netflix.nfgsdk.internal.graphql.data.type.NGP_GameTrialStatus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SignUpCopyUrlViewModel(
    app: Application,
    sdkAuthRepository: AuthRepository,
    private val userAgent: UserAgent?,
    private val sdkConfig: SdkConfigAgent?,
    copyLink: CopyLinkData?
) : AndroidViewModel(app) {

    private val authRepository: AuthRepository = sdkAuthRepository

    private val uiModelState = MutableStateFlow(copyLink.toUiModel())
    internal val uiModel = uiModelState.asStateFlow()

    private val loadingState = MutableStateFlow(false)
    internal val loadingUiModel = loadingState.asStateFlow()

    internal val _copyUrl = MutableStateFlow<String?>(null)
    val copyUrl = _copyUrl.asStateFlow()

    /**
     * replay = 1 lets a collector that subscribes after an emit still receive the latest event.
     */
    private val _events = MutableSharedFlow<Event>(replay = 1)
    internal val events = _events.asSharedFlow()

    init {
        // Without copy link data, load it from the signup flow state
        if (copyLink == null) {
            loadingState.update { true }
            viewModelScope.launch(Dispatchers.IO) {
                val response = authRepository.signupRegisteredGuest2Member()
                // Every step of the chain is null-safe, so a missing flow state, mode or mode
                // field passes null into toData().
                val uiModel = response.flowState?.mode?.modeFields?.onNGPSignupCopyLinkMode.toData().toUiModel()

                // Both values are written on the main thread, so the model is set before loading
                // is turned off.
                withContext(Dispatchers.Main) {
                    uiModelState.value = uiModel
                    loadingState.update { false }
                }
            }
        }

        // Keep refreshing the auto login URL while the view model is alive
        viewModelScope.launch {
            // The first token is fetched at once, then once per tokenRefreshIntervalMs; isActive
            // and the cancellable delay end the loop when viewModelScope is cancelled.
            while (isActive) {
                fetchToken()
                Log.d("nf_copy_url", "Refreshed token")
                delay(tokenRefreshIntervalMs)
            }
        }
    }

    private suspend fun fetchToken() {
        withContext(Dispatchers.IO) {
            // The agent here comes from NetflixPlatformProvider, not from the constructor's
            // userAgent; a null result gives status Unknown.
            val userAgent = NetflixPlatformProvider.waitForAgent(UserAgent::class.java)
            val authToken = createAutoLoginToken(userAgent)

            withContext(Dispatchers.Main) {
                _copyUrl.update { old ->
                    val autoLoginToken = authToken.token.takeIf {
                        authToken.status == TokenStatus.Ok
                    }

                    if (!autoLoginToken.isNullOrBlank()) {
                        computeUrl(autoLoginToken)
                    } else {
                        Log.d(
                            "nf_copy_url",
                            "Failed to create auto login token: ${authToken.status} using fallback."
                        )
                        WebViewUtils.rootUrl(getApplication<Application>())
                    }
                }
            }
        }
    }

    /**
     * A null agent short-circuits to status Unknown with no token instead of calling the creator.
     */
    private suspend fun createAutoLoginToken(userAgent: UserAgent?): AutoLoginTokenCreator.TokenResult {
        if (userAgent == null) {
            return AutoLoginTokenCreator.TokenResult(TokenStatus.Unknown, null)
        }
        return AutoLoginTokenCreator(userAgent, ANDROID_SIGNUP_VIA_SMS_OR_IN_APP_LINK).create()
    }

    private fun computeUrl(token: String): String {
        // The token is attached to the root URL with includeSource = false.
        return WebViewUtils.buildUrl(WebViewUtils.rootUrl(getApplication<Application>()), token, includeSource = false)
    }

    /**
     * A WEBVIEW device can both copy and follow links, while a COPY device can only copy; a null
     * sdkConfig gives false for both.
     */
    val canCopyUrl: Boolean get() = sdkConfig?.device == Device.COPY || canFollowLinks

    val canFollowLinks: Boolean get() = sdkConfig?.device == Device.WEBVIEW

    fun isFreeTrial(): Boolean {
        return sdkConfig?.gameTrialStatus == NGP_GameTrialStatus.ACTIVE
    }

    fun isMember(): Boolean {
        return UserType.isMember(userAgent?.userType)
    }

    fun onDoItLaterClick() {
        _events.tryEmit(Event.DoItLaterClick)
    }

    fun onLinkClicked() {
        // Nothing is emitted before the first token refresh sets copyUrl, or on devices that are
        // not WEBVIEW.
        if (!canFollowLinks) return
        _events.tryEmit(Event.OpenLink(copyUrl.value ?: return))
    }


    fun onSignOutClick() {
        _events.tryEmit(Event.SignOutClick)
    }

    /**
     * A null userAgent, account or membership status passes null to UserType.isMember. Unlike the
     * click handlers, this uses the suspending emit.
     */
    suspend fun refreshProfile() {
        withContext(Dispatchers.IO) {
            userAgent?.refreshProfiles(false)
        }?.accountData?.account?.getMembershipStatus()?.let {
            UserType.fromMembershipStatus(it)
        }.also {
            if (UserType.isMember(it)) {
                // The user has become a member; let the UI react
                withContext(Dispatchers.Main) {
                    _events.emit(Event.MemberRegistered)
                }
            }
        }
    }
}
