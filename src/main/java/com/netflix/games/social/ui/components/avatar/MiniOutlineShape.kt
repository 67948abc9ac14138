package com.netflix.games.social.ui.components.avatar

import androidx.compose.ui.unit.dp

/**
 * Avatar shape used for mini avatars of connected, available players.
 */
object MiniOutlineShape : AvatarShape(
    4.dp,
    8.dp,
    (-5.3).dp
)
