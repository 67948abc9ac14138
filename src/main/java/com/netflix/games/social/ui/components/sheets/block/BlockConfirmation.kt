/*
 * Renders a bottom sheet that confirms blocking or unblocking one player, choosing the title, info
 * rows and primary action by whether that player's relationship is BLOCKED. BlockConfirmation
 * writes that flag to the file-level isBlocked. The private content composables and the tap
 * handler read it from there instead of taking a parameter, so BlockConfirmation must compose
 * before they run. User choices leave in three ways: relationship changes through uiEventHandler,
 * analytics through clEventHandler, and sheet visibility with result metadata through
 * setShowSheet. The info content switches between a row layout and a column layout by sheet width.
 */
package com.netflix.games.social.ui.components.sheets.block

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.netflix.cl.Logger
import com.netflix.cl.model.AppView
import com.netflix.cl.model.game.Error
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.game.ErrorType
import com.netflix.games.social.InGameSocialActivity
import com.netflix.games.social.db.SocialAction
import com.netflix.games.social.db.SocialRelationship
import com.netflix.games.social.ui.UiState
import com.netflix.games.social.ui.events.relationship.SocialRelationshipActionMetaData
import com.netflix.games.social.ui.areActionsEnabled
import com.netflix.games.social.ui.components.bottomsheet.actions.BottomSheetActions
import com.netflix.games.social.ui.components.sheet.base.SocialsBottomSheet
import com.netflix.games.social.ui.logging.events.SocialEvent
import com.netflix.games.social.ui.models.SocialPlayer
import com.netflix.hawkins.consumer.component.action.PrimaryAction
import com.netflix.hawkins.consumer.component.action.SecondaryAction
import com.netflix.hawkins.consumer.component.header.SheetHeader
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.ui.common.compose.ClEventHandler
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import com.netflix.mediaclient.ui.common.compose.overBottomSheetWidthThreshold
import com.netflix.mediaclient.util.withTestTag
import com.netflix.nfgsdk.R

// Whether the player shown in the sheet is already blocked; read by the sheet's child composables.
private var isBlocked = false

/**
 * Two rows for a player who is already blocked; the privacy row is shared with blockMetrics.
 */
private val blockedMetrics = listOf(
    InfoMetric(HawkinsIcon.Block, R.string.social_block_education_info_already_blocked),
    InfoMetric(HawkinsIcon.Privacy, R.string.social_block_education_info_2),
)

/**
 * Three rows describing a block, shown before the player is blocked.
 */
private val blockMetrics = listOf(
    InfoMetric(HawkinsIcon.Block, R.string.social_block_education_info_1),
    InfoMetric(HawkinsIcon.Privacy, R.string.social_block_education_info_2),
    InfoMetric(HawkinsIcon.Notice, R.string.social_block_education_info_3)
)

/**
 * Bottom sheet that asks the user to confirm blocking or unblocking a player.
 */
@Composable
fun BlockConfirmation(
    viewData: Pair<AppView, UiState<SocialPlayer>>,
    uiEventHandler: UiEventHandler,
    clEventHandler: ClEventHandler,
    blockActionStates: Map<SocialAction, UiState<*>>?,
    setShowSheet: (Boolean, SocialRelationshipActionMetaData?) -> Unit,
    modifier: Modifier = Modifier,
    metaData: InGameSocialActivity.EndOfFlowOverrideParams? = null
) {
    val (curView, uiState) = viewData
    // Idle renders nothing, not even an empty sheet; other non-Success states still reach
    // SocialsBottomSheet below with a null player.
    if (uiState == UiState.Idle) return

    val context = LocalContext.current

    // Stays null for every state except Success, which leaves the header null and makes isBlocked
    // false.
    var player: SocialPlayer? = null
    if (uiState is UiState.Success) {
        player = uiState.data
    }

    // Written on every composition, so the child composables and onBlockTap see the value from the
    // latest BlockConfirmation call; a null player counts as not blocked.
    isBlocked = player?.relationship == SocialRelationship.BLOCKED

    // This runs in the composition body rather than in an effect, so the error is logged again on
    // each recomposition while a blocked player is shown.
    if (isBlocked) {
        val errorDetails = Error(
            "SOCIAL_INTERNAL_PLAYER_ALREADY_BLOCKED",
            StatusCode.SOCIAL_INTERNAL_PLAYER_ALREADY_BLOCKED.value.toString(),
            true,
            null
        )
        Logger.logEvent(ErrorOccurred(ErrorType.socialApi, errorDetails))
    }

    // Keyed on viewData, so the presented event fires once per distinct view and state pair, and
    // not at all until a Success state supplies a player.
    LaunchedEffect(viewData) {
        player?.let { shownPlayer ->
            clEventHandler.onClEvent(
                SocialEvent.SocialPlayerCardPresented(shownPlayer, curView, AppView.blockPlayer)
            )
        }
    }

    val sheetModifier = modifier.withTestTag("test_tag_block_confirmation_bottom_sheet")

    val header = if (player != null) {
        val title = if (isBlocked) {
            context.getString(R.string.social_player_card_blocked_player_title)
        } else {
            context.getString(R.string.social_block_player_sheet_title)
        }
        SheetHeader(title, SheetHeader.Alignment.Center)
    } else {
        null
    }

    // Actions exist only for Success, and the state looked up follows isBlocked; for example, a
    // blocked player reads the UNBLOCK entry of blockActionStates.
    val actions = if (uiState is UiState.Success) {
        val friend = uiState.data
        val blockId = if (isBlocked) SocialAction.UNBLOCK else SocialAction.BLOCK
        // A null map or a missing entry falls back to Idle, which makes the button neither busy
        // nor done.
        val actionState = blockActionStates?.get(blockId) ?: UiState.Idle
        val isBusy = actionState == UiState.Loading || actionState is UiState.Processing
        val isDone = actionState is UiState.Success
        val isActionLocked = areActionsEnabled(blockActionStates)
        val blockActionText =
            if (isBlocked) {
                context.getString(com.netflix.nfgsdk.R.string.social_player_card_unblock_action)
            } else {
                context.getString(com.netflix.nfgsdk.R.string.social_block)
            }
        // The click reads isBlocked through onBlockTap at tap time, not at the moment this button
        // is built.
        val primaryButton = PrimaryAction(
            blockActionText,
            onClick = { onBlockTap(uiEventHandler, friend, clEventHandler, curView) }
        )
        val cancelActionText = context.getString(com.netflix.nfgsdk.R.string.social_action_cancel)
        val cancelButton = SecondaryAction(cancelActionText) {
            // A null metaData or null flag counts as false, so by default cancel passes false with
            // a Cancelled result for the player id; only an explicit override passes true with no
            // metadata.
            if (metaData?.secondaryActionClick ?: false) {
                setShowSheet.invoke(true, null)
            } else {
                setShowSheet.invoke(false, SocialRelationshipActionMetaData.Cancelled(friend.playerId))
            }
            clEventHandler.onClEvent(
                SocialEvent.SocialActionSelectedCancelled(friend, curView, AppView.blockPlayer)
            )
        }
        // Once the action state is Success, the cancel button is hidden because
        // secondaryActionVisible is !isDone.
        BottomSheetActions(
            primaryButton,
            isActionLocked,
            isBusy,
            isDone,
            {
                // Completion callback; the reported action mirrors the one that was tapped, and
                // the flag is true unless primaryActionSuccess overrides it.
                setShowSheet.invoke(
                    metaData?.primaryActionSuccess ?: true,
                    SocialRelationshipActionMetaData.ActionCompleted(
                        friend.playerId,
                        if (isBlocked) SocialAction.UNBLOCK else SocialAction.BLOCK
                    )
                )
            },
            cancelButton,
            isActionLocked,
            secondaryActionVisible = !isDone
        )
    } else {
        null
    }

    // Derived from the same map as isActionLocked, but handed to the sheet separately from the
    // action buttons.
    val actionInProgress = areActionsEnabled(blockActionStates)

    SocialsBottomSheet(
        uiState,
        { _ -> blockConfirmationBoundary(this) },
        sheetModifier,
        header,
        actions,
        {
            // The closed event is sent only when a player was loaded.
            player?.let { dismissedPlayer ->
                clEventHandler.onClEvent(
                    SocialEvent.SocialActionSelectedClosed(dismissedPlayer, curView, AppView.blockPlayer)
                )
            }
            // Close follows the cancel pattern: closeClick overrides the flag, otherwise true is
            // passed, always with no metadata.
            setShowSheet.invoke(metaData?.closeClick ?: true, null)
        },
        actionInProgress,
        error = {}
    )
}

@Composable
private fun wideInfoItem(
    metric: InfoMetric,
    modifier: Modifier = Modifier
) {
    // An icon above a centered caption, used as one cell of the wide row.
    Column(
        modifier = modifier.padding(vertical = 8.dp, horizontal = 8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(painter = painterResource(metric.icon.standardRes()), contentDescription = null)
        Spacer(Modifier.height(10.dp))
        // Capped at four lines because each cell gets only a share of the row width.
        HawkinsText(
            text = stringResource(metric.textResId),
            style = Token.Typography.CaptionText,
            textAlign = TextAlign.Center,
            maxLines = 4
        )
    }
}

// Chooses the side-by-side layout on wide sheets and the stacked layout otherwise.
@Composable
private fun blockConfirmationBoundary(
    modifier: BoxWithConstraintsScope
) {
    if (modifier.overBottomSheetWidthThreshold()) {
        wideBlockContent()
    } else {
        narrowBlockContent()
    }
}

@Composable
private fun narrowBlockContent() {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Spacer(Modifier.height(12.dp))
        Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
            // Two rows when blocked and three otherwise, chosen from the shared isBlocked flag.
            val metricsList = if (isBlocked) {
                blockedMetrics
            } else {
                blockMetrics
            }
            metricsList.forEach { metric ->
                narrowInfoItem(metric, Modifier.fillMaxWidth())
            }
        }
        Spacer(Modifier.height(12.dp))
        blockSubtitle()
    }
}

/**
 * Reads isBlocked when the button is tapped, so it acts on the value from the most recent
 * BlockConfirmation composition. It sends the relationship change as a UI event, then a matching
 * analytics event.
 */
private fun onBlockTap(
    uiEventHandler: UiEventHandler,
    friend: SocialPlayer,
    clEventHandler: ClEventHandler,
    clCurrentView: AppView
) {
    if (isBlocked) {
        uiEventHandler.onUiEvent(
            SocialRelationshipActionMetaData.Unblock(friend.playerId)
        )
        // Unblock is logged against AppView.unblockButton, while block is logged against
        // AppView.blockPlayer.
        clEventHandler.onClEvent(
            SocialEvent.SocialActionSelected(
                friend,
                SocialAction.UNBLOCK,
                clCurrentView,
                AppView.unblockButton
            )
        )
    } else {
        uiEventHandler.onUiEvent(
            SocialRelationshipActionMetaData.Block(friend.playerId)
        )
        clEventHandler.onClEvent(
            SocialEvent.SocialActionSelected(
                friend,
                SocialAction.BLOCK,
                clCurrentView,
                AppView.blockPlayer
            )
        )
    }
}

// Shown only while the player is not blocked yet.
@Composable
private fun blockSubtitle() {
    // Returns before emitting anything, so a blocked player gets no subtitle and no space for one.
    if (isBlocked) return
    HawkinsText(
        text = stringResource(R.string.social_block_sheet_subtitle),
        modifier = Modifier.fillMaxWidth(),
        color = Token.Color.SecondaryForeground,
        style = Token.Typography.SubtitleText,
        textAlign = TextAlign.Center,
        maxLines = 2
    )
}

@Composable
private fun wideBlockContent() {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Spacer(Modifier.height(12.dp))
        Row(horizontalArrangement = Arrangement.Center) {
            val metricsList = if (isBlocked) {
                blockedMetrics
            } else {
                blockMetrics
            }
            metricsList.forEach { metric ->
                wideInfoItem(metric, Modifier.weight(1f))
            }
        }
        // This gap is 18dp, while the narrow layout uses 12dp before the subtitle.
        Spacer(Modifier.height(18.dp))
        blockSubtitle()
    }
}

@Composable
private fun narrowInfoItem(
    metric: InfoMetric,
    modifier: Modifier = Modifier
) {
    // An icon beside start-aligned body text; in the narrow layout each row fills the column
    // width.
    Row(
        modifier = modifier.padding(vertical = 8.dp, horizontal = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(painter = painterResource(metric.icon.standardRes()), contentDescription = null)
        Spacer(Modifier.width(10.dp))
        HawkinsText(
            text = stringResource(metric.textResId),
            style = Token.Typography.BodyText,
            textAlign = TextAlign.Start,
            maxLines = 3
        )
    }
}
