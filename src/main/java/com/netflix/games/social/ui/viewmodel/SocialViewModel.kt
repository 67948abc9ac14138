package com.netflix.games.social.ui.viewmodel

import androidx.lifecycle.viewModelScope
import com.netflix.cl.model.AppView
import com.netflix.games.social.db.SocialAction
import com.netflix.games.social.ui.SocialRepo
import com.netflix.games.social.ui.components.common.ShowError
import com.netflix.games.social.ui.models.ReportDetails
import com.netflix.games.social.ui.models.SocialActionRequest
import com.netflix.games.social.ui.models.SocialPlayer
import com.netflix.mediaclient.Log
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

/**
 * The in-game social surface's view model: one player (read from the server, kept in the social
 * database), the sheet that shows them (their card, the relationship's options, the block and
 * report confirmations) and the action in progress. Each action goes through the social
 * repository, which sends it and writes its answer into the database; the player is then read
 * again, so the sheet shows the new relationship.
 */
class SocialViewModel(private val repo: SocialRepo, appView: AppView) : BaseSocialViewModel(appView) {
    enum class Sheet {
        NONE,
        PLAYER_CARD,
        MANAGE_RELATIONSHIP,
        BLOCK_CONFIRMATION,
        REPORT_CONFIRMATION,
        REPORT_DONE,
    }

    private val playerState = MutableStateFlow<SocialPlayer?>(null)
    val player: StateFlow<SocialPlayer?> = playerState.asStateFlow()

    private val sheetState = MutableStateFlow(Sheet.NONE)
    val sheet: StateFlow<Sheet> = sheetState.asStateFlow()

    /** The action being sent, null when none is. */
    private val pendingState = MutableStateFlow<SocialAction?>(null)
    val pending: StateFlow<SocialAction?> = pendingState.asStateFlow()

    private val endOfFlow = Channel<Unit?>(Channel.CONFLATED)

    /** The sheet the flow started with: closing it (or finishing a confirmation) ends the flow. */
    private var firstSheet = Sheet.PLAYER_CARD
    private var playerId: String? = null

    fun appView(): AppView = appView

    fun getEndOfFlowUiFlow(): Flow<Unit?> = endOfFlow.receiveAsFlow()

    fun showSocialPlayer(playerId: String) = start(playerId, Sheet.PLAYER_CARD)

    fun showBlockConfirmation(playerId: String, appView: AppView) = start(playerId, Sheet.BLOCK_CONFIRMATION)

    fun showReportConfirmation(playerId: String, appView: AppView) = start(playerId, Sheet.REPORT_CONFIRMATION)

    private fun start(playerId: String, sheet: Sheet) {
        this.playerId = playerId
        firstSheet = sheet
        sheetState.value = sheet
        viewModelScope.launch { load() }
        // The card follows the database, so a change pushed in real time shows too.
        viewModelScope.launch {
            repo.observePlayer(playerId).collect { stored -> if (stored != null) playerState.value = stored }
        }
    }

    private suspend fun load(): Boolean {
        val id = playerId ?: return false
        setLoading(playerState.value == null)
        val result = repo.fetchPlayer(id)
        result.data?.let { playerState.value = it }
        setLoading(false)
        if (result.data == null && playerState.value == null) {
            Log.e(TAG, "player $id: ${result.error}")
            setError(ShowError(true, uiEventOnClose = com.netflix.mediaclient.ui.common.compose.BaseUiEvent.BackToGame))
        }
        return result.error == null
    }

    override suspend fun checkConnectivity(): Boolean = load()

    /** Opens another sheet over the card (the options, a confirmation). */
    fun openSheet(sheet: Sheet) {
        sheetState.value = sheet
    }

    /**
     * Closes the sheet on top: back to the card when it was opened from there, otherwise the flow
     * ends (the game gets its screen back).
     */
    fun closeSheet() {
        val current = sheetState.value
        if (current == firstSheet || current == Sheet.PLAYER_CARD || current == Sheet.NONE) {
            sheetState.value = Sheet.NONE
            endOfFlow.trySend(Unit)
        } else {
            sheetState.value = Sheet.PLAYER_CARD
        }
    }

    /**
     * Sends an action on the player; on success the player is read again and the flow goes on:
     * a block or report confirmation that started the flow ends it, one opened from the card
     * returns to the card (a report first thanks the player).
     */
    fun perform(action: SocialAction, report: ReportDetails? = null) {
        val player = playerState.value ?: return
        if (pendingState.value != null) return
        pendingState.value = action
        viewModelScope.launch {
            val result = repo.performSocialAction(SocialActionRequest(player.playerId, action, report))
            if (result.data == null) {
                pendingState.value = null
                Log.e(TAG, "$action on ${player.playerId}: ${result.error}")
                setError(ShowError(true))
                return@launch
            }
            load()
            when (action) {
                SocialAction.REPORT -> sheetState.value = Sheet.REPORT_DONE
                SocialAction.BLOCK, SocialAction.REMOVE_FRIEND ->
                    if (firstSheet == Sheet.BLOCK_CONFIRMATION) closeSheet() else sheetState.value = Sheet.PLAYER_CARD
                else -> sheetState.value = Sheet.PLAYER_CARD
            }
            // Cleared last, so the sheet's buttons come back once the flow has moved on.
            pendingState.value = null
        }
    }

    /** The thanks after a report close as the report sheet would. */
    fun reportDone() {
        if (firstSheet == Sheet.REPORT_CONFIRMATION) {
            sheetState.value = Sheet.NONE
            endOfFlow.trySend(Unit)
        } else {
            sheetState.value = Sheet.PLAYER_CARD
        }
    }

    companion object {
        private const val TAG = "nf_socialViewModel"
    }
}
