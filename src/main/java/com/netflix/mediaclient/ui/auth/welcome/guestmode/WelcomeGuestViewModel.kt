/*
 * Drives the guest-mode welcome. loadAssets fetches the sign-in configuration through the user
 * agent and turns it into WelcomeGuestAssets. The UI event handler routes taps either to guest
 * creation or to a SignIn navigation event. Progress and errors are exposed as read-only
 * StateFlows over private mutable ones, and navigateTo is the one-shot event the activity
 * observes. A failed load shows an error whose closing sends OnSignInClicked, so the player falls
 * back to the sign-in form.
 */
package com.netflix.mediaclient.ui.auth.welcome.guestmode

import androidx.lifecycle.ViewModel
import com.netflix.games.social.ui.components.common.ShowError
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.ui.SingleLiveEvent
import com.netflix.mediaclient.ui.auth.AuthRepository
import com.netflix.mediaclient.ui.auth.SdkAuthRepository
import com.netflix.mediaclient.ui.auth.welcome.guestmode.model.WelcomeGuestAssets
import com.netflix.mediaclient.ui.common.compose.BaseUiEvent
import com.netflix.mediaclient.ui.common.compose.UiEvent
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.internal.graphql.data.NgpLoginConfigurationQuery
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** What the player does on the guest-mode welcome. */
sealed interface WelcomeGuestUiEvent : UiEvent {
    object OnPlayAsGuestClicked : WelcomeGuestUiEvent
    object OnSignInClicked : WelcomeGuestUiEvent
}

/**
 * The guest-mode welcome: its texts come from the sign-in configuration; Play as guest creates a
 * guest account (signed in to its profile), whose access is then checked; Sign in opens the form.
 */
class WelcomeGuestViewModel(private val authRepository: AuthRepository = SdkAuthRepository()) : ViewModel() {
    sealed interface Event {
        object SignIn : Event
        object GuestCreated : Event
    }

    /**
     * Looked up on each access, not cached, so a missing platform or agent gives null at that
     * moment.
     */
    private val userAgent: UserAgent?
        get() = NetflixPlatformProvider.netflixPlatformProperty?.AuthFailureError()?.getAgent(UserAgent::class.java)

    /**
     * Null until the configuration arrives, and it stays null if the load fails.
     */
    val welcomeGuestAssets = MutableStateFlow<WelcomeGuestAssets?>(null)
    private val inProgress = MutableStateFlow(false)
    private val showError = MutableStateFlow(ShowError(false))
    val inProgressCreatingGuest: StateFlow<Boolean> get() = inProgress
    val showErrorState: StateFlow<ShowError> get() = showError
    val navigateTo = SingleLiveEvent<Event>()

    /**
     * CloseErrorDialog hides the error and then replays its uiEventOnClose through this same
     * handler. For example, closing the load-failure error sends OnSignInClicked, which posts
     * Event.SignIn.
     */
    val uiEventHandler: UiEventHandler = UiEventHandler { event ->
        when (event) {
            WelcomeGuestUiEvent.OnPlayAsGuestClicked -> createGuest()
            WelcomeGuestUiEvent.OnSignInClicked -> navigateTo.value = Event.SignIn
            is BaseUiEvent.CloseErrorDialog -> {
                showError.value = ShowError(false)
                event.uiEventOnClose?.let(uiEventHandler::onUiEvent)
            }
        }
    }

    fun loadAssets() {
        userAgent?.getNgpLoginConfiguration(object : UserAgent.NgpLoginConfigCallback {
            override fun onLoginConfigSuccess(response: NgpLoginConfigurationQuery.Data) {
                val config = response.ngpLoginConfiguration
                // Missing texts become empty strings. The picture is always the bundled
                // background, and the logo URL is always null.
                welcomeGuestAssets.value = WelcomeGuestAssets(
                    R.drawable.nme_welcome_background,
                    config?.welcomeDescription?.value.orEmpty(),
                    config?.startGuestMode?.label?.value.orEmpty(),
                    config?.signIn?.label?.value.orEmpty(),
                    null,
                )
            }

            override fun onLoginConfigFail(res: Status) {
                showError.value = ShowError(true, uiEventOnClose = WelcomeGuestUiEvent.OnSignInClicked)
            }
        })
    }

    private fun createGuest() {
        // Without a user agent, the tap does nothing: it shows no progress and no error.
        val agent = userAgent ?: return
        inProgress.value = true
        agent.signupCreateGuestAccount(object : UserAgent.NgpSignupStepCallback {
            override fun onSignupStepSuccess(flowState: SignupFlowState?) {
                // Progress clears before the access check and before GuestCreated, which makes the
                // activity finish.
                inProgress.value = false
                authRepository.continueWithPlayerAccess()
                navigateTo.value = Event.GuestCreated
            }

            override fun onSignupStepFail(status: Status, flowState: SignupFlowState?) {
                inProgress.value = false
                // This error carries no on-close event, so closing it only hides it and the player
                // can tap Play as guest again.
                showError.value = ShowError(true)
            }
        })
    }
}
