package com.netflix.games.social.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.netflix.cl.model.AppView
import com.netflix.games.social.ui.SocialRepo
import com.netflix.games.social.ui.settings.VisibilityViewModel

/** What the online-visibility screen asks its activity to do. */
enum class OnlineVisibilityEvent {
    Idle,
    Updated,
    Retry,
    NavigateBack,
}

/**
 * The online-visibility screen's view model: the setting as the server has it, changed through
 * the repository ([VisibilityViewModel]); the network state the activity pushes starts the first
 * read, and the screen's back and retry commands come out as [events].
 */
class OnlineVisibilityViewModel(repo: SocialRepo, appView: AppView) : VisibilityViewModel(repo, appView) {
    val events: LiveData<OnlineVisibilityEvent> = MediatorLiveData<OnlineVisibilityEvent>().apply {
        addSource(commands) { command ->
            value = when (command) {
                BaseCommands.BackToGame, BaseCommands.NavigationBack -> OnlineVisibilityEvent.NavigateBack
                BaseCommands.RetryConnectivity -> OnlineVisibilityEvent.Retry
                BaseCommands.AddFriends, null -> OnlineVisibilityEvent.Idle
            }
        }
    }

    /** The device's connectivity, as the activity sees it on start, on change and on retry. */
    fun updateNetworkState(connected: Boolean) = setOnline(connected)
}

class OnlineVisibilityViewModelFactory(private val repo: SocialRepo, private val appView: AppView) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(OnlineVisibilityViewModel::class.java)) {
            return OnlineVisibilityViewModel(repo, appView) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
