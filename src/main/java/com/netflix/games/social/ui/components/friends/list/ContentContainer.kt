/*
 * Wraps composable content so that, when asked, it sits centred in a full-width row with a capped
 * width instead of filling the available space.
 */
package com.netflix.games.social.ui.components.friends.list

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.netflix.mediaclient.ui.common.compose.width_narrowed_content

// When showContent is set, the content is centred and limited to the narrowed content width;
// otherwise it is shown as is.
@SuppressLint("ComposeModifierMissing")
@Composable
fun ContentContainer(showContent: Boolean, content: @Composable () -> Unit) {
    if (showContent) {
        // The outer box spans the full width but only the height of its child, which gives the
        // inner box room to centre.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
        ) {
            // widthIn sets only a maximum, so narrower content keeps its own width.
            Box(
                modifier = Modifier
                    .widthIn(max = width_narrowed_content)
                    .align(Alignment.Center)
            ) {
                content()
            }
        }

    } else {
        // No wrapper here, so the caller's layout alone decides width and position.
        content()
    }
}
