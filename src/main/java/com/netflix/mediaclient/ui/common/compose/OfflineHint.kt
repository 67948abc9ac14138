/*
 * Composables that tell the user the app is offline. AnimatedOfflineHint wraps OfflineHint and
 * slides it in and out at the bottom of a Box. OfflineHint draws a full-width gradient backdrop
 * and picks a stacked layout (OfflineHintNarrow) or a single row (OfflineHintWide) from the
 * isNarrow flag. In the banner, the caller supplies the body text and the title comes from a
 * string resource. OfflineHintFullScreen takes no text and reads its title and body from
 * resources; it shows a retry button when given a callback and a spinner otherwise.
 */
package com.netflix.mediaclient.ui.common.compose

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.netflix.hawkins.consumer.component.button.HawkinsButton
import com.netflix.hawkins.consumer.component.button.HawkinsButtonType
import com.netflix.hawkins.consumer.component.icon.HawkinsIconSize
import com.netflix.hawkins.consumer.component.icon.Icon
import com.netflix.hawkins.consumer.component.progress.HawkinsSpinner
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.mediaclient.util.withTestTag
import com.netflix.nfgsdk.R

/**
 * Test tag set on the full-screen column so UI tests can find it.
 */
const val TEST_TAG_OFFLINE_FULLSCREEN = "test_tag_social_offline_fullscreen"

/**
 * This is a BoxScope extension because it pins itself to the bottom center of the enclosing Box
 * with align, so it can only be called inside a Box. Enter and exit both fade and shift by half
 * the hint's own height: for example, a 120 px tall hint starts 60 px lower and rises into place
 * as it fades in.
 */
@Composable
fun BoxScope.AnimatedOfflineHint(
    visible: Boolean,
    text: String,
    isNarrow: Boolean,
    modifier: Modifier = Modifier,
    padding: PaddingValues = PaddingValues(),
) {
    AnimatedVisibility(
        visible = visible,
        modifier = modifier.align(Alignment.BottomCenter),
        enter = fadeIn()
                + slideInVertically { height -> height / 2 },
        exit = fadeOut()
                + slideOutVertically { height -> height / 2 },
    ) {
        // The caller's modifier goes to AnimatedVisibility, so OfflineHint gets its default
        // modifier. Only the padding is passed on.
        OfflineHint(
            text = text,
            isNarrow = isNarrow,
            padding = padding
        )
    }
}

/**
 * The gradient runs from transparent at the top to black at the bottom, which keeps the text
 * readable over whatever content lies behind the banner.
 */
@Composable
fun OfflineHint(
    text: String,
    isNarrow: Boolean,
    modifier: Modifier = Modifier,
    padding: PaddingValues = PaddingValues(),
) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .background(
                brush = Brush.verticalGradient(
                    colors = listOf(
                        Color.Transparent,
                        Color.Black,
                    )
                )
            ),
        contentAlignment = Alignment.Center
    ) {
        // The padding goes on the child rather than the Box, so the gradient also fills the padded
        // area.
        if (isNarrow) {
            OfflineHintNarrow(
                modifier = Modifier.padding(padding),
                text = text,
            )
        } else {
            OfflineHintWide(
                modifier = Modifier.padding(padding),
                text = text,
            )
        }
    }
}

/**
 * A null onRetryClick is the only thing that switches the retry button to a spinner.
 */
@Composable
fun OfflineHintFullScreen(
    modifier: Modifier = Modifier,
    onRetryClick: (() -> Unit)? = null,
) {
    // wrapContentHeight makes the column only as tall as its children, so the caller's modifier
    // decides where it sits on the screen.
    Column(
        modifier = modifier
            .wrapContentHeight()
            .padding(horizontal = 12.dp)
            .withTestTag(TEST_TAG_OFFLINE_FULLSCREEN),
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Icon(
            icon = HawkinsIcon.Utilities,
            contentDescription = null,
            size = HawkinsIconSize.Standard,
            color = Token.Color.Primary,
        )
        HawkinsText(
            text = stringResource(R.string.social_offline_screen_title),
            color = Token.Color.Primary,
            style = Token.Typography.H1,
            textAlign = TextAlign.Center,
        )
        // The body is cut off after two lines.
        HawkinsText(
            text = stringResource(R.string.social_offline_screen_body),
            color = Token.Color.Secondary,
            style = Token.Typography.Body1,
            textAlign = TextAlign.Center,
            maxLines = 2,
        )
        // spacedBy adds 4 dp on each side of the spacer, so the button sits 4 + 16 + 4 = 24 dp
        // below the body text.
        if (onRetryClick != null) {
            Spacer(modifier = Modifier.size(16.dp))
            HawkinsButton(
                type = HawkinsButtonType.Primary,
                text = stringResource(R.string.social_offline_screen_retry_cta_button),
                onClick = onRetryClick,
            )
        } else {
            // Without a retry action a loading indicator is shown instead of the button.
            HawkinsSpinner(
                modifier = Modifier
                    .padding(16.dp)
                    .size(32.dp),
                strokeWidth = 2.dp,
            )
        }
    }
}

/**
 * The caller's modifier is applied first, so its padding adds to the 12 dp horizontal and 32 dp
 * vertical padding here rather than replacing it.
 */
@Composable
fun OfflineHintNarrow(
    text: String,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.padding(horizontal = 12.dp, vertical = 32.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Icon and title share one line, and the caller's text sits 2 dp below them.
        Row {
            Icon(
                icon = HawkinsIcon.Utilities,
                contentDescription = null,
                size = HawkinsIconSize.Small,
                color = Token.Color.Primary,
            )
            Spacer(modifier = Modifier.size(8.dp))
            HawkinsText(
                text = stringResource(R.string.social_offline_screen_title),
                color = Token.Color.Primary,
                style = Token.Typography.H2,
                textAlign = TextAlign.Center,
            )
        }
        Spacer(modifier = Modifier.size(2.dp))
        HawkinsText(
            text = text,
            color = Token.Color.Secondary,
            style = Token.Typography.Body1,
            textAlign = TextAlign.Center,
            maxLines = 2,
        )
    }
}

/**
 * Icon, title and caller text are placed in one row with 8 dp between each pair. The row is capped
 * at width_narrowed_content before the 12 dp padding is added inside it.
 */
@Composable
fun OfflineHintWide(text: String, modifier: Modifier = Modifier) {
    Row(
        modifier = modifier
            .widthIn(max = width_narrowed_content)
            .padding(horizontal = 12.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            icon = HawkinsIcon.Utilities,
            contentDescription = null,
            size = HawkinsIconSize.Small,
            color = Token.Color.Primary,
        )
        HawkinsText(
            text = stringResource(R.string.social_offline_screen_title),
            color = Token.Color.Primary,
            style = Token.Typography.H2,
            textAlign = TextAlign.Center,
        )
        // Only the caller's text is limited to two lines. The title in the same row has no line
        // limit.
        HawkinsText(
            text = text,
            color = Token.Color.Secondary,
            style = Token.Typography.Body1,
            textAlign = TextAlign.Center,
            maxLines = 2,
        )
    }
}
