/*
 * Renders the action buttons of a bottom sheet from one BottomSheetActions value, side by side in
 * wide containers and stacked in narrow ones. MetricsBar is the entry point and draws nothing
 * unless a primary action is set. It passes the same state to WideMetricsRow or CompactMetrics,
 * and both build the primary button through PrimaryMetricButton. Hiding the secondary button is
 * animated. The wide row fades it out while the primary widens, and the compact column keeps the
 * hidden button's last measured size reserved in a MutableState that MetricSizePolicy fills during
 * layout via setMetricSize.
 */
package com.netflix.games.social.ui.components.bottomsheet.actions

import android.content.res.Resources
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import com.netflix.hawkins.consumer.component.action.PrimaryAction
import com.netflix.hawkins.consumer.component.action.SecondaryAction
import com.netflix.hawkins.consumer.component.button.HawkinsButtonType
import com.netflix.mediaclient.ui.common.compose.ActionButton
import com.netflix.mediaclient.ui.common.compose.ActionButtonProperties
import com.netflix.mediaclient.ui.common.compose.overBottomSheetWidthThreshold

/** State for the primary and secondary actions of a bottom sheet. */
public data class BottomSheetActions(
    public val primaryAction: PrimaryAction? = null,
    public val primaryActionEnabled: Boolean = true,
    public val primaryActionInProgress: Boolean = false,
    public val primaryActionSuccess: Boolean = false,
    public val primaryActionActionAfterSuccess: (() -> Unit)? = null,
    public val secondaryAction: SecondaryAction? = null,
    public val secondaryActionEnabled: Boolean = true,
    public val secondaryActionInProgress: Boolean = false,
    public val secondaryActionSuccess: Boolean = false,
    public val secondaryActionActionAfterSuccess: (() -> Unit)? = null,
    public val secondaryActionVisible: Boolean = true,
)

/**
 * Emits two rows into the same box so they overlap: the lower one pins the secondary button to the
 * left half, and the upper one moves the primary button between the right half and the full width.
 */
@Composable
private fun WideMetricsRow(
    scope: BoxWithConstraintsScope,
    metrics: BottomSheetActions
) {
    /**
     * Goes from 1 to 0 over 300 ms when the secondary is hidden. With the primary at weight 1, the
     * primary's share of the width grows from 1/2 to the whole row; at weight 0.5 it is 1/1.5,
     * about two thirds.
     */
    val secondaryWeight by animateFloatAsState(
        targetValue = if (metrics.secondaryActionVisible) 1f else 0f,
        animationSpec = tween(durationMillis = 300),
        label = "secondaryWeight"
    )
    
    /**
     * Equals the lower row's 8 dp gap while both buttons show, so the primary's left edge lines up
     * with the right half.
     */
    val spacerWidth by animateDpAsState(
        targetValue = if (metrics.secondaryActionVisible) 8.dp else 0.dp,
        animationSpec = tween(durationMillis = 300),
        label = "spacerWidth"
    )

    // Secondary button in the left half
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        AnimatedSecondaryMetric(metrics = metrics, modifier = Modifier.weight(1f))
        Spacer(Modifier.weight(1f))
    }
    // Laid over the first row; the leading spacers make room for the secondary button while it is shown
    Row {
        // Compose rejects a zero weight, so these spacers are dropped once the animation reaches 0
        // or when there is no secondary action.
        if (metrics.secondaryAction != null && secondaryWeight > 0f) {
            Spacer(Modifier.weight(secondaryWeight))
            Spacer(Modifier.size(spacerWidth))
        }
        PrimaryMetricButton(
            metrics = metrics,
            modifier = Modifier.weight(1f)
        )
    }
}

@Composable
fun MetricsBar(
    metrics: BottomSheetActions,
    modifier: Modifier = Modifier
) {
    // Without a primary action the whole bar is omitted, secondary included.
    if (metrics.primaryAction != null) {
        BoxWithConstraints(modifier = modifier) {
            // Switches layout based on container width.
            if (overBottomSheetWidthThreshold()) {
                WideMetricsRow(this, metrics)
            } else {
                CompactMetrics(metrics)
            }
        }
    }
}

@Composable
private fun PrimaryMetricButton(
    metrics: BottomSheetActions,
    modifier: Modifier = Modifier
) {
    val primaryAction = metrics.primaryAction
    primaryAction?.let {
        // animateContentSize animates any change in the button's measured size instead of jumping
        // to it.
        ActionButton(
            text = it.label,
            onClick = it.onClick,
            buttonType = HawkinsButtonType.Primary,
            modifier = modifier.animateContentSize(),
            enabled = metrics.primaryActionEnabled,
            fullWidth = metrics.primaryActionInProgress,
            loading = metrics.primaryActionSuccess,
            properties = ActionButtonProperties(true, invisibleWhenShowingSuccess = true),
            label = "test_tag_socials_bottom_sheet_primary",
            onSuccess = metrics.primaryActionActionAfterSuccess
        )
    }
}

/**
 * CompactMetrics:
 * Used for narrow layouts. The primary button sits above the secondary one,
 * both filling the width.
 */
@Composable
private fun CompactMetrics(metrics: BottomSheetActions, modifier: Modifier = Modifier) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        PrimaryMetricButton(
            metrics = metrics,
            modifier = Modifier.fillMaxWidth()
        )

        // Sits under the primary with the 8 dp column spacing and keeps its height while hidden,
        // so the column does not shrink.
        StackedMetrics(
            metrics = metrics,
            modifier = Modifier
                .fillMaxWidth()
        )
    }
}

/**
 * Secondary button whose measured size is kept, so its space stays reserved
 * while the button is hidden.
 */
@Composable
private fun StackedMetrics(metrics: BottomSheetActions, modifier: Modifier = Modifier) {
    // Last size in pixels reported by MetricSizePolicy. It is zero until the first measurement, so
    // no space is reserved before the button has been laid out once.
    val capturedSize = remember { mutableStateOf(IntSize.Zero) }
    
    metrics.secondaryAction?.let { item ->
        Box(modifier = modifier) {
            // Space anchor sized like the last measured button, also while the button is invisible
            val density = Resources.getSystem().displayMetrics.density
            // Converts pixels to dp with the system display density; for example, 300 x 120 px at
            // density 3.0 gives a 100 x 40 dp spacer.
            val actualHeight = (capturedSize.value.height / density).dp
            val actualWidth = (capturedSize.value.width / density).dp
            
            // The spacer and the button overlap in the Box, so the Box takes the larger of the two
            // and keeps the last button size after the button leaves.
            Spacer(
                modifier = Modifier.size(
                    width = actualWidth,
                    height = actualHeight
                )
            )

            AnimatedVisibility(visible = metrics.secondaryActionVisible) {
                // Remembered inside AnimatedVisibility, so the policy is rebuilt each time the
                // button reappears, but every instance writes to the same capturedSize state held
                // outside.
                val measurePolicy = remember { MetricSizePolicy(capturedSize) }
                Layout(
                    content = {
                        ActionButton(
                            text = item.label,
                            onClick = item.onClick,
                            buttonType = HawkinsButtonType.Secondary,
                            modifier = Modifier.fillMaxSize(),
                            enabled = metrics.secondaryActionEnabled,
                            fullWidth = metrics.secondaryActionInProgress,
                            loading = metrics.secondaryActionSuccess,
                            properties = ActionButtonProperties(true, invisibleWhenShowingSuccess = true),
                            label = "test_tag_socials_bottom_sheet_secondary",
                            onSuccess = metrics.secondaryActionActionAfterSuccess
                        )
                    },
                    measurePolicy = measurePolicy
                )
            }
        }
    }
}

/**
 * Secondary button for wider layouts, fading out when it is hidden.
 */
@Composable
private fun AnimatedSecondaryMetric(
    metrics: BottomSheetActions,
    modifier: Modifier = Modifier
) {
    // Without a secondary action nothing is emitted, the weight passed in goes unused, and the
    // lower row holds only its spacer. The 100 ms fade ends well before the 300 ms widening of the
    // primary, so the primary grows into space that is already empty.
    metrics.secondaryAction?.let { item ->
        AnimatedVisibility(
            visible = metrics.secondaryActionVisible,
            modifier = modifier,
            exit = fadeOut(animationSpec = tween(durationMillis = 100))
        ) {
            ActionButton(
                text = item.label,
                onClick = item.onClick,
                buttonType = HawkinsButtonType.Secondary,
                modifier = Modifier.fillMaxSize(),
                enabled = metrics.secondaryActionEnabled,
                fullWidth = metrics.secondaryActionInProgress,
                loading = metrics.secondaryActionSuccess,
                properties = ActionButtonProperties(true, invisibleWhenShowingSuccess = true),
                label = "test_tag_socials_bottom_sheet_secondary",
                onSuccess = metrics.secondaryActionActionAfterSuccess
            )
        }
    }
}

/**
 * Stores a measured button size.
 */
fun setMetricSize(metricSize: MutableState<IntSize>, intSize: IntSize) {
    // Called during measurement. mutableStateOf compares values structurally by default, so
    // writing an unchanged size triggers no recomposition, while a new size makes StackedMetrics
    // recompose its spacer.
    metricSize.value = intSize
}
