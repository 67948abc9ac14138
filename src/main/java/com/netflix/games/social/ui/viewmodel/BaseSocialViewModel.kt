/*
 * Holds the loading, error, online and waiting-for-connection state that social screens observe as
 * read-only StateFlows, and turns base UI events into one-shot commands posted to commandsState.
 * Connectivity reports arrive through setOnline, and the first connected report launches one
 * checkConnectivity coroutine in viewModelScope that drives the loading and error flows. Closing
 * an error dialog clears the error and replays the dialog's close event through uiEventHandler.
 */
package com.netflix.games.social.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.netflix.cl.model.AppView
import com.netflix.games.social.ui.components.common.ShowError
import com.netflix.mediaclient.ui.SingleLiveEvent
import com.netflix.mediaclient.ui.common.compose.BaseUiEvent
import com.netflix.mediaclient.ui.common.compose.UiEvent
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

abstract class BaseSocialViewModel(val appView: AppView) : ViewModel() {

    /**
     * Live data of commands, observe it for handling.
     */
    val commandsState: SingleLiveEvent<BaseCommands> = SingleLiveEvent()

    /**
     * Starts true, so screens show loading until a connectivity check finishes without reporting
     * unreachable, or a caller clears it.
     */
    private val loadingState = MutableStateFlow(true)

    private val errorState = MutableStateFlow(ShowError(false))

    private val onlineState = MutableStateFlow(true)

    // Stays true until a connectivity check has been started for the first connection
    private val waitingForConnectionState = MutableStateFlow(true)

    /**
     * Events that are not BaseUiEvent are ignored here; a subclass can override this handler to
     * add its own events, and closeErrorDialog dispatches through whichever handler is in place.
     */
    open val uiEventHandler: UiEventHandler = object : UiEventHandler {
        override fun onUiEvent(event: UiEvent) {
            if (event is BaseUiEvent) {
                when (event) {
                    BaseUiEvent.BackToGame -> backToGame()
                    BaseUiEvent.NavigationBack -> navigateBack()
                    BaseUiEvent.RetryConnectivity -> retryConnectivity()
                    is BaseUiEvent.CloseErrorDialog -> closeErrorDialog(event)
                }
            }
        }
    }

    // Cleared once a connectivity check has succeeded or failed with an exception
    private var active = true

    val commands: SingleLiveEvent<BaseCommands>
        get() = commandsState

    val loading
        get() = loadingState.asStateFlow()

    val error
        get() = errorState.asStateFlow()

    val online
        get() = onlineState.asStateFlow()

    val waitingForConnection
        get() = waitingForConnectionState.asStateFlow()

    /**
     * Retries compareAndSet with the freshly read value until it succeeds, so the flow ends up
     * holding the given value; setting an equal value emits nothing new.
     */
    fun setLoading(loading: Boolean) {
        while (true) {
            val current = loadingState.value
            if (loadingState.compareAndSet(current, loading)) {
                return
            }
        }
    }

    fun setError(error: ShowError) {
        while (true) {
            val current = errorState.value
            if (errorState.compareAndSet(current, error)) {
                return
            }
        }
    }

    /**
     * Sets the connectivity of the current runner.
     * The first time it is reported as connected, a connectivity check is launched.
     */
    fun setOnline(connected: Boolean) {
        // Retries until the waiting flag is swapped from the exact value read, so the flag's
        // true-to-false change launches a check for one caller only. Example: setOnline(false)
        // keeps the flag true with no job; a later setOnline(true) sets it false and starts the
        // check; calls after that only update onlineState.
        while (true) {
            val current = waitingForConnectionState.value
            var next = current
            var check: Job? = null
            if (current) {
                if (connected) {
                    // Created lazily so that a job built during a failed compareAndSet never runs
                    // and can simply be cancelled.
                    check = viewModelScope.launch(start = CoroutineStart.LAZY) {
                        if (active) {
                            setLoading(true)
                        }
                        // Defaults to true so that if checkConnectivity throws, the finally block
                        // still clears active and loading.
                        var reachable = true
                        try {
                            reachable = checkConnectivity()
                            // On an unreachable result, loading stays true and active stays set;
                            // the error dialog carries NavigationBack as its close event while
                            // active is true.
                            if (!reachable) {
                                setError(
                                    ShowError(
                                        true,
                                        uiEventOnClose = if (active) BaseUiEvent.NavigationBack else null
                                    )
                                )
                            }
                        } finally {
                            if (reachable) {
                                active = false
                                setLoading(false)
                            }
                        }
                    }
                    next = false
                } else {
                    next = true
                }
            }
            if (waitingForConnectionState.compareAndSet(current, next)) {
                check?.start()
                break
            }
            // Another caller changed the flag first, so this job is discarded before the next
            // attempt.
            check?.cancel()
        }
        // Updated on every call, whether or not a check was launched.
        onlineState.value = connected
    }

    open fun closeErrorDialog(event: BaseUiEvent.CloseErrorDialog) {
        setError(ShowError(false))
        val uiEventOnClose = event.uiEventOnClose
        // A null close event is skipped; anything else is handled as if the UI had sent it.
        if (uiEventOnClose is BaseUiEvent) {
            uiEventHandler.onUiEvent(uiEventOnClose)
        }
    }

    /**
     * Checks to see if the current runner still has a valid connection.
     */
    abstract suspend fun checkConnectivity(): Boolean

    private fun backToGame() {
        // postValue lets the command be sent from any thread; observers receive it on the main
        // thread.
        commandsState.postValue(BaseCommands.BackToGame)
    }

    private fun navigateBack() {
        commandsState.postValue(BaseCommands.NavigationBack)
    }

    private fun retryConnectivity() {
        commandsState.postValue(BaseCommands.RetryConnectivity)
    }
}
