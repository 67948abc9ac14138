/*
 * Holds the state of a birth-year gate: a StateFlow of view state, seeded with
 * playerGateConfig.maxAttempts and empty text, and a LiveData of dismiss events for the UI. Typed
 * input reaches updateBirthYear, which checks the year with BirthYearValidator once four
 * characters are present, logs each submission through playerGateCl, and then either reports
 * success to the listener or counts a failure and dismisses once no attempts remain. The success
 * and dismiss paths record completionReason and dismissed, which endNavigationLevel reports, so it
 * should run after the outcome is known. Factory reads the app view and gate location from the
 * argument bundle.
 */
package com.netflix.mediaclient.ui.auth.parentalgate

import android.os.Build
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.netflix.cl.model.AppView
import com.netflix.hawkins.consumer.component.input.HawkinsInputPinCodeValidation
import com.netflix.mediaclient.service.config.PlayerGateConfig
import com.netflix.mediaclient.service.config.PlayerGateLocation
import com.netflix.nfgsdk.internal.qoe.api.navigation.RenderCompletionReason
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class PlayerGateViewModel(
    private val playerGateConfig: PlayerGateConfig,
    private val playerGateCl: PlayerGateCl,
    private val appView: AppView? = null,
    private val gateLocation: PlayerGateLocation? = null,
    private val listener: Listener? = null,
) : ViewModel() {
    private val uiEventData = MutableLiveData<Event>()
    val uiEvent: LiveData<Event>
        get() = uiEventData

    private var dismissed = false

    val birthYearValidator = BirthYearValidator(playerGateConfig.ageLimit)

    private val mutableViewState = MutableStateFlow(PlayerGateViewState(playerGateConfig.maxAttempts, ""))

    /**
     * Starts as Canceled, so ending the navigation level before any success or explicit dismiss
     * reports a cancel.
     */
    private var completionReason: RenderCompletionReason = RenderCompletionReason.Canceled

    val viewState: StateFlow<PlayerGateViewState>
        get() = mutableViewState.asStateFlow()

    /**
     * Logs the end of the gate's navigation level with the completion reason.
     */
    fun endNavigationLevel(host: Fragment) {
        playerGateCl.endNavigationLevel(host, appView, completionReason, dismissed)
    }

    /**
     * Logs the start of the gate's navigation level.
     */
    fun startNavigationLevel(host: Fragment) {
        playerGateCl.startNavigationLevel(host, appView, gateLocation)
    }

    /**
     * Sets Success before notifying the listener, so a later endNavigationLevel reports success;
     * dismissed stays false on this path.
     */
    fun onBirthYearValidated(birthYear: Int) {
        completionReason = RenderCompletionReason.Success
        listener?.onBirthYearValidated(birthYear)
        uiEventData.value = Event.OnDismiss(true)
    }

    /**
     * Serves both the user's own cancel and the case where no attempts remain, and always emits
     * OnDismiss(false).
     */
    fun onDismiss(reason: RenderCompletionReason = RenderCompletionReason.Canceled) {
        completionReason = reason
        dismissed = true
        listener?.onDialogCanceled()
        uiEventData.value = Event.OnDismiss(false)
    }

    @Suppress("ComplexCondition")
    fun updateBirthYear(text: String, errorText: String) {
        // Cleared input only updates the text and keeps whatever validation was shown before.
        if (text.isEmpty()) {
            mutableViewState.value = mutableViewState.value.copy(text = text)
        } else if (text.length < 4) {
            mutableViewState.value = mutableViewState.value.copy(
                text = text,
                validation = HawkinsInputPinCodeValidation.None,
            )
        } else if (text.length >= 4) {
            mutableViewState.value = mutableViewState.value.copy(text = text)

            // Text that does not parse as an integer becomes 0, which goes to the validator like
            // any other year; "19a0" is checked as 0.
            val birthYear = text.toIntOrNull() ?: 0

            when (birthYearValidator.validate(birthYear)) {
                BirthYearValidator.Result.Valid -> {
                    mutableViewState.value = mutableViewState.value.copy(
                        validation = HawkinsInputPinCodeValidation.Success(""),
                    )
                    // attemptNumber is the count of earlier failures, so passing after two wrong
                    // years logs 2.
                    playerGateCl.logSubmitBirthdate(
                        isSuccess = true,
                        gateLocation = gateLocation,
                        attemptNumber = viewState.value.failedAttempts,
                    )
                    onBirthYearValidated(birthYear)
                }

                BirthYearValidator.Result.Invalid.TooYoung,
                BirthYearValidator.Result.Invalid.TooOld,
                BirthYearValidator.Result.Invalid.FutureYear -> {
                    // The failure is counted before logging, so the logged attemptNumber includes
                    // this attempt: a first wrong year logs 1.
                    mutableViewState.value = mutableViewState.value.copy(
                        validation = HawkinsInputPinCodeValidation.Error(errorText),
                        failedAttempts = mutableViewState.value.failedAttempts + 1,
                    )
                    playerGateCl.logSubmitBirthdate(
                        isSuccess = false,
                        gateLocation = gateLocation,
                        attemptNumber = viewState.value.failedAttempts,
                    )
                    // When remainingAttempts is zero or below, the gate closes as Canceled, which
                    // calls the listener's onDialogCanceled and emits OnDismiss(false).
                    if (viewState.value.remainingAttempts <= 0) {
                        onDismiss(RenderCompletionReason.Canceled)
                    }
                }
            }
        }
    }

    /**
     * OnDismiss tells the UI to close the gate; isSuccess is true only from onBirthYearValidated.
     */
    sealed interface Event {
        data class OnDismiss(val isSuccess: Boolean) : Event
    }

    interface Listener {
        fun onBirthYearValidated(birthYear: Int)
        fun onDialogCanceled()
    }

    class Factory(
        private val playerGateCl: PlayerGateCl,
        private val argument: Bundle?,
        private val playerGateConfig: PlayerGateConfig,
        private val listener: Listener? = null,
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // From API 33 the typed getSerializable is used; older versions use the deprecated
            // untyped call with a safe cast, so a missing bundle, key or wrong type gives null.
            val appView = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                argument?.getSerializable("PlayerGateDialog_app_view", AppView::class.java)
            } else {
                @Suppress("Deprecation")
                argument?.getSerializable("PlayerGateDialog_app_view") as? AppView
            }
            val gateLocation = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                argument?.getSerializable("PlayerGateDialog_player_gate_location", PlayerGateLocation::class.java)
            } else {
                @Suppress("Deprecation")
                argument?.getSerializable("PlayerGateDialog_player_gate_location") as? PlayerGateLocation
            }

            return PlayerGateViewModel(
                playerGateConfig = playerGateConfig,
                listener = listener,
                playerGateCl = playerGateCl,
                appView = appView,
                gateLocation = gateLocation,
            ) as T
        }
    }
}
