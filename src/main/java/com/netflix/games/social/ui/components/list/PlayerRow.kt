/*
 * Renders a player as a full-width row: the avatar, an 8 dp gap, then a column of up to three text
 * lines. These are, in order, the name, the current game and a same-account hint. Each line
 * decides from SocialPlayer fields whether to appear. When none of the conditions hold, the column
 * holds no text and the row shows only the avatar.
 */
package com.netflix.games.social.ui.components.list

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.netflix.games.social.db.SocialEvidence
import com.netflix.games.social.db.SocialRelationship
import com.netflix.games.social.ui.components.avatar.PlayerAvatarItem
import com.netflix.games.social.ui.models.PresenceStatus
import com.netflix.games.social.ui.models.SocialPlayer
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.nfgsdk.R

@Composable
internal fun PlayerRow(player: SocialPlayer, modifier: Modifier = Modifier) {
    Row(
        modifier = modifier.fillMaxWidth().padding(3.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        PlayerAvatarItem(player)

        Spacer(modifier = Modifier.size(8.dp))

        Column(
            modifier = Modifier.padding(vertical = 3.dp).padding(end = 3.dp),
        ) {
            // A null name leaves the name line out entirely, with no placeholder.
            PlayerName(player)
            PresenceText(player)
            SameAccountEvidence(player)
        }
    }
}

@Composable
private fun PresenceText(player: SocialPlayer, modifier: Modifier = Modifier) {
    // Game text appears only for an Available player in a CONNECTED relationship. A null or blank
    // gameTitle shows nothing: for example, "  " becomes null through ifBlank and the let is
    // skipped.
    if (player.presence == PresenceStatus.Available && player.relationship == SocialRelationship.CONNECTED) {
        player
            .gameTitle
            ?.ifBlank { null }
            ?.let {
                // The title fills the format argument of the presence string, and the result may
                // wrap to two lines.
                HawkinsText(
                    text = stringResource(R.string.social_friends_screen_player_presence_game, it),
                    modifier = modifier,
                    style = Token.Typography.Body,
                    color = Token.Color.TextSecondary,
                    maxLines = 2,
                )
            }
    }
}

@Composable
private fun PlayerName(player: SocialPlayer) {
    player
        .name
        ?.let {
            HawkinsText(
                text = it,
                modifier = Modifier.padding(vertical = 2.dp),
                style = Token.Typography.Title,
                color = Token.Color.TextPrimary,
                maxLines = 1,
            )
        }
}

@Composable
private fun SameAccountEvidence(player: SocialPlayer, modifier: Modifier = Modifier) {
    // Only SUGGESTED players can show the hint, and only when their evidence contains
    // SAME_ACCOUNT. The matched value serves just as a presence check, since the hint text is
    // fixed.
    if (player.relationship == SocialRelationship.SUGGESTED) {
        player.evidence.firstOrNull { it == SocialEvidence.SAME_ACCOUNT }?.let {
            HawkinsText(
                text = stringResource(R.string.social_add_friends_screen_suggest_friends_same_account_evidence),
                modifier = modifier,
                style = Token.Typography.Body,
                color = Token.Color.TextSecondary,
                maxLines = 1,
            )
        }
    }
}
