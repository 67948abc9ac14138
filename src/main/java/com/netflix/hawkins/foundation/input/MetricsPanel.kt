/*
 * Lets callers set an input variant and input style for a subtree through two static composition
 * locals, then builds an input field from them. metricsPanel wraps the caller's container content
 * in a bordered box, with border width and corner radius from the current style and border color
 * chosen from enabled, error and interaction state. It passes that box, the slot lambdas and the
 * current style and variant to InputFieldLayout. Non-default style or variant values take effect
 * only when a Provide call wraps metricsPanel.
 */
package com.netflix.hawkins.foundation.input

import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layoutId
import com.netflix.hawkins.consumer.component.input.InputStyle
import com.netflix.hawkins.consumer.component.input.InputVariant
import com.netflix.hawkins.foundation.colors.InputColors

/**
 * The default argument equals the local's own fallback, so calling this without an argument
 * behaves the same as not wrapping the content at all.
 */
@Composable
fun ProvideInputVariant(
    inputVariant: InputVariant = InputVariant.Standard,
    content: @Composable () -> Unit
) {
    CompositionLocalProvider(LocalInputVariant provides inputVariant, content = content)
}

@Composable
fun ProvideInputStyle(
    inputStyle: InputStyle = InputStyle.Input,
    content: @Composable () -> Unit
) {
    CompositionLocalProvider(LocalInputStyle provides inputStyle, content = content)
}

@Composable
fun metricsPanel(
    interactionSource: InteractionSource,
    contentPadding: PaddingValues,
    colors: InputColors,
    singleLine: Boolean,
    textField: @Composable () -> Unit,
    label: @Composable ((Modifier) -> Unit)?,
    placeholder: @Composable (() -> Unit)?,
    leadingIcon: @Composable (() -> Unit)?,
    trailingIcon: @Composable (() -> Unit)?,
    prefix: @Composable (() -> Unit)?,
    suffix: @Composable (() -> Unit)?,
    supportingText: @Composable (() -> Unit)?,
    labelProgress: Float,
    containerContent: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    isError: Boolean = false
) {
    // Bordered box laid out as the "Container" slot, with the style's border width and corner radius
    val container: @Composable () -> Unit = {
        Box(
            modifier = Modifier
                .layoutId("Container")
                .border(
                    LocalInputStyle.current.borderWidth,
                    colors.borderColor(enabled, isError, interactionSource).value,
                    RoundedCornerShape(LocalInputStyle.current.cornerRadius)
                ),
            propagateMinConstraints = true
        ) {
            // Because propagateMinConstraints is true, this content gets the box's minimum
            // constraints, so it stretches to at least the size the layout gives the Container
            // slot.
            containerContent()
        }
    }
    // The arguments are positional, so their order must match InputFieldLayout's parameter order.
    InputFieldLayout(
        textField,
        placeholder,
        label,
        leadingIcon,
        trailingIcon,
        prefix,
        suffix,
        singleLine,
        labelProgress,
        container,
        supportingText,
        contentPadding,
        LocalInputStyle.current,
        LocalInputVariant.current,
        modifier
    )
}

/**
 * With static locals, a change to the provided value recomposes the whole provided subtree rather
 * than only the readers.
 */
private val LocalInputVariant = staticCompositionLocalOf { InputVariant.Standard }
private val LocalInputStyle = staticCompositionLocalOf { InputStyle.Input }
