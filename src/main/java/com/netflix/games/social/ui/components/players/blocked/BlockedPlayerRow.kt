/*
 * Renders one blocked player as a row: the player details take the spare width and an unblock
 * button sits at the end. Tapping unblock sets a remembered flag, sends UnblockClicked and logs
 * the selection. The LaunchedEffect below then sends ActionCompleted once UNBLOCK shows Success in
 * the action map, and clears the flag. Tapping the row itself opens the player, except for GUEST
 * users.
 */
package com.netflix.games.social.ui.components.players.blocked

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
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
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.hawkins.consumer.tokens.compose.resolveColor
import com.netflix.mediaclient.service.user.UserType
import com.netflix.mediaclient.ui.auth.SdkAuthRepository
import com.netflix.mediaclient.ui.common.compose.ActionButton
import com.netflix.mediaclient.ui.common.compose.ActionButtonProperties
import com.netflix.mediaclient.ui.common.compose.ClEventHandler
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import com.netflix.mediaclient.util.withTestTag
import com.netflix.nfgsdk.R

/**
 * Returns the flag's current value; the effect uses it to test whether an unblock tap is pending.
 */
fun readFlag(state: MutableState<Boolean>): Boolean {
    return state.value
}

@Composable
fun BlockedPlayerRow(
    friend: SocialPlayer,
    actions: Map<SocialAction, UiState<*>>?,
    uiEventHandler: UiEventHandler,
    clEventHandler: ClEventHandler,
    targetView: AppView,
    modifier: Modifier = Modifier,
    authRepository: SdkAuthRepository = SdkAuthRepository()
) {
    // Remembered across recompositions; true only from an unblock tap until its completion event
    // is sent.
    val winnerUnblocked = remember { mutableStateOf(false) }

    // After unblock was tapped, report completion once the unblock action reaches its done state
    val dbActions = actions
    // Relaunches on any change to the flag or actions. The flag is cleared once completion is
    // reported, so it is reported once per tap.
    LaunchedEffect(
        key1 = winnerUnblocked.value,
        key2 = dbActions
    ) {
        // Example: a tap sets the flag while UNBLOCK is Loading, so nothing is sent. When UNBLOCK
        // turns Success, the effect relaunches, sends the event and clears the flag. The next
        // relaunch then finds the flag false.
        if (readFlag(winnerUnblocked) &&
            dbActions?.get(SocialAction.UNBLOCK) is UiState.Success
        ) {
            uiEventHandler.onUiEvent(PlayerUiEvent.ActionCompleted(friend.playerId, SocialAction.UNBLOCK))
            winnerUnblocked.value = false
        }
    }

    // Also logs the click with the unblock button as the source view.
    val onUnblockClick = {
        winnerUnblocked.value = true
        uiEventHandler.onUiEvent(PlayerUiEvent.UnblockClicked(friend.playerId))
        clEventHandler.onClEvent(
            SocialEvent.SocialActionSelected(friend, SocialAction.UNBLOCK, targetView, AppView.unblockButton)
        )
    }

    // Padding comes before clip and background, so the 4dp vertical gap stays outside the rounded
    // background.
    val rowModifier = modifier
        .fillMaxWidth()
        .withTestTag("test_tag_blocked_player_row")
        .padding(
            horizontal = 0.dp,
            vertical = 4.dp
        )
        .clip(RoundedCornerShape(8.dp))
        .background(color = resolveColor(Token.Color.Background))

    Row(
        modifier = if (authRepository.getUserType() == UserType.GUEST) {
            rowModifier
        } else {
            rowModifier.clickable { uiEventHandler.onUiEvent(PlayerUiEvent.PlayerClicked(friend.playerId)) }
        },
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // weight(1f) gives the details all the width the button doesn't use.
        PlayerRow(
            friend,
            Modifier.weight(1f)
        )

        // loading follows areActionsEnabled over the whole map, while enabled looks only at
        // UNBLOCK. A missing map or entry counts as Idle, so the button is disabled only while
        // UNBLOCK is Loading or Processing.
        ActionButton(
            stringResource(R.string.social_unblock_player_cta),
            onClick = onUnblockClick,
            modifier = Modifier.padding(horizontal = 6.dp),
            buttonType = HawkinsButtonType.Secondary,
            buttonSize = HawkinsButtonSize.Standard,
            loading = !areActionsEnabled(actions),
            enabled = !when (actions?.get(SocialAction.UNBLOCK)
                ?: UiState.Idle) {
                UiState.Loading,
                UiState.Processing -> true

                else -> false
            },
            properties = ActionButtonProperties()
        )
    }
}
