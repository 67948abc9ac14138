/*
 * Shows a player's presence status as a small shape: a filled circle in the available color, a
 * 2.dp ring in the away color, or nothing for NA.
 */
package com.netflix.games.social.ui.components.common

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.netflix.games.social.ui.models.PresenceStatus
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.hawkins.consumer.tokens.compose.resolveColor
import com.netflix.mediaclient.ui.common.compose.Circle
import com.netflix.mediaclient.ui.common.compose.Ring

@Composable
fun PresenceIndicator(
    status: PresenceStatus,
    modifier: Modifier = Modifier,
) {
    when (status) {
        PresenceStatus.Available -> {
            Circle(
                resolveColor(Token.Color.StatusAvailable),
                modifier,
            )
        }
        PresenceStatus.Away -> {
            Ring(
                resolveColor(Token.Color.StatusAway),
                2.dp,
                modifier,
            )
        }
        // Nothing is composed here, so the modifier is not applied and the indicator takes up no
        // space.
        PresenceStatus.NA -> Unit
    }
}
