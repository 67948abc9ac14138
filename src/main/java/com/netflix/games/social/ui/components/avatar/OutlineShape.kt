package com.netflix.games.social.ui.components.avatar

import androidx.compose.ui.unit.dp

/**
 * Avatar shape used for big avatars of connected, available players.
 */
object OutlineShape : AvatarShape(
    8.dp,
    11.5.dp,
    (-5.8).dp
)
