package com.netflix.games.social.ui.viewmodel

import androidx.lifecycle.viewModelScope
import com.netflix.cl.model.AppView
import com.netflix.games.social.db.SocialAction
import com.netflix.games.social.logging.DefaultSocialLogger
import com.netflix.games.social.logging.SocialLogger
import com.netflix.games.social.ui.SocialRepo
import com.netflix.games.social.ui.UiState
import com.netflix.games.social.ui.areActionsEnabled
import com.netflix.games.social.ui.components.common.ShowError
import com.netflix.games.social.ui.events.player.PlayerUiEvent
import com.netflix.games.social.ui.friends.events.FriendsUiEvent
import com.netflix.games.social.ui.events.playercard.PlayerCardUiEvent
import com.netflix.games.social.ui.events.relationship.SocialRelationshipActionMetaData
import com.netflix.games.social.ui.events.socialslist.SocialsListUiEvent
import com.netflix.games.social.ui.models.ReportDetails
import com.netflix.games.social.ui.models.SocialActionRequest
import com.netflix.games.social.ui.models.SocialPlayer
import com.netflix.games.social.ui.report.event.SocialUiEvent
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.ui.common.compose.BaseUiEvent
import com.netflix.mediaclient.ui.common.compose.ClEventHandler
import com.netflix.mediaclient.ui.common.compose.UiEvent
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * The in-game social sheets' view model (screens/SocialBottomSheets): one player, read from the
 * server and followed in the social database, and the sheet that shows them: the player card, the
 * block confirmation or the report sheet, each with the states of the actions on the player. Each
 * action goes through the social repository, which sends it and writes its answer into the
 * database. The card follows the database (a change pushed in real time shows on it) until an
 * action on the player is sent; each sheet then shows the action's outcome and the flow ends. The
 * block and report sheets keep the player as they were opened on. A list under the sheets (the
 * friends list) sends its rows' taps and actions here too.
 */
open class SocialViewModel(
    private val repo: SocialRepo,
    appView: AppView,
    logger: SocialLogger = DefaultSocialLogger(),
) : BaseSocialViewModel(appView) {
    private enum class Sheet { NONE, PLAYER_CARD, BLOCK_CONFIRMATION, REPORT_CONFIRMATION }

    private var sheet = Sheet.NONE
    private var playerId: String? = null
    private var player: SocialPlayer? = null
    private var failed = false
    private var following: Job? = null

    /** The player as the block or report sheet was opened on them. */
    private var sheetPlayer: SocialPlayer? = null

    private val cardState = MutableStateFlow<UiState<SocialPlayer>>(UiState.Loading)
    val uiState: StateFlow<UiState<SocialPlayer>> = cardState.asStateFlow()

    private val reportState = MutableStateFlow<Pair<AppView, UiState<SocialPlayer>>>(appView to UiState.Loading)

    /** The report sheet. */
    val memberDetailsBottomSheetContent: StateFlow<Pair<AppView, UiState<SocialPlayer>>> = reportState.asStateFlow()

    private val blockState = MutableStateFlow<Pair<AppView, UiState<SocialPlayer>>>(appView to UiState.Loading)

    /** The block confirmation. */
    val invitationOptionSelectionSheetContent: StateFlow<Pair<AppView, UiState<SocialPlayer>>> = blockState.asStateFlow()

    private val actionStates = MutableStateFlow<Map<String, Map<SocialAction, UiState<*>>>>(emptyMap())

    /** The state of each action on each player, by player ID. */
    val playerBasicInfoMap: StateFlow<Map<String, Map<SocialAction, UiState<*>>>> = actionStates.asStateFlow()

    val clTopLevelView: AppView
        get() = appView

    private val endOfFlow = Channel<Unit?>(Channel.CONFLATED)

    /** The sheets' client-logging events. */
    val clEventHandler: ClEventHandler = logger

    private val baseUiEventHandler = super.uiEventHandler

    override val uiEventHandler: UiEventHandler = UiEventHandler { onUiEvent(it) }

    fun appView(): AppView = appView

    fun getEndOfFlowUiFlow(): Flow<Unit?> = endOfFlow.receiveAsFlow()

    fun showSocialPlayer(playerId: String) = start(playerId, Sheet.PLAYER_CARD)

    fun showBlockConfirmation(playerId: String, appView: AppView) = start(playerId, Sheet.BLOCK_CONFIRMATION)

    fun showReportConfirmation(playerId: String, appView: AppView) = start(playerId, Sheet.REPORT_CONFIRMATION)

    private fun start(playerId: String, sheet: Sheet) {
        if (playerId != this.playerId) player = null
        this.playerId = playerId
        // A card opened again starts with the player's buttons.
        actionStates.value -= playerId
        open(sheet)
        viewModelScope.launch { load() }
        // The card follows the database, so a change pushed in real time shows too.
        following?.cancel()
        following = viewModelScope.launch {
            repo.observePlayer(playerId).collect { stored ->
                if (stored != null) {
                    player = stored
                    publish()
                }
            }
        }
    }

    private suspend fun load(): Boolean {
        val id = playerId ?: return false
        val result = repo.fetchPlayer(id)
        // The answer for a player no longer shown is dropped.
        if (id != playerId) return result.error == null
        result.data?.let { player = it }
        failed = player == null
        publish()
        if (failed) {
            Log.e(TAG, "player $id: ${result.error}")
            setError(ShowError(true, uiEventOnClose = BaseUiEvent.BackToGame))
        }
        return result.error == null
    }

    /** Reads again what the screen shows from the server: here the player; true when it answered. */
    open suspend fun refresh(): Boolean = load()

    override suspend fun checkConnectivity(): Boolean = refresh()

    private fun open(next: Sheet) {
        sheet = next
        sheetPlayer = player
        publish()
    }

    /** Hands each sheet its state: the open one gets the player, the others none. */
    private fun publish() {
        val current = player
        if (sheetPlayer == null) sheetPlayer = current
        val loaded: UiState<SocialPlayer> = when {
            current != null -> UiState.Success(current)
            failed -> UiState.Error
            else -> UiState.Loading
        }
        val snapshot = sheetPlayer?.let { UiState.Success(it) } ?: loaded
        if (sheet != Sheet.PLAYER_CARD) {
            cardState.value = UiState.Loading
        } else if (actionStates.value[current?.playerId].orEmpty().values.all { it == UiState.Idle }) {
            // Once an action on the player is sent, the card keeps the player it was sent on until
            // it shows the outcome and closes.
            cardState.value = loaded
        }
        blockState.value = appView to if (sheet == Sheet.BLOCK_CONFIRMATION) snapshot else UiState.Loading
        reportState.value = appView to if (sheet == Sheet.REPORT_CONFIRMATION) snapshot else UiState.Loading
    }

    private fun endFlow() {
        sheet = Sheet.NONE
        publish()
        endOfFlow.trySend(Unit)
    }

    private fun onUiEvent(event: UiEvent) {
        when (event) {
            is BaseUiEvent -> baseUiEventHandler.onUiEvent(event)
            is PlayerCardUiEvent.SendInvite -> perform(SocialAction.INVITE)
            is PlayerCardUiEvent.AcceptInvite -> perform(SocialAction.ACCEPT_INVITE)
            is PlayerCardUiEvent.DeclineInvite -> perform(SocialAction.DECLINE_INVITE)
            is PlayerCardUiEvent.Unblock, is SocialRelationshipActionMetaData.Unblock -> perform(SocialAction.UNBLOCK)
            is PlayerCardUiEvent.RemoveFriend -> perform(SocialAction.REMOVE_FRIEND)
            is SocialRelationshipActionMetaData.Block -> perform(SocialAction.BLOCK)
            is SocialUiEvent.SubmitReport -> perform(SocialAction.REPORT, event.details)
            is PlayerCardUiEvent.Block -> open(Sheet.BLOCK_CONFIRMATION)
            is PlayerCardUiEvent.Report -> open(Sheet.REPORT_CONFIRMATION)
            is PlayerUiEvent.PlayerClicked -> showSocialPlayer(event.playerId)
            is PlayerUiEvent.AcceptInvite -> perform(SocialAction.ACCEPT_INVITE, playerId = event.playerId)
            is PlayerUiEvent.DeclineInvite -> perform(SocialAction.DECLINE_INVITE, playerId = event.playerId)
            is FriendsUiEvent.AddFriendsClicked -> commandsState.postValue(BaseCommands.AddFriends)
            is SocialsListUiEvent.OnSheetDismissedUiEvent -> when {
                // A sheet closed: the flow ends, or the card comes back from a confirmation.
                event.dismissedWithCTA -> endFlow()
                event.event is SocialUiEvent.NavigateToPlayer || event.event is SocialRelationshipActionMetaData.Cancelled -> open(Sheet.PLAYER_CARD)
            }
        }
    }

    private fun setAction(playerId: String, action: SocialAction, state: UiState<*>) {
        val all = actionStates.value
        actionStates.value = all + (playerId to (all[playerId].orEmpty() + (action to state)))
        publish()
    }

    /**
     * Sends an action on the sheet's player (or a row's), one at a time; on success the sheet's
     * player is read again before the action shows as done.
     */
    private fun perform(action: SocialAction, report: ReportDetails? = null, playerId: String? = player?.playerId) {
        val id = playerId ?: return
        if (!areActionsEnabled(actionStates.value[id])) return
        setAction(id, action, UiState.Loading)
        viewModelScope.launch {
            val result = repo.performSocialAction(SocialActionRequest(id, action, report))
            if (result.data == null) {
                setAction(id, action, UiState.Idle)
                Log.e(TAG, "$action on $id: ${result.error}")
                setError(ShowError(true))
                return@launch
            }
            load()
            setAction(id, action, UiState.Success(action))
        }
    }

    companion object {
        private const val TAG = "nf_socialViewModel"
    }
}
