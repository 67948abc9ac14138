/*
 * Renders one row for an incoming friend invite: the player's summary, then a decline and an
 * accept icon button, with the rest of the row opening the player when clicked. Pressing a button
 * sets a remembered flag, logs a selection event through the CL handler and sends a decline or
 * accept UI event with the player id. The parent then returns per-action state in the actions map.
 * That map decides, per action, whether a spinner or the button shows, and feeds two effects that
 * report an Error only after this row's own button was pressed.
 */
package com.netflix.games.social.ui.components.friends.invites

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
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import com.netflix.cl.model.AppView
import com.netflix.games.social.db.SocialAction
import com.netflix.games.social.ui.UiState
import com.netflix.games.social.ui.areActionsEnabled
import com.netflix.games.social.ui.components.list.PlayerRow
import com.netflix.games.social.ui.logging.events.SocialEvent
import com.netflix.games.social.ui.events.player.PlayerUiEvent
import com.netflix.games.social.ui.models.SocialUser
import com.netflix.hawkins.consumer.component.button.HawkinsButtonSize
import com.netflix.hawkins.consumer.component.button.HawkinsButtonType
import com.netflix.hawkins.consumer.component.button.HawkinsIconButton
import com.netflix.hawkins.consumer.component.progress.HawkinsSpinner
import com.netflix.hawkins.consumer.component.progress.HawkinsSpinnerType
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.mediaclient.ui.common.compose.ClEventHandler
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import com.netflix.nfgsdk.R
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.hawkins.consumer.tokens.compose.resolveColor
import androidx.compose.ui.res.stringResource

/**
 * A null actions map, or a map with no entry for an action, counts as Idle, so both buttons show.
 * Both buttons take their enabled state from one areActionsEnabled call over the whole map.
 */
@Composable
internal fun IncomingInviteRow(
    user: SocialUser,
    actions: Map<SocialAction, UiState<*>>?,
    uiEventHandler: UiEventHandler,
    clEventHandler: ClEventHandler,
    appView: AppView,
    modifier: Modifier = Modifier,
) {
    // remember keeps the flag across recompositions, but only while the row stays in composition.
    // Nothing here sets it back to false, so each later actions value whose decline entry is
    // UiState.Error sends ActionFailed again.
    val isDeclined = remember { mutableStateOf(false) }
    // Once the decline button was pressed, a failed decline is reported back
    LaunchedEffect(isDeclined.value, actions) {
        if (isDeclined.value) {
            val action = actions?.get(SocialAction.DECLINE_INVITE)
            // Only the value UiState.Error matches. A missing entry, a null map, Loading,
            // Processing, Success or Idle falls to the empty else and sends nothing.
            when (action) {
                UiState.Error -> {
                    uiEventHandler.onUiEvent(
                        PlayerUiEvent.ActionFailed(
                            user.playerId,
                            SocialAction.DECLINE_INVITE
                        )
                    )
                }
                else -> {}
            }
        }
    }

    // Works like isDeclined but watches the ACCEPT_INVITE entry.
    val isAccepted = remember { mutableStateOf(false) }
    // Once the accept button was pressed, a failed accept is reported back
    LaunchedEffect(isAccepted.value, actions) {
        if (isAccepted.value) {
            val action = actions?.get(SocialAction.ACCEPT_INVITE)
            when (action) {
                UiState.Error -> {
                    uiEventHandler.onUiEvent(
                        PlayerUiEvent.ActionFailed(
                            user.playerId,
                            SocialAction.ACCEPT_INVITE
                        )
                    )
                }
                else -> {}
            }
        }
    }

    // clip comes before background and clickable, so the surface colour gets the 8dp rounded
    // corners. The click indication is also held inside that shape.
    Row(
        modifier =
        modifier
            .fillMaxWidth()
            .testTag("incomingInviteRow")
            .padding(horizontal = 0.dp, vertical = 4.dp)
            .clip(RoundedCornerShape(8.dp))
            .background(resolveColor(Token.Color.Surface))
            .clickable {
                // This fires only for taps outside the icon buttons, because each button handles
                // its own clicks.
                uiEventHandler.onUiEvent(PlayerUiEvent.PlayerClicked(user.playerId))
            },
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        // weight(1f) gives the player summary whatever width the two trailing controls leave. The
        // buttons keep their size and stay at the end.
        PlayerRow(
            player = user,
            modifier = Modifier.weight(1f),
        )
        // A spinner replaces the button while the action is in flight
        when (actions?.get(SocialAction.DECLINE_INVITE) ?: UiState.Idle) {
            // Success keeps the spinner as well, so the decline button does not come back after a
            // completed decline. The 32dp circle with 6dp inner padding leaves a 20dp spinner (32
            // − 2×6). Its outer padding matches the button's, so the row does not shift when the
            // two swap.
            UiState.Loading, UiState.Processing, is UiState.Success -> HawkinsSpinner(
                modifier = Modifier
                    .padding(horizontal = 6.dp, vertical = 12.dp)
                    .size(32.dp)
                    .clip(CircleShape)
                    .background(resolveColor(Token.Color.BackgroundMuted))
                    .padding(6.dp),
                type = HawkinsSpinnerType.Standard,
                strokeWidth = 2.dp,
            )
            else -> {
                // This local value hides the modifier parameter. The button gets only this
                // padding, never the caller's modifier.
                val modifier =
                    Modifier
                        .padding(horizontal = 6.dp, vertical = 12.dp)
                // The flag is set before the UI event is sent, so the failure effect is already
                // armed when the parent posts the decline state. The CL selection event is logged
                // before the request goes out.
                HawkinsIconButton(
                    type = HawkinsButtonType.Secondary,
                    onClick = {
                        isDeclined.value = true
                        clEventHandler.onClEvent(
                            SocialEvent.SocialActionSelected(
                                user,
                                SocialAction.DECLINE_INVITE,
                                appView,
                                AppView.declineFriendIconButton,
                            ),
                        )
                        uiEventHandler.onUiEvent(
                            PlayerUiEvent.DeclineInvite(
                                user.playerId,
                                true,
                            )
                        )
                    },
                    icon = HawkinsIcon.Close,
                    contentDescription = stringResource(R.string.social_dismiss_request_cta),
                    modifier = modifier,
                    enabled = areActionsEnabled(actions),
                    size = HawkinsButtonSize.Small,
                )
            }
        }
        // Same choice as for decline, applied to the ACCEPT_INVITE entry. A null map or a missing
        // entry again falls back to Idle.
        when (actions?.get(SocialAction.ACCEPT_INVITE) ?: UiState.Idle) {
            // The end padding is 12dp here rather than 6dp, which leaves a margin after the last
            // control in the row. It matches the accept button's padding, so swapping them keeps
            // the layout steady.
            UiState.Loading, UiState.Processing, is UiState.Success -> HawkinsSpinner(
                modifier = Modifier
                    .padding(start = 6.dp, top = 12.dp, end = 12.dp, bottom = 12.dp)
                    .size(32.dp)
                    .clip(CircleShape)
                    .background(resolveColor(Token.Color.BackgroundMuted))
                    .padding(6.dp),
                type = HawkinsSpinnerType.Standard,
                strokeWidth = 2.dp,
            )
            else -> {
                // This also hides the modifier parameter. The accept button gets only this
                // padding.
                val modifier =
                    Modifier
                        .padding(start = 6.dp, top = 12.dp, end = 12.dp, bottom = 12.dp)
                // As with decline, the accept flag is set first so a later Error for ACCEPT_INVITE
                // is reported. Then the CL selection event is logged, then AcceptInvite is sent.
                HawkinsIconButton(
                    type = HawkinsButtonType.Secondary,
                    onClick = {
                        isAccepted.value = true
                        clEventHandler.onClEvent(
                            SocialEvent.SocialActionSelected(
                                user,
                                SocialAction.ACCEPT_INVITE,
                                appView,
                                AppView.acceptFriendIconButton,
                            ),
                        )
                        uiEventHandler.onUiEvent(
                            PlayerUiEvent.AcceptInvite(
                                user.playerId,
                                true,
                            )
                        )
                    },
                    icon = HawkinsIcon.Check,
                    contentDescription = stringResource(R.string.social_accept_request_cta),
                    modifier = modifier,
                    enabled = areActionsEnabled(actions),
                    size = HawkinsButtonSize.Small,
                )
            }
        }
    }
}
