/*
 * Renders the player-card bottom sheet for managing a social relationship with another player.
 * ManageRelationshipBottomSheet picks a header and up to two action buttons from the player's
 * relationship. ManageRelationshipContent shows a subtitle, the player evidence card and a
 * dropdown of relationship-management actions. Button taps go through dispatchMetrics, which sends
 * a UI event and an analytics event unless that action is already in progress. Per-action progress
 * is read from the playerInviteStatus map, renderMetricsCollectorDispatch is handed to
 * BottomSheetActions as the after-success callback, and dismissSheet logs a close event before
 * hiding the sheet.
 */
package com.netflix.games.social.ui.components.playercard.manage

import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.netflix.cl.model.AppView
import com.netflix.games.social.analytics.appViewForRelationship
import com.netflix.games.social.db.SocialAction
import com.netflix.games.social.db.SocialRelationship
import com.netflix.games.social.db.getDropdownActions
import com.netflix.games.social.db.getPrimarySocialAction
import com.netflix.games.social.db.getSecondarySocialAction
import com.netflix.games.social.ui.UiState
import com.netflix.games.social.ui.areActionsEnabled
import com.netflix.games.social.ui.components.bottomsheet.actions.BottomSheetActions
import com.netflix.games.social.ui.components.bottomsheet.actions.SocialBottomSheetDropdownAction
import com.netflix.games.social.ui.components.playercard.PlayerCardEvidence
import com.netflix.games.social.ui.components.relationship.manage.ManageRelationshipButton
import com.netflix.games.social.ui.components.sheet.base.SocialsBottomSheet
import com.netflix.games.social.ui.events.playercard.PlayerCardUiEvent
import com.netflix.games.social.ui.logging.events.SocialEvent
import com.netflix.games.social.ui.models.SocialPlayer
import com.netflix.hawkins.consumer.component.action.PrimaryAction
import com.netflix.hawkins.consumer.component.action.SecondaryAction
import com.netflix.hawkins.consumer.component.header.SheetHeader
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.mediaclient.ui.common.compose.ClEventHandler
import com.netflix.mediaclient.ui.common.compose.UiEvent
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import com.netflix.mediaclient.util.withTestTag
import com.netflix.nfgsdk.R

/**
 * Shows nothing while playerState is Idle. On Success it logs a presented event and builds the
 * header and action buttons from data.relationship. For other non-Idle states headerText and
 * metrics are null, but playerState is still handed to SocialsBottomSheet along with the content
 * lambda.
 */
@Composable
fun ManageRelationshipBottomSheet(
    playerState: UiState<SocialPlayer>,
    onUiEvent: UiEventHandler,
    onClEvent: ClEventHandler,
    appContext: AppView,
    playerInviteStatus: Map<SocialAction, UiState<*>>?,
    modifier: Modifier = Modifier,
    hideBottomSheet: (Boolean, UiEvent?) -> Unit
) {
    // Returning here, before any other composable call, leaves an Idle state with no sheet
    // composed at all.
    if (playerState == UiState.Idle) {
        return
    }
    val context = LocalContext.current

    // Keyed on playerState, so the presented event fires again only when the state changes to an
    // unequal value, not on every recomposition.
    LaunchedEffect(playerState) {
        if (playerState is UiState.Success) {
            onClEvent.onClEvent(
                SocialEvent.SocialPlayerCardPresented(playerState.data, appContext, appViewForRelationship(playerState.data.relationship))
            )
        }
    }

    val modifierWithTag = modifier.withTestTag("test_tag_manage_relationship_bottom_sheet")

    // The when is exhaustive over SocialRelationship, so a new relationship value must get a
    // header here. OUTGOING_INVITE shares the friend title with CONNECTED, while INCOMING_INVITE
    // and MUTUAL_INVITE share the send-request header.
    val headerText = if (playerState is UiState.Success) {
        when (playerState.data.relationship) {
            SocialRelationship.SUGGESTED, SocialRelationship.NONE, SocialRelationship.INCOMING_INVITE, SocialRelationship.MUTUAL_INVITE -> {
                SheetHeader(
                    stringResource(R.string.social_player_card_send_request_header),
                    SheetHeader.Alignment.Center
                )
            }
            SocialRelationship.BLOCKED -> {
                SheetHeader(
                    stringResource(R.string.social_player_card_blocked_player_title),
                    SheetHeader.Alignment.Center
                )
            }
            SocialRelationship.OUTGOING_INVITE, SocialRelationship.CONNECTED -> {
                SheetHeader(
                    stringResource(R.string.social_player_card_friend_title),
                    SheetHeader.Alignment.Center
                )
            }
        }
    } else null

    val metrics = if (playerState is UiState.Success) {
        val appState = playerState.data
        // A null primary action leaves the label, UI event and analytics event all null, which
        // drops the primary button entirely.
        val socialAction = getPrimarySocialAction(appState.relationship)
        val primaryButtonText = socialAction?.let { actionLabel(it, context) }
        // actionUiEvent returns null for INVITE_SENT, so that action still gets a label, but
        // primaryActionEnabled below builds its button disabled.
        val inviteStatus = socialAction?.let { actionUiEvent(it, appState.playerId) }
        val interactionAction = socialAction?.let {
            SocialEvent.SocialActionSelected(
                appState, it, appContext,
                appViewForRelationship(appState.relationship)
            )
        }

        // An action without a recorded status counts as idle
        var isPrimaryActionLoading: UiState<*>? = null
        if (socialAction != null) {
            isPrimaryActionLoading = playerInviteStatus?.get(socialAction) ?: UiState.Idle
        }
        // Example: a map entry INVITE -> Loading gives in-progress true, a blank label and ignored
        // taps, while INVITE -> Success sets primaryActionSuccess instead. A null map resolves to
        // Idle, so neither flag is set.
        val showPrimaryButtonSuccessLabel = isPrimaryActionLoading != null && (isPrimaryActionLoading == UiState.Loading || isPrimaryActionLoading is UiState.Processing)
        val showPrimaryActionError = isPrimaryActionLoading != null && isPrimaryActionLoading is UiState.Success

        // Passed below as primaryActionActionAfterSuccess; it closes the sheet and hands the
        // caller an ActionSelected event naming this player and action.
        val onPrimaryActionClick = socialAction?.let {
            { renderMetricsCollectorDispatch(hideBottomSheet, appState, it) }
        }

        val secondaryAction = getSecondarySocialAction(appState.relationship)
        val secondaryButtonText = secondaryAction?.let { actionLabel(it, context) }
        val secondaryInviteStatus = secondaryAction?.let { actionUiEvent(it, appState.playerId) }
        val secondaryInteractionAction = secondaryAction?.let {
            SocialEvent.SocialActionSelected(
                appState, it, appContext,
                appViewForRelationship(appState.relationship)
            )
        }

        // Same status lookup as the primary action, written with let; the result is null only when
        // there is no secondary action.
        val isSecondaryActionLoading = secondaryAction?.let { playerInviteStatus?.get(it) ?: UiState.Idle }
        val showSecondaryButtonSuccessLabel = isSecondaryActionLoading != null && (isSecondaryActionLoading == UiState.Loading || isSecondaryActionLoading is UiState.Processing)
        val showSecondaryActionError = isSecondaryActionLoading != null && isSecondaryActionLoading is UiState.Success

        val onSecondaryActionClick = secondaryAction?.let {
            { renderMetricsCollectorDispatch(hideBottomSheet, appState, it) }
        }

        // The same flag, computed from the whole status map, gates both buttons' enabled state.
        val shouldShowDropdown = areActionsEnabled(playerInviteStatus)

        // Labels are blanked while an action is in progress, and secondaryActionVisible hides the
        // secondary button once the primary action reports Success. Wrapping the click lambdas in
        // { it() } keeps them null when no action exists.
        BottomSheetActions(
            primaryAction = primaryButtonText?.let {
                PrimaryAction(
                    label = if (showPrimaryButtonSuccessLabel) "" else it,
                    onClick = {
                        dispatchMetrics(showPrimaryButtonSuccessLabel, inviteStatus, interactionAction, onUiEvent, onClEvent)
                    }
                )
            },
            primaryActionEnabled = inviteStatus != null && shouldShowDropdown,
            primaryActionInProgress = showPrimaryButtonSuccessLabel,
            primaryActionSuccess = showPrimaryActionError,
            primaryActionActionAfterSuccess = onPrimaryActionClick?.let { { it() } },
            secondaryAction = secondaryButtonText?.let {
                SecondaryAction(
                    label = if (showSecondaryButtonSuccessLabel) "" else it,
                    onClick = {
                        dispatchMetrics(
                            showSecondaryButtonSuccessLabel,
                            secondaryInviteStatus,
                            secondaryInteractionAction,
                            onUiEvent,
                            onClEvent
                        )
                    }
                )
            },
            secondaryActionEnabled = secondaryInviteStatus != null && shouldShowDropdown,
            secondaryActionInProgress = showSecondaryButtonSuccessLabel,
            secondaryActionSuccess = showSecondaryActionError,
            secondaryActionActionAfterSuccess = onSecondaryActionClick?.let { { it() } },
            secondaryActionVisible = !showPrimaryActionError
        )
    } else null

    // Holds the same value as shouldShowDropdown but is computed outside the Success branch, so it
    // is defined for every non-Idle state.
    val isSuggested = areActionsEnabled(playerInviteStatus)

    // Arguments are positional, so their order must match SocialsBottomSheet's parameters: state,
    // content, modifier, header, actions, dismiss callback and isSuggested.
    SocialsBottomSheet(
        playerState,
        { player ->
            ManageRelationshipContent(player, playerInviteStatus, onUiEvent, onClEvent, appContext, hideBottomSheet)
        },
        modifierWithTag,
        headerText,
        metrics,
        { dismissSheet(playerState, onClEvent, appContext, hideBottomSheet) },
        isSuggested
    )
}

/**
 * Closes the sheet with true and an ActionSelected event for this player and action, leaving the
 * caller to act on that event.
 */
private fun renderMetricsCollectorDispatch(
    hideBottomSheet: (Boolean, UiEvent?) -> Unit,
    playerData: SocialPlayer,
    action: SocialAction
) {
    hideBottomSheet(true, PlayerCardUiEvent.ActionSelected(playerData.playerId, action))
}

/**
 * Maps an action to the UI event its button sends. INVITE_SENT and the dropdown-only actions
 * BLOCK, REPORT and REMOVE_FRIEND get null, and a null result disables that button. The when is
 * exhaustive, so a new SocialAction must be placed here.
 */
private fun actionUiEvent(socialAction: SocialAction, playerId: String): PlayerCardUiEvent? {
    return when (socialAction) {
        SocialAction.INVITE -> PlayerCardUiEvent.SendInvite(playerId)
        SocialAction.INVITE_SENT, SocialAction.BLOCK, SocialAction.REPORT, SocialAction.REMOVE_FRIEND -> null
        SocialAction.ACCEPT_INVITE -> PlayerCardUiEvent.AcceptInvite(playerId)
        SocialAction.DECLINE_INVITE -> PlayerCardUiEvent.DeclineInvite(playerId)
        SocialAction.UNBLOCK -> PlayerCardUiEvent.Unblock(playerId)
    }
}

/**
 * Body content for a Success state: an optional centred subtitle chosen by relationship, the
 * evidence card, and a top-end dropdown overlaid in the same Box.
 */
@Composable
private fun ManageRelationshipContent(
    playerCardState: SocialPlayer,
    playerInviteStatus: Map<SocialAction, UiState<*>>?,
    onUiEvent: UiEventHandler,
    onClEvent: ClEventHandler,
    appContext: AppView,
    hideBottomSheet: (Boolean, UiEvent?) -> Unit
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Null for OUTGOING_INVITE, CONNECTED and BLOCKED, which skips both the text and its 8 dp
        // spacer.
        val showAddFriendSubtitle = when (playerCardState.relationship) {
            SocialRelationship.NONE, SocialRelationship.SUGGESTED -> R.string.social_player_card_add_friend_subtitle
            SocialRelationship.INCOMING_INVITE, SocialRelationship.MUTUAL_INVITE -> R.string.social_player_card_incoming_invite_body
            SocialRelationship.OUTGOING_INVITE, SocialRelationship.CONNECTED, SocialRelationship.BLOCKED -> null
        }
        if (showAddFriendSubtitle != null) {
            HawkinsText(
                text = stringResource(showAddFriendSubtitle),
                style = Token.Typography.Small,
                textAlign = TextAlign.Center,
                maxLines = 2
            )
            Spacer(Modifier.height(8.dp))
        }

        // The Box stacks the evidence card and the dropdown button, so the button sits over the
        // card's top-end corner.
        Box(modifier = Modifier.fillMaxWidth().padding(top = 4.dp)) {
            PlayerCardEvidence(playerCardState, Modifier.align(Alignment.TopCenter).fillMaxWidth())

            // Computed once and reused as the journey override for every dropdown analytics event,
            // and also passed to ManageRelationshipButton.
            val interactionJourneyOverride = appViewForRelationship(playerCardState.relationship)

            // Only the relationship-management actions go into the dropdown
            val managePlayerActions = getDropdownActions(playerCardState.relationship).mapNotNull {
                when (it) {
                    SocialAction.REMOVE_FRIEND -> SocialBottomSheetDropdownAction(
                        socialAction = it,
                        textStringRes = R.string.social_player_card_remove_friend_action,
                        icon = HawkinsIcon.RemoveFriend,
                        socialsListUiEventOnClicked = PlayerCardUiEvent.RemoveFriend(playerCardState.playerId),
                        socialsListClEventOnClicked = SocialEvent.SocialActionSelected(
                            playerCardState,
                            it,
                            appContext,
                            interactionJourneyOverride
                        )
                    )
                    // BLOCK and REPORT log a SocialSelected event for the block or report view
                    // instead of SocialActionSelected, and they set dismissBottomSheetOnClicked.
                    // REMOVE_FRIEND and UNBLOCK leave that argument at its default.
                    SocialAction.BLOCK -> SocialBottomSheetDropdownAction(
                        socialAction = it,
                        textStringRes = R.string.social_player_card_block_action,
                        icon = HawkinsIcon.Block,
                        socialsListUiEventOnClicked = PlayerCardUiEvent.Block(playerCardState, interactionJourneyOverride),
                        socialsListClEventOnClicked = SocialEvent.SocialSelected(
                            interactionJourneyOverride,
                            AppView.blockPlayer
                        ),
                        dismissBottomSheetOnClicked = true,
                        false
                    )
                    SocialAction.REPORT -> SocialBottomSheetDropdownAction(
                        socialAction = it,
                        textStringRes = R.string.social_player_card_report_action,
                        icon = HawkinsIcon.Report,
                        socialsListUiEventOnClicked = PlayerCardUiEvent.Report(playerCardState, interactionJourneyOverride),
                        socialsListClEventOnClicked = SocialEvent.SocialSelected(
                            interactionJourneyOverride,
                            AppView.reportPlayer
                        ),
                        dismissBottomSheetOnClicked = true,
                        false
                    )
                    SocialAction.UNBLOCK -> SocialBottomSheetDropdownAction(
                        socialAction = it,
                        textStringRes = R.string.social_player_card_unblock_action,
                        icon = HawkinsIcon.Block,
                        socialsListUiEventOnClicked = PlayerCardUiEvent.Unblock(playerCardState.playerId),
                        socialsListClEventOnClicked = SocialEvent.SocialActionSelected(
                            playerCardState,
                            it,
                            appContext,
                            interactionJourneyOverride
                        ),
                        endOfFlowAfterDismiss = false
                    )
                    // Button actions map to null and are dropped by mapNotNull, so if
                    // getDropdownActions returns one it never reaches the menu.
                    SocialAction.INVITE, SocialAction.INVITE_SENT, SocialAction.ACCEPT_INVITE, SocialAction.DECLINE_INVITE -> null
                }
            }

            // With no dropdown actions, the manage button is not composed at all.
            if (managePlayerActions.isNotEmpty()) {
                val dropdownMenuModifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(horizontal = 12.dp, vertical = 10.dp)
                    .withTestTag("test_tag_manage_relationship_bottom_sheet_dropdown")

                ManageRelationshipButton(
                    playerCardState.playerId,
                    playerInviteStatus,
                    managePlayerActions,
                    onUiEvent,
                    onClEvent,
                    interactionJourneyOverride,
                    dropdownMenuModifier,
                    hideBottomSheet
                )
            }
        }
    }
}

/**
 * Shared click handler for both buttons. While that action is in progress it does nothing, so
 * repeated taps send no duplicate requests. Otherwise the UI event goes out before the analytics
 * event, and either one is skipped when null.
 */
private fun dispatchMetrics(
    showPrimaryButtonSuccessLabel: Boolean,
    inviteStatus: PlayerCardUiEvent?,
    interactionAction: SocialEvent.SocialActionSelected?,
    onUiEvent: UiEventHandler,
    onClEvent: ClEventHandler
) {
    if (showPrimaryButtonSuccessLabel) return
    inviteStatus?.let { onUiEvent.onUiEvent(it) }
    interactionAction?.let { onClEvent.onClEvent(it) }
}

/**
 * Runs when the sheet is dismissed. It logs a close event only for a Success state, then always
 * hides the sheet with no follow-up event. The interactionJourneyOverride parameter receives
 * appContext from the caller.
 */
private fun dismissSheet(
    playerData: UiState<SocialPlayer>,
    onClEvent: ClEventHandler,
    interactionJourneyOverride: AppView,
    hideBottomSheet: (Boolean, UiEvent?) -> Unit
) {
    if (playerData is UiState.Success) {
        val appData = playerData.data
        onClEvent.onClEvent(
            SocialEvent.SocialActionSelectedClosed(
                appData,
                interactionJourneyOverride,
                appViewForRelationship(appData.relationship)
            )
        )
    }
    hideBottomSheet(true, null)
}

/**
 * Button text for an action. It is null for the dropdown-only actions BLOCK, REPORT and
 * REMOVE_FRIEND, which removes the button, because primaryAction and secondaryAction are built
 * only from a non-null label.
 */
private fun actionLabel(socialAction: SocialAction, context: Context): String? {
    return when (socialAction) {
        SocialAction.INVITE -> context.getString(R.string.social_player_card_send_friend_request_cta_button)
        SocialAction.INVITE_SENT -> context.getString(R.string.social_player_card_player_sent_request)
        SocialAction.ACCEPT_INVITE -> context.getString(R.string.social_accept_request_cta)
        SocialAction.DECLINE_INVITE -> context.getString(R.string.social_dismiss_request_cta)
        SocialAction.UNBLOCK -> context.getString(R.string.social_unblock_player_cta)
        SocialAction.BLOCK, SocialAction.REPORT, SocialAction.REMOVE_FRIEND -> null
    }
}
