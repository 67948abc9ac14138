package com.netflix.games.social.ui.sheets

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Checkbox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.netflix.games.social.InGameSocialActivity
import com.netflix.games.social.db.SocialAction
import com.netflix.games.social.db.SocialRelationship
import com.netflix.games.social.ui.components.common.ErrorDialog
import com.netflix.games.social.ui.components.avatar.PlayerAvatarItem
import com.netflix.mediaclient.ui.common.compose.PlayerAvatarSize
import com.netflix.games.social.ui.components.common.presenceText
import com.netflix.games.social.ui.models.ReportDetails
import com.netflix.games.social.ui.models.SocialPlayer
import com.netflix.games.social.ui.viewmodel.SocialViewModel
import com.netflix.games.social.ui.viewmodel.SocialViewModel.Sheet
import com.netflix.hawkins.consumer.component.button.HawkinsButton
import com.netflix.hawkins.consumer.component.button.HawkinsButtonType
import com.netflix.hawkins.consumer.component.button.HawkinsIconButton
import com.netflix.hawkins.consumer.component.input.HawkinsTextInput
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.hawkins.consumer.tokens.compose.resolveColor
import com.netflix.mediaclient.ui.common.compose.BaseUiEvent
import com.netflix.mediaclient.ui.common.compose.LoadingScreen
import com.netflix.mediaclient.ui.common.compose.width_narrowed_bottom_sheet_content
import com.netflix.mediaclient.util.withTestTag
import com.netflix.nfgsdk.R
import java.text.DateFormat
import java.util.Date

/**
 * The in-game social sheets of one player over the game: the player card, the relationship's
 * options, the block and report confirmations and the thanks for a report, with the error dialog.
 * A confirmation flow ([endOfFlowOverrideParams] set) ends when its sheet closes.
 */
@Composable
fun SocialSheets(
    viewModel: SocialViewModel,
    modifier: Modifier = Modifier,
    endOfFlowOverrideParams: InGameSocialActivity.EndOfFlowOverrideParams? = null,
) {
    val player by viewModel.player.collectAsStateWithLifecycle()
    val sheet by viewModel.sheet.collectAsStateWithLifecycle()
    val pending by viewModel.pending.collectAsStateWithLifecycle()
    val loading by viewModel.loading.collectAsStateWithLifecycle()
    val error by viewModel.error.collectAsStateWithLifecycle()
    Box(
        modifier
            .fillMaxSize()
            .background(Color.Black.copy(alpha = 0.5f))
            .clickable(remember { MutableInteractionSource() }, null) { viewModel.closeSheet() },
        contentAlignment = Alignment.BottomCenter,
    ) {
        BoxWithConstraints(
            Modifier
                .widthIn(max = width_narrowed_bottom_sheet_content)
                .fillMaxWidth()
                .clip(RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
                .background(resolveColor(Token.Color.BackgroundElevated))
                .clickable(remember { MutableInteractionSource() }, null) {}
                .padding(16.dp)
                .withTestTag("social_sheet_${sheet.name}"),
        ) {
            val current = player
            when {
                loading || current == null -> Box(Modifier.fillMaxWidth().padding(32.dp)) { LoadingScreen() }
                else -> Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
                    SheetHeader(viewModel)
                    when (sheet) {
                        Sheet.PLAYER_CARD, Sheet.NONE -> PlayerCardSheet(current, pending, viewModel)
                        Sheet.MANAGE_RELATIONSHIP -> ManageRelationshipSheet(current, pending, viewModel)
                        Sheet.BLOCK_CONFIRMATION -> BlockConfirmationSheet(current, pending, viewModel)
                        Sheet.REPORT_CONFIRMATION -> ReportSheet(current, pending, viewModel)
                        Sheet.REPORT_DONE -> ReportDoneSheet(current, viewModel)
                    }
                }
            }
        }
    }
    if (error.isVisible) {
        ErrorDialog(
            { viewModel.uiEventHandler.onUiEvent(BaseUiEvent.CloseErrorDialog(error.uiEventOnClose)) },
            Modifier.withTestTag("test_tag_in_game_error_dialog"),
            error.messageResId,
        )
    }
}

@Composable
private fun SheetHeader(viewModel: SocialViewModel) {
    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
        HawkinsIconButton(
            type = HawkinsButtonType.Tertiary,
            onClick = viewModel::closeSheet,
            icon = HawkinsIcon.Close,
            contentDescription = stringResource(R.string.social_close),
            modifier = Modifier.withTestTag("social_sheet_close"),
        )
    }
}

@Composable
private fun ActionButton(action: SocialAction, text: String, pending: SocialAction?, type: HawkinsButtonType = HawkinsButtonType.Primary, onClick: () -> Unit) {
    HawkinsButton(
        type = type,
        text = text,
        onClick = onClick,
        modifier = Modifier.fillMaxWidth().withTestTag("social_action_${action.name}"),
        enabled = pending == null,
        isLoading = pending == action,
    )
}

/** A secondary button of a sheet, which waits while an action is pending. */
@Composable
private fun SheetButton(text: Int, testTag: String, pending: SocialAction?, onClick: () -> Unit) {
    HawkinsButton(
        type = HawkinsButtonType.Secondary,
        text = stringResource(text),
        onClick = onClick,
        modifier = Modifier.fillMaxWidth().withTestTag(testTag),
        enabled = pending == null,
    )
}

/** The label of the player's relationship to the current player, null for none. */
@Composable
fun relationshipLabel(relationship: SocialRelationship): String? = when (relationship) {
    SocialRelationship.CONNECTED -> stringResource(R.string.social_relationship_friends)
    SocialRelationship.OUTGOING_INVITE -> stringResource(R.string.social_relationship_invite_sent)
    SocialRelationship.INCOMING_INVITE -> stringResource(R.string.social_relationship_invite_received)
    SocialRelationship.BLOCKED -> stringResource(R.string.social_relationship_blocked)
    else -> null
}

@Composable
private fun PlayerCardSheet(player: SocialPlayer, pending: SocialAction?, viewModel: SocialViewModel) {
    Column(Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.spacedBy(8.dp)) {
        PlayerAvatarItem(player, size = PlayerAvatarSize.Big)
        HawkinsText(player.name ?: player.playerId, color = Token.Color.TextPrimary, style = Token.Typography.Title, modifier = Modifier.withTestTag("player_card_name"))
        relationshipLabel(player.relationship)?.let {
            HawkinsText(it, color = Token.Color.TextSecondary, style = Token.Typography.Body, modifier = Modifier.withTestTag("player_card_relationship"))
        }
        presenceText(player)?.let { HawkinsText(it, color = Token.Color.TextSecondary, style = Token.Typography.Caption) }
        player.blockedAt?.takeIf { player.relationship == SocialRelationship.BLOCKED }?.let {
            HawkinsText(
                stringResource(R.string.social_blocked_on, DateFormat.getDateInstance(DateFormat.SHORT).format(Date(it))),
                color = Token.Color.TextSecondary,
                style = Token.Typography.Caption,
            )
        }
        if (player.evidence.contains(com.netflix.games.social.db.SocialEvidence.SAME_ACCOUNT)) {
            HawkinsText(stringResource(R.string.social_evidence_same_account), color = Token.Color.TextSecondary, style = Token.Typography.Caption)
        }
    }
    when (player.relationship) {
        SocialRelationship.INCOMING_INVITE -> {
            ActionButton(SocialAction.ACCEPT_INVITE, stringResource(R.string.social_action_accept), pending) { viewModel.perform(SocialAction.ACCEPT_INVITE) }
            ActionButton(SocialAction.DECLINE_INVITE, stringResource(R.string.social_action_decline), pending, HawkinsButtonType.Secondary) {
                viewModel.perform(SocialAction.DECLINE_INVITE)
            }
        }
        SocialRelationship.OUTGOING_INVITE ->
            ActionButton(SocialAction.INVITE_SENT, stringResource(R.string.social_action_cancel_invite), pending, HawkinsButtonType.Secondary) {
                viewModel.perform(SocialAction.INVITE_SENT)
            }
        SocialRelationship.BLOCKED ->
            ActionButton(SocialAction.UNBLOCK, stringResource(R.string.social_action_unblock), pending) { viewModel.perform(SocialAction.UNBLOCK) }
        SocialRelationship.CONNECTED -> Unit
        else -> ActionButton(SocialAction.INVITE, stringResource(R.string.social_action_add_friend), pending) { viewModel.perform(SocialAction.INVITE) }
    }
    if (player.relationship != SocialRelationship.BLOCKED) {
        SheetButton(R.string.social_action_manage, "social_manage_relationship", pending) { viewModel.openSheet(Sheet.MANAGE_RELATIONSHIP) }
    }
}

@Composable
private fun ManageRelationshipSheet(player: SocialPlayer, pending: SocialAction?, viewModel: SocialViewModel) {
    HawkinsText(stringResource(R.string.social_manage_title, player.name ?: player.playerId), color = Token.Color.TextPrimary, style = Token.Typography.Title)
    if (player.relationship == SocialRelationship.CONNECTED) {
        ActionButton(SocialAction.REMOVE_FRIEND, stringResource(R.string.social_action_remove_friend), pending, HawkinsButtonType.Secondary) {
            viewModel.perform(SocialAction.REMOVE_FRIEND)
        }
    }
    SheetButton(R.string.social_action_block, "social_open_block", pending) { viewModel.openSheet(Sheet.BLOCK_CONFIRMATION) }
    SheetButton(R.string.social_action_report, "social_open_report", pending) { viewModel.openSheet(Sheet.REPORT_CONFIRMATION) }
}

@Composable
private fun BlockConfirmationSheet(player: SocialPlayer, pending: SocialAction?, viewModel: SocialViewModel) {
    val name = player.name ?: player.playerId
    HawkinsText(stringResource(R.string.social_block_title, name), color = Token.Color.TextPrimary, style = Token.Typography.Title)
    for (line in listOf(R.string.social_block_info_invites, R.string.social_block_info_friendship, R.string.social_block_info_unblock)) {
        HawkinsText(stringResource(line), color = Token.Color.TextSecondary, style = Token.Typography.Body)
    }
    ActionButton(SocialAction.BLOCK, stringResource(R.string.social_action_block), pending) { viewModel.perform(SocialAction.BLOCK) }
    SheetButton(R.string.social_cancel, "social_cancel", pending, viewModel::closeSheet)
}

@Composable
private fun ReportSheet(player: SocialPlayer, pending: SocialAction?, viewModel: SocialViewModel) {
    val name = player.name ?: player.playerId
    var handle by rememberSaveable { mutableStateOf(false) }
    var behavior by rememberSaveable { mutableStateOf(false) }
    var details by rememberSaveable { mutableStateOf("") }
    HawkinsText(stringResource(R.string.social_report_title, name), color = Token.Color.TextPrimary, style = Token.Typography.Title)
    ReasonRow(stringResource(R.string.social_report_reason_handle), handle, "social_report_handle") { handle = it }
    ReasonRow(stringResource(R.string.social_report_reason_behavior), behavior, "social_report_behavior") { behavior = it }
    HawkinsTextInput(
        label = stringResource(R.string.social_report_details),
        value = details,
        onValueChange = { details = it.take(500) },
        modifier = Modifier.fillMaxWidth().withTestTag("social_report_details"),
    )
    ActionButton(SocialAction.REPORT, stringResource(R.string.social_action_report), pending) {
        if (handle || behavior) {
            viewModel.perform(SocialAction.REPORT, ReportDetails(player.playerId, name, handle, behavior, details.ifBlank { null }))
        }
    }
    SheetButton(R.string.social_cancel, "social_cancel", pending, viewModel::closeSheet)
}

@Composable
private fun ReasonRow(text: String, checked: Boolean, tag: String, onChecked: (Boolean) -> Unit) {
    Row(
        Modifier.fillMaxWidth().clickable { onChecked(!checked) }.withTestTag(tag),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Checkbox(checked = checked, onCheckedChange = onChecked)
        HawkinsText(text, color = Token.Color.TextPrimary, style = Token.Typography.Body)
    }
}

@Composable
private fun ReportDoneSheet(player: SocialPlayer, viewModel: SocialViewModel) {
    HawkinsText(stringResource(R.string.social_report_done_title), color = Token.Color.TextPrimary, style = Token.Typography.Title)
    HawkinsText(stringResource(R.string.social_report_done_body, player.name ?: player.playerId), color = Token.Color.TextSecondary, style = Token.Typography.Body)
    HawkinsButton(
        type = HawkinsButtonType.Primary,
        text = stringResource(R.string.social_done),
        onClick = viewModel::reportDone,
        modifier = Modifier.fillMaxWidth().withTestTag("social_report_done"),
    )
}
