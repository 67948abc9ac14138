package com.netflix.mediaclient.ui.common.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.hawkins.consumer.tokens.compose.resolveColor
import com.netflix.image.ImageComposables

enum class PlayerAvatarSize { Mini, Big }

/** The big avatar's size (a player's card) and the mini one's (a row of players). */
fun Modifier.bigAvatar() = size(72.dp)

fun Modifier.miniAvatar() = size(40.dp)

/** A player's avatar: the image at [avatarUrl], or the first letter of [profileName] until it loads or without one. */
@Composable
fun PlayerAvatar(avatarUrl: String?, profileName: String, modifier: Modifier = Modifier, size: PlayerAvatarSize = PlayerAvatarSize.Mini) {
    ImageComposables.updateImage(avatarUrl, profileName, modifier, placeholder = {
        Box(modifier.background(resolveColor(Token.Color.BackgroundElevated)), contentAlignment = Alignment.Center) {
            HawkinsText(
                text = profileName.take(1).uppercase(),
                color = Token.Color.TextPrimary,
                style = if (size == PlayerAvatarSize.Big) Token.Typography.Title else Token.Typography.Body,
            )
        }
    }, contentScale = ContentScale.Crop)
}
