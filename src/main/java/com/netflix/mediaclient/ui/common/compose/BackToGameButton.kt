/*
 * Draws the icon from AppIconUtil.getAppIcon as a 44dp tappable image that reports a back-to-game
 * event to the supplied handler. The drawable is turned into an ImageBitmap on each composition.
 * In the Compose preview tool, a bundled drawable is used instead.
 */
package com.netflix.mediaclient.ui.common.compose

import androidx.appcompat.content.res.AppCompatResources
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import androidx.core.graphics.drawable.toBitmap
import com.netflix.mediaclient.util.AppIconUtil
import com.netflix.nfgsdk.R

/**
 * Clicks are forwarded as BaseUiEvent.BackToGame, so what happens next depends entirely on the
 * handler passed in.
 */
@Composable
fun BackToGameButton(
    handler: UiEventHandler,
    modifier: Modifier = Modifier,
) {
    // The non-null assertion applies to whichever branch ran, so a null drawable from either
    // source throws during composition.
    val image = if (LocalInspectionMode.current) {
        // In preview mode a bundled drawable is shown instead.
        AppCompatResources.getDrawable(
            LocalContext.current,
            R.drawable.ic_hawkins_apple_jumbo
        )
    } else {
        AppIconUtil.getAppIcon(LocalContext.current)
    }!!.toBitmap().asImageBitmap()
    // The ripple is unbounded, so it can spread past the 44dp square. The same text serves as both
    // the content description and the click label.
    Image(
        bitmap = image,
        contentDescription = "Back to game",
        modifier = modifier
            .size(44.dp)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(
                    bounded = false,
                ),
                onClickLabel = "Back to game",
                role = Role.Button,
                onClick = {
                    handler.onUiEvent(BaseUiEvent.BackToGame)
                },
            ),
        contentScale = ContentScale.Fit,
    )
}
