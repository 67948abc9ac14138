package com.netflix.games.social.ui.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.netflix.cl.model.AppView
import com.netflix.games.social.db.SocialAction
import com.netflix.games.Error
import com.netflix.games.social.network.SocialErrors
import com.netflix.games.social.ui.SearchState
import com.netflix.games.social.ui.SocialRepo
import com.netflix.games.social.ui.model.event.SocialUiEvent
import com.netflix.games.social.ui.UiState
import com.netflix.games.social.ui.components.common.ShowError
import com.netflix.games.social.ui.components.sections.SectionData
import com.netflix.games.social.ui.components.sections.SectionType
import com.netflix.games.social.ui.d.SocialFriendsViewModel
import com.netflix.games.social.ui.d.SortedDiffFlow
import com.netflix.games.social.ui.events.player.PlayerUiEvent
import com.netflix.games.social.ui.models.SocialActionRequest
import com.netflix.games.social.ui.models.SocialListItem
import com.netflix.games.social.ui.models.SocialPlayer
import com.netflix.games.social.ui.viewmodel.BaseSocialViewModel
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.ui.SingleLiveEvent
import com.netflix.mediaclient.ui.common.compose.ClEventHandler
import com.netflix.mediaclient.ui.common.compose.EmptyClEventHandler
import com.netflix.mediaclient.ui.common.compose.UiEvent
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import com.netflix.nfgsdk.R

/**
 * The friends hub's view model (its friends tab has its own, [SocialFriendsViewModel]). Its lists
 * are the social database's (so a real-time event or an action shows at once): received
 * invitations in [com.netflix.games.social.ui.d.InviteOrdering] order (the tab's count), blocked
 * players; the server's friend suggestions and a handle search are read on demand. Going online
 * reads the blocked players and the suggestions from the server.
 * It is also the blocked players' and the add-friends screens' view model (BlockedPlayersViewModel,
 * AddFriendsViewModel): a player tapped or found opens their card ([playerCard]), the in-game social
 * screen with its sheets, so the list screens' own sheets stay closed.
 */
class SocialHubViewModel(private val repo: SocialRepo, initialTab: Tab) : BaseSocialViewModel(AppView.gameSocialFriendsList) {
    enum class Tab { FRIENDS, ADD_FRIENDS, BLOCKED }

    private val tabState = MutableStateFlow(initialTab)
    val tab: StateFlow<Tab> = tabState.asStateFlow()

    val invites: StateFlow<List<SocialPlayer>> = SortedDiffFlow(repo.observeIncomingRequests())
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    val blocked: StateFlow<List<SocialPlayer>> = repo.observeBlockedPlayers()
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /** The blocked players screen's list: one section. */
    val blockedPlayersCard: StateFlow<SectionData> = blocked
        .map { players -> SectionData(SectionType.BlockedPlayer, null, true, players.map { SocialListItem.BlockedItem(it) }) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, SectionData(SectionType.BlockedPlayer, items = emptyList()))

    private val suggestionsState = MutableStateFlow<List<SocialPlayer>>(emptyList())
    val suggestions: StateFlow<List<SocialPlayer>> = suggestionsState.asStateFlow()

    /** The add-friends screen's list: the suggested friends, one section. */
    val suggestedFriendsCard: StateFlow<SectionData> = suggestions
        .map { players -> suggestedSection(players) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, suggestedSection(emptyList()))

    private fun suggestedSection(players: List<SocialPlayer>) = SectionData(
        SectionType.SuggestedFriend, R.string.social_add_friends_screen_suggested_friends_section_header, true,
        players.map { SocialListItem.SuggestedItem(it) },
    )


    /** A handle search: none yet, running, the player found, or why none was. */
    private val searchState = MutableStateFlow<SearchState<SocialPlayer>>(SearchState.Idle)
    val search: StateFlow<SearchState<SocialPlayer>> = searchState.asStateFlow()

    /** The search as the handle field shows it (the player found opens on their card). */
    val suggestedFriendsUiState: StateFlow<SearchState<Unit>> = search
        .map {
            when (it) {
                is SearchState.Loaded -> SearchState.Loaded(Unit)
                SearchState.Idle -> SearchState.Idle
                SearchState.Searching -> SearchState.Searching
                is SearchState.Failed -> it
            }
        }
        .stateIn(viewModelScope, SharingStarted.Eagerly, SearchState.Idle)

    /** The player whose card to open (the screen's activity opens it). */
    val playerCard = SingleLiveEvent<String>()

    /** The list screens' sheets: none opens here (see [playerCard]). */
    val uiState: StateFlow<UiState<SocialPlayer>> = MutableStateFlow(UiState.Loading)
    val memberDetailsBottomSheetContent: StateFlow<Pair<AppView, UiState<SocialPlayer>>> = MutableStateFlow(appView to UiState.Loading)
    val invitationOptionSelectionSheetContent: StateFlow<Pair<AppView, UiState<SocialPlayer>>> = memberDetailsBottomSheetContent

    val clEventHandler: ClEventHandler = EmptyClEventHandler

    /** Where each player's actions stand (the rows' spinners and buttons), by player ID. */
    private val actionsState = MutableStateFlow<Map<String, Map<SocialAction, UiState<*>>>>(emptyMap())
    val actions: StateFlow<Map<String, Map<SocialAction, UiState<*>>>> = actionsState.asStateFlow()

    /** The rows' actions; the rest (back, retry, errors) goes to the base handler. */
    override val uiEventHandler: UiEventHandler = object : UiEventHandler {
        override fun onUiEvent(event: UiEvent) {
            when (event) {
                is PlayerUiEvent.AcceptInvite -> act(event.playerId, SocialAction.ACCEPT_INVITE)
                is PlayerUiEvent.DeclineInvite -> act(event.playerId, SocialAction.DECLINE_INVITE)
                is PlayerUiEvent.InviteClicked -> act(event.playerId, SocialAction.INVITE)
                is PlayerUiEvent.UnblockClicked -> act(event.playerId, SocialAction.UNBLOCK)
                is PlayerUiEvent.PlayerClicked -> playerCard.value = event.playerId
                is PlayerUiEvent -> Unit
                is SocialUiEvent.SearchByHandle -> searchHandle(event.handle)
                else -> super@SocialHubViewModel.uiEventHandler.onUiEvent(event)
            }
        }
    }

    fun selectTab(tab: Tab) {
        tabState.value = tab
        if (tab == Tab.ADD_FRIENDS) viewModelScope.launch { loadSuggestions() }
    }

    private suspend fun loadSuggestions(): Boolean {
        val result = repo.fetchSuggestedFriends()
        result.data?.let { suggestionsState.value = it }
        return result.error == null
    }

    /** Reads the blocked players (into the database) and the suggestions from the server; true when both answered. */
    override suspend fun checkConnectivity(): Boolean {
        val results = listOf(
            viewModelScope.async { repo.fetchBlockedPlayers().error == null },
            viewModelScope.async { loadSuggestions() },
        ).awaitAll()
        return results.all { it }
    }

    /** The latest handle search's number: an older search's answer is dropped. */
    private var searchGeneration = 0

    /** Looks a player up by their handle. */
    fun searchHandle(handle: String) {
        val query = handle.trim()
        if (query.isEmpty()) return
        searchState.value = SearchState.Searching
        val generation = ++searchGeneration
        viewModelScope.launch {
            val result = repo.searchPlayer(query)
            if (generation != searchGeneration) return@launch
            searchState.value = result.data?.let { SearchState.Loaded(it) } ?: SearchState.Failed(result.error ?: Error(SocialErrors.REQUEST_FAILED))
            result.data?.let { playerCard.value = it.playerId }
        }
    }

    /**
     * Sends an action on a player (invite, accept, decline, unblock...); the database lists follow
     * by themselves, the suggestions and the search result are read again.
     */
    fun act(playerId: String, action: SocialAction) {
        if (actionsState.value[playerId]?.containsValue(UiState.Loading) == true) return
        setActionState(playerId, action, UiState.Loading)
        viewModelScope.launch {
            val result = repo.performSocialAction(SocialActionRequest(playerId, action))
            if (result.data == null) {
                Log.e(TAG, "$action on $playerId: ${result.error}")
                setActionState(playerId, action, UiState.Error)
                setError(ShowError(true))
            } else {
                if (suggestionsState.value.any { it.playerId == playerId }) loadSuggestions()
                (searchState.value as? SearchState.Loaded)?.takeIf { it.data.playerId == playerId }?.let {
                    // Only while that result still shows: a newer search is not overwritten.
                    repo.fetchPlayer(playerId).data?.let { found -> searchState.compareAndSet(it, SearchState.Loaded(found)) }
                }
                setActionState(playerId, action, UiState.Success(result.data))
            }
        }
    }

    private fun setActionState(playerId: String, action: SocialAction, state: UiState<*>) {
        actionsState.value += playerId to (actionsState.value[playerId].orEmpty() + (action to state))
    }

    companion object {
        private const val TAG = "nf_socialHub"
    }
}

class SocialHubViewModelFactory(private val repo: SocialRepo, private val tab: SocialHubViewModel.Tab) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(SocialHubViewModel::class.java)) {
            return SocialHubViewModel(repo, tab) as T
        }
        if (modelClass.isAssignableFrom(SocialFriendsViewModel::class.java)) {
            return SocialFriendsViewModel(repo, AppView.gameSocialFriendsList) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
