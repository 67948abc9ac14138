/*
 * Drives a web-based social screen by turning the bridge's status, view states and events into one
 * stream of screen events, and by holding back load requests until the bridge is ready. The init
 * block starts four coroutines. They collect the bridge status, the view states, the bridge's
 * event flow and the app's foreground state, and each maps what it sees onto the shared events
 * flow. loadView either queues the load as pendingAction, which runs when the status turns READY,
 * or starts it at once. Starting a load arms a spinner timer and an error timer. Loaded, errored
 * or failed view states cancel both timers, so whichever comes first, a result or a timer, decides
 * what the screen shows.
 */
package com.netflix.games.social.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.LogTagHolder
import com.netflix.mediaclient.android.app.isInForegroundFlow
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.games.social.config.DefaultSocialWebConfig
import com.netflix.games.social.config.SocialWebConfig
import com.netflix.games.social.ui.webview.BridgeEvent
import com.netflix.games.social.ui.webview.BridgeStatus
import com.netflix.games.social.ui.webview.SocialViewState
import com.netflix.games.social.ui.webview.SocialViewType
import com.netflix.games.social.ui.webview.SocialWebBridge
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch

class SocialWebViewViewModel(
    private val collectorBuilder: SocialWebBridge,
    private val mainDispatcher: CoroutineDispatcher = Dispatchers.Main,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.Default,
    private val config: SocialWebConfig = DefaultSocialWebConfig(),
) : ViewModel() {

    /**
     * With replay = 1, a collector that subscribes late, such as a recreated screen, gets the
     * latest event. tryEmit never suspends here; it returns false and drops the event only when
     * both buffer slots are held by a slow collector.
     */
    private val _events = MutableSharedFlow<SocialViewEvent>(replay = 1, extraBufferCapacity = 1)
    val events = _events.asSharedFlow()

    private val viewStates = collectorBuilder.viewStates
    /**
     * Timer jobs are replaced, not stacked. Each setter cancels the old job before starting a new
     * one, and the ERROR status and terminal view states cancel both.
     */
    private var spinnerJob: Job? = null
    private var errorJob: Job? = null

    // Action is loaded when the bridge status is READY.
    private var pendingAction : (() -> Unit)? = null

    init {
        viewModelScope.launch(mainDispatcher) {
            collectorBuilder.bridgeStatus.collect { status ->
                Log.d(logTag, "socialWebBridgeStatus: $status")
                when (status) {
                    // LOADING only arms the spinner timer; the error timer starts only once
                    // loadSocialView actually issues a load.
                    BridgeStatus.LOADING -> {
                        Log.d(logTag, "socialWebBridgeStatus: LOADING -- setSpinnerTimer")
                        setSpinnerTimer()
                    }
                    // ERROR cancels both timers but sends no event from this branch.
                    BridgeStatus.ERROR -> {
                        Log.d(logTag, "socialWebBridgeStatus: ERROR -- cancel loading jobs")
                        spinnerJob?.cancel()
                        errorJob?.cancel()
                        // Bridge failed to load
                    }
                    // If loadView was not called before READY, pendingAction is null and nothing
                    // runs. loadSocialView clears it, so a later READY does not load the same view
                    // twice.
                    BridgeStatus.READY -> {
                        Log.d(logTag, "socialWebBridgeStatus: READY load pending action if any")
                        // This runs on mainDispatcher, the same thread as loadView, so the pending
                        // action and the timers are not touched from two threads at once.
                        pendingAction?.invoke()
                    }
                    BridgeStatus.READY_FOR_INIT -> {
                        Log.d(logTag, "socialWebBridgeStatus: READY_FOR_INIT do nothing")
                    }

                    BridgeStatus.NONE -> {}
                }
            }
        }
        viewModelScope.launch(mainDispatcher) {
            viewStates.collect { state ->
                Log.d(logTag, "socialViewState: $state")
                when (state) {
                    // Loading forwards the event and leaves both timers running.
                    SocialViewState.Loading -> {
                        _events.tryEmit(SocialViewEvent.Loading)
                    }

                    SocialViewState.Loaded -> {
                        spinnerJob?.cancel()
                        errorJob?.cancel()
                        _events.tryEmit(SocialViewEvent.Hide)
                    }

                    is SocialViewState.ErrorWithSource -> {
                        spinnerJob?.cancel()
                        errorJob?.cancel()
                        _events.tryEmit(SocialViewEvent.Error(state.code, state.source))
                        // Only this branch reports to config; the Failed branch below emits its
                        // event without reporting.
                        config.reportError(state.code)
                    }

                    is SocialViewState.Failed -> {
                        spinnerJob?.cancel()
                        errorJob?.cancel()
                        _events.tryEmit(SocialViewEvent.Failed(state.code))
                    }
                    SocialViewState.Unavailable -> {
                        _events.tryEmit(SocialViewEvent.Unavailable)
                    }
                    SocialViewState.Idle -> Unit
                }
            }
        }
        // The page's alerts, its return to its home and its end go to the screen as they come.
        viewModelScope.launch(ioDispatcher) {
            collectorBuilder.getEventFlow().collect { event ->
                when (event) {
                    is BridgeEvent.Alert -> _events.tryEmit(SocialViewEvent.ShowAlert(event.alert))
                    BridgeEvent.Reset -> _events.tryEmit(SocialViewEvent.ResetWebView)
                    BridgeEvent.Stop -> _events.tryEmit(SocialViewEvent.Close)
                    // These come as view states.
                    BridgeEvent.Load, is BridgeEvent.Failed -> Unit
                }
            }
        }
        viewModelScope.launch(ioDispatcher) {
            // A null anywhere in this chain ends the coroutine after logging, and no
            // AppInBackground event is then sent for the life of this view model.
            val visibilityProvider =
                NetflixPlatformProvider.netflixPlatformProperty?.AuthFailureError()?.appLifecycle
            if (visibilityProvider == null) {
                Log.e(logTag, "Failed to retrieve applicationVisibilityProvider")
                return@launch
            }
            // Only react when the app leaves the foreground
            visibilityProvider.isInForegroundFlow()
                .filter { !it }
                .collect {
                    // Each false value from the foreground flow sends one AppInBackground event.
                    Log.d(logTag, "App is in background - checking if webview should be reset")
                    _events.tryEmit(SocialViewEvent.AppInBackground)
                }
        }
    }

    /**
     * Example: a call made while the status is LOADING, at 0 ms, makes the spinner due at 2000 ms.
     * If READY arrives at 1500 ms, the queued load restarts the spinner for 3500 ms and arms the
     * error timer, unless Loaded lands first.
     */
    fun loadView(view: SocialViewType, playerId: String?) {
        // Defer webview if the bridge is not ready
        if (collectorBuilder.bridgeStatus.value != BridgeStatus.READY) {
            setSpinnerTimer() // show loading if it is not ready in seconds
            Log.d(logTag, "activity requested loadView, bridge not ready, queue action and setSpinnerTimer")
            // A second call before READY overwrites the first, so only the latest view and player
            // id get loaded.
            pendingAction = {
                loadSocialView(view, playerId)
            }
            return
        }

        // Fallback to a generic error if loading is triggered synchronously and it fails with an exception.
        try {
            // The catch sees only exceptions thrown while this call runs; the show calls
            // themselves execute later, inside the coroutine that loadSocialView launches.
            loadSocialView(view, playerId)
        } catch (e: Exception) {
            Log.e(logTag, "Failed to load a social view")
            // Emit generic error
            _events.tryEmit(
                SocialViewEvent.Error(8002, ErrorSource.BRIDGE)
            )
            config.reportError(8002)
        }
    }

    private fun loadSocialView(view: SocialViewType, playerId: String?) {
        Log.d(logTag, "loadSocialView: $view")
        // The show call runs in a new coroutine. Clearing pendingAction and arming the timers
        // below happen in this function without waiting for it.
        viewModelScope.launch(mainDispatcher) {
            when (view) {
                // HOME and FRIENDS_LIST both open the home page.
                SocialViewType.HOME,
                SocialViewType.FRIENDS_LIST,
                -> collectorBuilder.showHome()

                SocialViewType.PLAYER_ACTION -> {
                    // Without a player id, only an error is logged. The timers are still armed
                    // below, so the error timer fires after timeoutMillis unless a view state
                    // cancels it.
                    playerId?.let {
                        collectorBuilder.showPlayerAction(it)
                    } ?: Log.e(
                        "SdkBaseActivity",
                        "Player ID is missing for player action view"
                    )
                }

                SocialViewType.BLOCK_PLAYER -> {
                    playerId?.let {
                        collectorBuilder.showBlockPlayer(it)
                    } ?: Log.e(
                        "SdkBaseActivity",
                        "Player ID is missing for block player action view"
                    )
                }

                SocialViewType.REPORT_PLAYER -> {
                    playerId?.let {
                        collectorBuilder.showReportPlayer(it)
                    } ?: Log.e(
                        "SdkBaseActivity",
                        "Player ID is missing for report player action view"
                    )
                }

                SocialViewType.PRIVACY_SETTINGS -> collectorBuilder.showPrivacySettings()
                SocialViewType.BLOCKED_PLAYERS -> collectorBuilder.showBlockedPlayers()
            }
        }
        // Cleared before the timers so that a later READY status does not reissue this load.
        pendingAction = null
        setSpinnerTimer()
        setErrorTimer()
    }

    private fun setSpinnerTimer() {
        Log.d(logTag, "setSpinnerTimer, show spinner if not ready in 2 seconds")
        spinnerJob?.cancel()
        spinnerJob = viewModelScope.launch(ioDispatcher) {
            // Fixed at 2000 ms. The event is sent only if no Loaded, error or Failed state, and no
            // newer call to this setter, cancels the job first.
            delay(2000L)
            _events.tryEmit(SocialViewEvent.ShowSpinner)
        }
    }

    private fun setErrorTimer() {
        Log.d(logTag, "set loading timer, show error if not loaded in 10 seconds")
        errorJob?.cancel()
        errorJob = viewModelScope.launch(ioDispatcher) {
            // The wait comes from the bridge, not a fixed number. If the job is still alive when
            // it elapses, the screen gets a bridge-sourced error and the same code is reported to
            // config.
            delay(collectorBuilder.timeoutMillis)
            _events.tryEmit(
                SocialViewEvent.Error(
                    8003,
                    ErrorSource.BRIDGE
                )
            )
            config.reportError(8003)
        }
    }

    /**
     * Supplies the logTag that most log calls in this class use.
     */
    companion object : LogTagHolder("nf_SocialWebViewViewModel")
}
