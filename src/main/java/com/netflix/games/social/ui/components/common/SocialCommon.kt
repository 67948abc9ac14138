/*
 * Shared pieces of the social lists and dialogs: section titles, an error dialog, a presence
 * caption and the player row. presenceText turns a player's relationship and presence into a
 * caption, and SocialPlayerRow shows that caption under the handle unless the caller passes its
 * own. The row then adds a same-account note when it applies and puts the caller's actions last.
 * All text comes from string resources, so each piece must run inside a composition.
 */
package com.netflix.games.social.ui.components.common

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.AlertDialog
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.netflix.games.social.db.SocialRelationship
import com.netflix.games.social.ui.components.avatar.PlayerAvatarItem
import com.netflix.games.social.ui.models.SocialPlayer
import com.netflix.hawkins.consumer.component.button.HawkinsButton
import com.netflix.hawkins.consumer.component.button.HawkinsButtonType
import com.netflix.hawkins.consumer.component.button.HawkinsIconButton
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.mediaclient.util.withTestTag
import com.netflix.nfgsdk.R

/** A section's title in a social list. */
@Composable
fun SectionTitle(text: String, modifier: Modifier = Modifier) {
    // Heading semantics lets screen readers move from one section title to the next.
    HawkinsText(
        text = text,
        modifier = modifier.padding(horizontal = 16.dp, vertical = 8.dp).semantics { heading() },
        color = Token.Color.TextSecondary,
        style = Token.Typography.Subtitle,
    )
}

/** The error dialog of the social screens: the message (generic when none) and OK. */
@Composable
fun ErrorDialog(onClose: () -> Unit, modifier: Modifier = Modifier, messageResId: Int? = null) {
    // Tapping outside the dialog and tapping OK both call onClose, so the caller's close handling
    // runs either way.
    AlertDialog(
        onDismissRequest = onClose,
        modifier = modifier,
        confirmButton = {
            HawkinsButton(
                type = HawkinsButtonType.Primary,
                text = stringResource(R.string.social_ok),
                onClick = onClose,
                modifier = Modifier.withTestTag("social_error_dialog_ok"),
            )
        },
        title = { HawkinsText(stringResource(R.string.social_error_title), style = Token.Typography.Title) },
        text = { HawkinsText(stringResource(messageResId ?: R.string.social_error_generic), style = Token.Typography.Body) },
    )
}

/** The player's presence as text: where they play, or when they were last seen; null for none. */
@Composable
fun presenceText(player: SocialPlayer): String? = when {
    // Presence shows only for connected friends; for example, an online player with an incoming
    // invitation gets null here and so no caption.
    player.relationship != SocialRelationship.CONNECTED -> null
    // An available player with a game title gets the playing text with that title; without a title
    // it falls back to the plain online text.
    player.presence == com.netflix.games.social.ui.models.PresenceStatus.Available ->
        player.gameTitle?.let { stringResource(R.string.social_presence_playing, it) } ?: stringResource(R.string.social_presence_online)
    // Away maps to the offline text with no time attached; any other presence falls to the null
    // branch below.
    player.presence == com.netflix.games.social.ui.models.PresenceStatus.Away -> stringResource(R.string.social_presence_offline)
    else -> null
}

/**
 * A player in a social list: avatar, handle and presence (or the row's own caption), with the
 * row's actions at the end; a tap on the player opens their card when [onClick] is given.
 */
@Composable
fun SocialPlayerRow(
    player: SocialPlayer,
    modifier: Modifier = Modifier,
    caption: String? = null,
    onClick: (() -> Unit)? = null,
    actions: @Composable RowScope.() -> Unit = {},
) {
    // Clickable comes before padding, so the padding is part of the tap area, and it is left out
    // entirely when onClick is null; the test tag carries the playerId so each row can be found on
    // its own.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .let { if (onClick != null) it.clickable(onClick = onClick) else it }
            .padding(horizontal = 16.dp, vertical = 8.dp)
            .withTestTag("social_player_row_${player.playerId}"),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        PlayerAvatarItem(player)
        // Weight 1 gives the text column all the width left after the avatar, which pushes the
        // actions to the row's end.
        Column(Modifier.weight(1f)) {
            // With no name, the raw playerId is shown as the handle.
            HawkinsText(text = player.name ?: player.playerId, color = Token.Color.TextPrimary, style = Token.Typography.Body)
            (caption ?: presenceText(player))?.let {
                HawkinsText(text = it, color = Token.Color.TextSecondary, style = Token.Typography.Caption)
            }
            // The same-account note is added under the caption, not in its place, so a row can
            // show both.
            if (player.evidence.contains(com.netflix.games.social.db.SocialEvidence.SAME_ACCOUNT)) {
                HawkinsText(text = stringResource(R.string.social_evidence_same_account), color = Token.Color.TextSecondary, style = Token.Typography.Caption)
            }
        }
        // Actions run in the RowScope, so callers can use weight or alignment on their buttons.
        actions()
    }
}
