package com.netflix.mediaclient.ui.common.compose

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.netflix.hawkins.consumer.component.button.HawkinsButton
import com.netflix.hawkins.consumer.component.button.HawkinsButtonSize
import com.netflix.hawkins.consumer.component.button.HawkinsButtonType
import androidx.compose.ui.graphics.Color
import com.netflix.hawkins.consumer.component.progress.HawkinsSpinner
import com.netflix.hawkins.consumer.tokens.colors.HawkinsColorDefaults
import com.netflix.mediaclient.util.withTestTag

const val TEST_TAG_ACTION_BUTTON = "test_tag_action_button"
const val TEST_TAG_ACTION_BUTTON_LOADING = "test_tag_action_button-loading"
const val TEST_TAG_ACTION_BUTTON_SUCCESS = "test_tag_action_button-success"

/**
 * A reusable action button that can show a loading indicator and a success indicator.
 *
 * While [fullWidth] is true, a loading indicator is shown over the button. Once the button has
 * been clicked, setting [loading] to true shows the success indicator, which is handed [onSuccess].
 *
 * @param text The text to display on the button.
 * @param onClick Callback for when the button is clicked.
 * @param modifier The modifier chain for telling Compose how to layout this button.
 * @param buttonType The Hawkins button type to use for this button.
 * @param buttonSize The Hawkins button size to use for this button.
 * @param enabled Whether this button should be enabled.
 * @param loading Set to true to show the success indicator after a click; also disables interaction.
 * @param fullWidth Set to true to show the loading indicator; also disables interaction.
 * @param properties Additional properties for customizing the button's appearance.
 * @param label Test tag added to the button only when it's set.
 * @param onSuccess Passed on to the success indicator.
 */
@Composable
fun ActionButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    buttonType: HawkinsButtonType = HawkinsButtonType.Primary,
    buttonSize: HawkinsButtonSize = HawkinsButtonSize.Standard,
    enabled: Boolean = true,
    loading: Boolean = false,
    fullWidth: Boolean = false,
    properties: ActionButtonProperties = ActionButtonProperties(),
    label: String? = null,
    onSuccess: (() -> Unit)? = null,
) {
    // Set once the button is clicked; the success indicator only shows after that.
    var successShown by remember { mutableStateOf(false) }
    // The success indicator needs both a click and loading. successShown is never reset here, so
    // after the first click any later loading=true shows success again.
    val success = loading && successShown
    // && binds tighter than ||, so each property flag pairs only with its own state.
    val invisible = properties.invisibleWhenShowingLoading && fullWidth ||
            properties.invisibleWhenShowingSuccess && success
    // The text is hidden under the same pairings as invisible, but the button keeps its
    // background.
    val colorOverrides = if (properties.hideTextWhenShowingLoading && fullWidth ||
        properties.hideTextWhenShowingSuccess && success
    ) {
        // Replaces the text colors so the text is hidden.
        HawkinsColorDefaults.buttonColorOverrides(
            contentColor = Color.Transparent,
            disabledContentColor = Color.Transparent,
        )
    } else {
        HawkinsColorDefaults.buttonColorOverrides()
    }
    // The caller's modifier goes on the Box. The button only fills its width.
    val btnModifier = Modifier.fillMaxWidth()
    // The Box height comes from its tallest child, so the centered overlays stay within the
    // button's bounds.
    Box(
        modifier = modifier.height(IntrinsicSize.Max),
    ) {
        // The button is drawn first so the loading and success overlays are drawn on top of it.
        HawkinsButton(
            text = text,
            onClick = remember(onClick) {
                {
                    // The flag is set before onClick runs, so a loading change made by the
                    // callback already counts as success.
                    successShown = true
                    onClick()
                }
            },
            modifier = (
                if (label != null) {
                    // The tag is added only for a non-null label. alpha 0 below hides the button
                    // but keeps its space.
                    btnModifier.withTestTag(label)
                } else {
                    btnModifier
                }
            ).alpha(if (invisible) 0f else 1f),
            tokens = HawkinsColorDefaults.buttonColors(colorOverrides),
            type = buttonType,
            size = buttonSize,
            enabled = enabled && !loading && !fullWidth,
        )
        // Only the exit is given a fade; the entry uses the default transition.
        AnimatedVisibility(
            visible = fullWidth,
            modifier = Modifier.align(Alignment.Center),
            exit = fadeOut(),
        ) {
            ActionButtonLoadingIndicator()
        }
        // The success tag is always applied, whether or not it is visible.
        AnimatedSuccess(
            visible = success,
            modifier = Modifier.align(Alignment.Center).withTestTag(TEST_TAG_ACTION_BUTTON_SUCCESS),
            onAnimationEnd = onSuccess,
        )
    }
}

/**
 * As a BoxScope extension, it can align itself to the Box's center.
 */
@Composable
private fun BoxScope.ActionButtonLoadingIndicator() {
    // Clipping happens before padding. This leaves 20dp of a 32dp circle for the indicator.
    HawkinsSpinner(
        modifier = Modifier
            .align(Alignment.Center)
            .size(32.dp)
            .clip(CircleShape)
            .padding(6.dp)
            .withTestTag(TEST_TAG_ACTION_BUTTON_LOADING),
        strokeWidth = 2.dp,
    )
}
