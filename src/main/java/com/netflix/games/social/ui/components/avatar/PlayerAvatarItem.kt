/*
 * Renders one player's avatar with left-to-right layout, whatever the host's layout direction.
 * PlayerAvatarItem wraps AvatarBox, which stacks an optional presence indicator and the avatar in
 * a centered Box. PlayerAvatarContent then passes the image URL and a display label to
 * PlayerAvatar. One test, a CONNECTED relationship together with Available presence, decides both
 * whether the indicator is drawn and whether the avatar is clipped by OutlineShape or
 * MiniOutlineShape, so the indicator and the cut-out shape always appear together.
 * PlayerAvatarSize.Big selects the big padding, indicator size and shape, and every other size
 * selects the mini ones.
 */
package com.netflix.games.social.ui.components.avatar

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import com.netflix.games.social.db.SocialRelationship
import com.netflix.games.social.ui.components.common.PresenceIndicator
import com.netflix.games.social.ui.models.PresenceStatus
import com.netflix.games.social.ui.models.SocialPlayer
import com.netflix.mediaclient.ui.common.compose.PlayerAvatar
import com.netflix.mediaclient.ui.common.compose.PlayerAvatarSize
import com.netflix.mediaclient.ui.common.compose.bigAvatar
import com.netflix.mediaclient.ui.common.compose.miniAvatar

/**
 * Padding goes only around the avatar; the presence indicator gets no padding.
 */
private val bigPadding = 4.dp
private val miniPadding = 3.dp
/**
 * Indicator sizes: one for Big, and one for any other PlayerAvatarSize.
 */
private val bigSize = 17.dp
private val miniSize = 11.dp

/**
 * A single player avatar. Connected, available players get an online indicator
 * and an outlined avatar shape.
 */
@Composable
fun PlayerAvatarItem(
    item: SocialPlayer,
    modifier: Modifier = Modifier,
    size: PlayerAvatarSize = PlayerAvatarSize.Mini
) {
    // Avatars are always in `Direction.Ltr` regardless of host Direction
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
        AvatarBox(
            modifier = modifier,
            item = item,
            size = size
        )
    }
}

@Composable
private fun AvatarBox(
    modifier: Modifier,
    item: SocialPlayer,
    size: PlayerAvatarSize
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        // The indicator is composed before the avatar, and Box draws its children in order, so the
        // avatar is drawn over the indicator.
        if (item.relationship == SocialRelationship.CONNECTED && item.presence == PresenceStatus.Available) {
            PresenceIndicator(
                item.presence,
                Modifier
                    .size(if (size == PlayerAvatarSize.Big) bigSize else miniSize)
            )
        }
        // This starts from a fresh Modifier, so the caller's modifier applies only to the outer
        // Box.
        val modifierWithPadding = Modifier
            .padding(
                if (size == PlayerAvatarSize.Big) {
                    bigPadding
                } else {
                    miniPadding
                }
            )
        // For example, Big and available gives 4.dp padding, then bigAvatar, then an OutlineShape
        // clip, while Mini and unavailable gives 3.dp padding and miniAvatar with no clip.
        val avatarModifier = if (size == PlayerAvatarSize.Big) {
            if (item.relationship == SocialRelationship.CONNECTED && item.presence == PresenceStatus.Available) {
                modifierWithPadding
                    .bigAvatar()
                    .clip(OutlineShape)
            } else {
                modifierWithPadding
                    .bigAvatar()
            }
        } else {
            if (item.relationship == SocialRelationship.CONNECTED && item.presence == PresenceStatus.Available) {
                modifierWithPadding
                    .miniAvatar()
                    .clip(MiniOutlineShape)
            } else {
                modifierWithPadding
                    .miniAvatar()
            }
        }
        PlayerAvatarContent(
            item = item,
            modifier = avatarModifier,
            size = size
        )
    }
}

/**
 * Passes avatarUrl and the player's name on, with the caller's modifier and size unchanged.
 */
@Composable
private fun PlayerAvatarContent(
    item: SocialPlayer,
    modifier: Modifier = Modifier,
    size: PlayerAvatarSize = PlayerAvatarSize.Mini
) {
    // When name is null, playerId is used as the label.
    PlayerAvatar(
        item.avatarUrl,
        item.name ?: item.playerId,
        modifier,
        size
    )
}
