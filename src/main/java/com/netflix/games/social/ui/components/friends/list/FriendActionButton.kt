/*
 * Draws one player as a rounded, surface-coloured row and reports a tap by sending a PlayerClicked
 * event carrying that player's id to the given handler.
 */
package com.netflix.games.social.ui.components.friends.list

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.netflix.games.social.ui.components.list.PlayerRow
import com.netflix.games.social.ui.events.player.PlayerUiEvent
import com.netflix.games.social.ui.models.SocialPlayer
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.hawkins.consumer.tokens.compose.resolveColor
import com.netflix.mediaclient.ui.common.compose.UiEventHandler

@Composable
fun FriendActionButton(model: SocialPlayer, handler: UiEventHandler, modifier: Modifier = Modifier) {
    // The vertical padding sits outside the clipped, tinted area, and clickable follows clip, so
    // the touch ripple stays inside the rounded corners.
    PlayerRow(
        player = model,
        modifier = modifier
            .padding(vertical = 4.dp)
            .clip(RoundedCornerShape(8.dp))
            .background(resolveColor(Token.Color.Surface))
            .clickable {
                // Only the player id goes into the event, not the whole model.
                handler.onUiEvent(
                    PlayerUiEvent.PlayerClicked(
                        model.playerId
                    )
                )
            }
    )
}
