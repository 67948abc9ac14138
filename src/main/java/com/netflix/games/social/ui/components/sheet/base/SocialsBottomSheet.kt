/*
 * Renders a bottom sheet whose body follows a UiState of SocialPlayer. An outer padded column
 * holds a scrollable inner column, which stacks a header row, an AnimatedContent body and a
 * metrics bar that fades in once actions are given. The caller's state drives AnimatedContent:
 * contentKey decides when a change counts as a new scene, and sheetTransform sets the fade timing
 * between scenes. SheetContent hands each state to one of the caller's slot lambdas, with shared
 * defaults for loading, empty and error.
 */
package com.netflix.games.social.ui.components.sheet.base

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.netflix.games.social.ui.UiState
import com.netflix.games.social.ui.components.bottomsheet.actions.BottomSheetActions
import com.netflix.games.social.ui.components.bottomsheet.actions.MetricsBar
import com.netflix.games.social.ui.models.SocialPlayer
import com.netflix.hawkins.consumer.component.button.HawkinsButtonSize
import com.netflix.hawkins.consumer.component.button.HawkinsButtonType
import com.netflix.hawkins.consumer.component.button.HawkinsIconButton
import com.netflix.hawkins.consumer.component.header.SheetHeader
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.nfgsdk.R

/**
 * Generic socials bottom sheet combining header/metrics chrome with animated content states.
 */
@Composable
fun SocialsBottomSheet(
    diff: UiState<SocialPlayer>,
    content: @Composable BoxWithConstraintsScope.(SocialPlayer) -> Unit,
    modifier: Modifier = Modifier,
    metric: SheetHeader? = null,
    metrics: BottomSheetActions? = null,
    onClose: (() -> Unit)? = null,
    closeEnabled: Boolean = true,
    loading: @Composable BoxWithConstraintsScope.() -> Unit = SheetDefaults.loadingContent,
    empty: @Composable BoxWithConstraintsScope.() -> Unit = SheetDefaults.emptyContent,
    error: @Composable BoxWithConstraintsScope.() -> Unit = SheetDefaults.errorContent
) {
    // The outer column fills the width with 16 dp padding on every side, and it is the parent that
    // the inner column's weight is measured against.
    Column(
        modifier =
            modifier
                .fillMaxWidth()
                .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // With weight(1f, fill = false) the inner column takes at most the height left in the
        // outer column but wraps shorter content instead of stretching. Taller content is capped
        // and scrolls. Because padding comes before verticalScroll, the 8 dp top gap stays fixed
        // and does not scroll.
        Column(
            modifier =
                Modifier
                    .padding(top = 8.dp)
                    .verticalScroll(rememberScrollState())
                    .weight(1f, fill = false),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The header sits inside the scrolling column, so it scrolls away with long content
            // rather than staying pinned.
            SheetHeader(
                metric = metric,
                onClose = onClose,
                closeEnabled = closeEnabled
            )

            // The lambda draws from its own d, not from diff. During a transition the outgoing
            // scene therefore keeps showing its old state while it fades out.
            AnimatedContent(
                targetState = diff,
                transitionSpec = { sheetTransform() },
                contentKey = { contentKey(it) },
                label = "content",
                content = { d ->
                    BoxWithConstraints(
                        modifier = Modifier.fillMaxWidth(),
                        propagateMinConstraints = false
                    ) {
                        // BoxWithConstraints supplies the receiver scope every slot lambda needs,
                        // so slots can read the available width and height. With
                        // propagateMinConstraints = false, children may be smaller than the box's
                        // minimum.
                        SheetContent(
                            diff = d,
                            loading = loading,
                            empty = empty,
                            content = content,
                            error = error
                        )
                    }
                }
            )

            // Visibility follows whether metrics is non-null. Only the enter animation is set
            // here, so hiding uses the AnimatedVisibility default exit.
            AnimatedVisibility(
                visible = metrics != null,
                enter = fadeIn()
            ) {
                // metrics is still typed as nullable here, so SheetMetrics handles null itself.
                SheetMetrics(metrics)
            }
        }
    }
}

/**
 * Loading, Error and Empty are keyed by their class, so a repeat of the same state updates in
 * place without a crossfade. Success is keyed by the player's relationship, so new data with
 * an equal relationship also updates in place, and only a change in that value starts a transition.
 */
private fun contentKey(diff: UiState<SocialPlayer>): Any =
    when (diff) {
        is UiState.Success -> diff.data.relationship
        else -> diff.javaClass
    }

/**
 * Declared on BoxWithConstraintsScope so the slot lambdas, which need that receiver, can be
 * invoked directly.
 */
@Composable
private fun BoxWithConstraintsScope.SheetContent(
    diff: UiState<SocialPlayer>,
    loading: @Composable BoxWithConstraintsScope.() -> Unit,
    empty: @Composable BoxWithConstraintsScope.() -> Unit,
    error: @Composable BoxWithConstraintsScope.() -> Unit,
    content: @Composable BoxWithConstraintsScope.(SocialPlayer) -> Unit
) {
    // Each state of UiState that has content of its own gets a branch here.
    when (diff) {
        // Loading, Empty and Error are matched by equality against the objects, not by type
        // checks.
        UiState.Loading -> loading()
        UiState.Empty -> empty()
        is UiState.Success -> content(diff.data)
        UiState.Error -> error()
        // Idle and an action in progress show no content of their own.
        else -> Unit
    }
}

/**
 * The AnimatedVisibilityScope receiver restricts calls to inside an AnimatedVisibility content
 * block.
 */
@Composable
private fun AnimatedVisibilityScope.SheetMetrics(metrics: BottomSheetActions?) {
    // A null metrics returns early and draws nothing.
    val metricsToRender: BottomSheetActions = metrics ?: return

    // The 10 dp top padding separates the bar from the animated content above it.
    MetricsBar(
        metrics = metricsToRender,
        modifier = Modifier.padding(top = 10.dp)
    )
}

@Composable
private fun SheetHeader(
    metric: SheetHeader?,
    onClose: (() -> Unit)?,
    modifier: Modifier = Modifier,
    closeEnabled: Boolean = true
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The logo is decorative, so a null contentDescription keeps it out of accessibility. It
        // occupies 28 dp plus 4 dp padding per side, 36 dp in all.
        Image(
            painter = painterResource(id = R.drawable.netflix_logo),
            contentDescription = null,
            modifier = Modifier
                .padding(4.dp)
                .size(28.dp),
            contentScale = ContentScale.Fit
        )

        // Either branch puts a weight(1f) element in the middle, so the close button or trailing
        // spacer is always pushed to the end of the row.
        if (metric != null) {
            // padding comes after weight, so the 8 dp gaps sit inside the weighted slot and shrink
            // the text area rather than widening the row. Titles longer than two lines are cut
            // off.
            HawkinsText(
                text = metric.title,
                modifier = Modifier
                    .semantics {
                        // Marking the title as a heading lets screen readers jump to it.
                        heading()
                    }
                    .weight(1f)
                    .padding(horizontal = headerGap)
                    .testTag("test_tag_socials_bottom_sheet_header"),
                style = Token.Typography.Heading,
                color = Token.Color.HeadingText,
                textAlign = when (metric.alignment) {
                    // Exhaustive over SheetHeader.Alignment, so a new alignment must be mapped here.
                    SheetHeader.Alignment.Start -> TextAlign.Start
                    SheetHeader.Alignment.Center -> TextAlign.Center
                },
                maxLines = 2
            )
        } else {
            Spacer(modifier = Modifier.weight(1f))
        }

        if (onClose != null) {
            // closeEnabled lets a caller show the button while blocking taps.
            HawkinsIconButton(
                type = HawkinsButtonType.Tertiary,
                onClick = onClose,
                icon = HawkinsIcon.Close,
                contentDescription = stringResource(id = R.string.accessibility_close_button_description),
                modifier = Modifier.align(Alignment.Top),
                size = HawkinsButtonSize.Small,
                enabled = closeEnabled
            )
        } else {
            // Reserves 32 dp at the end of the row in place of the close button.
            Spacer(modifier = Modifier.width(spacerSize))
        }
    }
}

/**
 * Fade-out runs from 0 to 90 ms. Fade-in waits 90 ms, then runs 220 ms, ending at 310 ms, so the
 * old content is gone before the new content appears. SizeTransform(clip = false) animates the
 * container's size without clipping content during the resize.
 */
private fun AnimatedContentTransitionScope<UiState<SocialPlayer>>.sheetTransform(): ContentTransform =
    (
        fadeIn(
            animationSpec = tween<Float>(durationMillis = 220, delayMillis = 90)
        ) togetherWith
            fadeOut(
                animationSpec = tween<Float>(durationMillis = 90)
            )
    ) using SizeTransform(clip = false)

/**
 * Horizontal padding on each side of the header title.
 */
private val headerGap = 8.dp
/**
 * Width held at the end of the header when no close button is shown.
 */
private val spacerSize = 32.dp
