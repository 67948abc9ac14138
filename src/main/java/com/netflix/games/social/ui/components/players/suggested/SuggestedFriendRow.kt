/*
 * Renders one suggested player as a row: the player details take the spare width, followed by an
 * add-friend icon button, or by a spinner while the invite is Loading or Processing. Tapping the
 * icon sets a remembered flag, logs the selection and sends InviteClicked. The LaunchedEffect
 * below then sends ActionCompleted once INVITE shows Success in the action map, and clears the
 * flag. Tapping the rest of the row sends PlayerClicked, with no user-type check.
 */
package com.netflix.games.social.ui.components.players.suggested

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.netflix.cl.model.AppView
import com.netflix.games.social.db.SocialAction
import com.netflix.games.social.ui.UiState
import com.netflix.games.social.ui.areActionsEnabled
import com.netflix.games.social.ui.components.list.PlayerRow
import com.netflix.games.social.ui.logging.events.SocialEvent
import com.netflix.games.social.ui.events.player.PlayerUiEvent
import com.netflix.games.social.ui.models.SocialPlayer
import com.netflix.hawkins.consumer.component.button.HawkinsButtonSize
import com.netflix.hawkins.consumer.component.button.HawkinsButtonType
import com.netflix.hawkins.consumer.component.button.HawkinsIconButton
import com.netflix.hawkins.consumer.component.progress.HawkinsSpinner
import com.netflix.hawkins.consumer.component.progress.HawkinsSpinnerType
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.hawkins.consumer.tokens.compose.resolveColor
import com.netflix.mediaclient.ui.common.compose.ClEventHandler
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import com.netflix.mediaclient.util.withTestTag

/**
 * Returns the flag's current value; the effect uses it to test whether an invite tap is pending.
 */
fun readFlag(state: MutableState<Boolean>): Boolean {
    return state.value
}

@Composable
fun SuggestedFriendRow(
    friend: SocialPlayer,
    actions: Map<SocialAction, UiState<*>>?,
    uiEventHandler: UiEventHandler,
    clEventHandler: ClEventHandler,
    targetView: AppView,
    modifier: Modifier = Modifier
) {
    // Remembered across recompositions; true from an invite tap until its completion event is
    // sent.
    val winnerInvited = remember { mutableStateOf(false) }

    // After the invite was tapped, report completion once the invite action reaches its done state
    val dbActions = actions
    // Relaunches whenever the flag or actions change. The flag is reset after reporting, so later
    // changes of actions while INVITE is still Done report nothing more.
    LaunchedEffect(
        key1 = winnerInvited.value,
        key2 = dbActions
    ) {
        // If INVITE is already Success when the icon is tapped, the event goes out on the relaunch
        // caused by the flag turning true. Otherwise it waits for a later change to the actions
        // that shows Success.
        if (readFlag(winnerInvited) &&
            dbActions?.get(SocialAction.INVITE) is UiState.Success
        ) {
            uiEventHandler.onUiEvent(PlayerUiEvent.ActionCompleted(friend.playerId, SocialAction.INVITE))
            winnerInvited.value = false
        }
    }

    // Logs the selection with the add-friend icon button as the source view, then sends
    // InviteClicked for this player.
    val onInviteClick = {
        winnerInvited.value = true
        clEventHandler.onClEvent(
            SocialEvent.SocialActionSelected(friend, SocialAction.INVITE, targetView, AppView.addFriendIconButton)
        )
        uiEventHandler.onUiEvent(PlayerUiEvent.InviteClicked(friend.playerId, true))
    }

    // Padding comes before clip and background, so the 4dp gap stays outside the rounded
    // background. The click area and its ripple sit inside that gap, clipped to the 8dp corners.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                horizontal = 0.dp,
                vertical = 4.dp
            )
            .clip(RoundedCornerShape(8.dp))
            .background(color = resolveColor(Token.Color.Background))
            .clickable { uiEventHandler.onUiEvent(PlayerUiEvent.PlayerClicked(friend.playerId)) }
            .withTestTag("test_tag_suggested_friend_row"),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // weight(1f) gives the details all the width the trailing control leaves.
        PlayerRow(
            friend,
            Modifier.weight(1f)
        )
        // A missing map or INVITE entry counts as Idle.
        val inviteState = actions?.get(SocialAction.INVITE) ?: UiState.Idle
        // Loading or Processing replaces the button with a spinner, so it can't be tapped again
        // mid-invite. Every other state, Success included, shows the button, enabled only when
        // areActionsEnabled allows it.
        if (inviteState != UiState.Loading && inviteState != UiState.Processing) {
            HawkinsIconButton(
                type = HawkinsButtonType.Secondary,
                onClick = onInviteClick,
                icon = HawkinsIcon.AddFriend,
                contentDescription = "Invite friend",
                modifier = Modifier.padding(12.dp),
                size = HawkinsButtonSize.Small,
                enabled = areActionsEnabled(actions)
            )
        } else {
            // 12dp of outer padding around a 32dp circle on the secondary background, then 6dp of
            // inner padding, leaves 20dp for the spinner.
            HawkinsSpinner(
                modifier = Modifier
                    .padding(12.dp)
                    .size(32.dp)
                    .clip(CircleShape)
                    .background(color = resolveColor(Token.Color.BackgroundSecondary))
                    .padding(6.dp),
                type = HawkinsSpinnerType.Standard,
                strokeWidth = 2.dp
            )
        }
    }
}
