/*
 * Builds the decoration for a filled text field: DecorationBox picks content padding from whether
 * a label is present and from the input size. It then provides the dimensions and size around
 * CommonDecorationBox, passing HawkinsTextFieldType.Hawkins and a container. The default container
 * is a private empty Box whose background is the container colour for the current enabled, error
 * and interaction state, drawn in the field's shape. Top-level getters expose the fixed height,
 * minimum touch target and zero padding.
 */
package com.netflix.hawkins.textfield.filled

import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.netflix.hawkins.consumer.component.input.InputDimensions
import com.netflix.hawkins.consumer.component.input.InputSize
import com.netflix.hawkins.textfield.common.CommonDecorationBox
import com.netflix.hawkins.textfield.common.HawkinsTextFieldColors
import com.netflix.hawkins.textfield.common.HawkinsTextFieldDefaults
import com.netflix.hawkins.textfield.common.HawkinsTextFieldType

private val TextFieldHeight: Dp = 56.dp
private val TextFieldMinTouchTarget: Dp = 48.dp
private val TextFieldZeroPadding: Dp = 0.dp

/**
 * Read-only getters return the private constants, so callers can read these sizes but cannot
 * reassign them.
 */
val textFieldMinSize: Dp get() = TextFieldMinTouchTarget
val textFieldDefaultHeight: Dp get() = TextFieldHeight
val textFieldZeroPadding: Dp get() = TextFieldZeroPadding

/**
 * Defaults may refer to earlier parameters, so contentPadding sees label, size and dimensions. The
 * default container captures the final colors and shape, so overriding either also changes the
 * default background.
 */
@Composable
fun HawkinsTextFieldDefaults.DecorationBox(
    value: String,
    innerTextField: @Composable () -> Unit,
    enabled: Boolean,
    singleLine: Boolean,
    visualTransformation: VisualTransformation,
    interactionSource: InteractionSource,
    size: InputSize,
    dimensions: InputDimensions,
    isError: Boolean = false,
    label: @Composable (() -> Unit)? = null,
    placeholder: @Composable (() -> Unit)? = null,
    leadingIcon: @Composable (() -> Unit)? = null,
    trailingIcon: @Composable (() -> Unit)? = null,
    prefix: @Composable (() -> Unit)? = null,
    suffix: @Composable (() -> Unit)? = null,
    supportingText: @Composable (() -> Unit)? = null,
    shape: Shape = this.shape,
    colors: HawkinsTextFieldColors = colors(),
    // With a label, the padding depends on the input size
    contentPadding: PaddingValues = if (label == null) {
        // Without a label, size and dimensions do not affect padding.
        contentPaddingWithoutLabel()
    } else {
        val horizontal = when (size) {
            InputSize.Small -> dimensions.smallHorizontalPadding
            InputSize.Standard -> dimensions.standardHorizontalPadding
        }
        val vertical = if (size == InputSize.Small) {
            dimensions.smallVerticalPadding
        } else {
            dimensions.standardVerticalPadding
        }
        // With a label and InputSize.Small, smallHorizontalPadding is passed for both horizontal
        // sides and smallVerticalPadding for both vertical sides. Standard uses the standard pair
        // the same way.
        contentPaddingWithLabel(horizontal, horizontal, vertical, vertical)
    },
    container: @Composable () -> Unit = {
        HawkinsTextFieldDefaults.Container(enabled, isError, interactionSource, colors, shape)
    }
) {
    // Dimensions are provided outermost and size inside it, and both wrap the whole
    // CommonDecorationBox call.
    ProvideInputDimensions(dimensions) {
        ProvideInputSize(size) {
            CommonDecorationBox(
                HawkinsTextFieldType.Hawkins,
                value,
                innerTextField,
                visualTransformation,
                label,
                placeholder,
                leadingIcon,
                trailingIcon,
                prefix,
                suffix,
                supportingText,
                singleLine,
                enabled,
                isError,
                interactionSource,
                contentPadding,
                colors,
                container
            )
        }
    }
}

@Composable
private fun HawkinsTextFieldDefaults.Container(
    enabled: Boolean,
    isError: Boolean,
    interactionSource: InteractionSource,
    colors: HawkinsTextFieldColors,
    shape: Shape = this.shape
) {
    // containerColor returns a State, and reading .value here lets a colour change for focus or
    // error redraw the container.
    Box(
        Modifier.background(
            colors.containerColor(enabled, isError, interactionSource).value,
            shape
        )
    )
}
