/*
 * Builds a themed text input composable by assembling a label, an optional trailing icon, an
 * optional supporting row and line limits, then handing them all to BaseTextField. Colors come
 * from the theme and the validation state. An animated value from 0 to 1, driven by focus or
 * non-blank text, blends the label between its resting and raised typography. The supporting row
 * can hold support text, a validation message with an optional status icon, and a character
 * counter.
 */
package com.netflix.hawkins.consumer.component.input

import android.annotation.SuppressLint
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.lerp
import androidx.compose.ui.unit.dp
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.hawkins.consumer.tokens.Theme
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.hawkins.consumer.tokens.compose.LocalTheme
import com.netflix.hawkins.consumer.tokens.compose.toTextStyle
import com.netflix.hawkins.textfield.base.BaseTextField

/**
 * Hawkins text input component
 */
@SuppressLint("ComposableLambdaParameterNaming")
@Composable
fun HawkinsTextInput(
    label: String,
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    supportSet: InputLineLimits = InputLineLimits.Always(),
    supportText: String? = null,
    validation: Validation = Validation.Hint(""),
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    theme: Theme = LocalTheme.current,
    maxCharacters: Int? = null
) {
    // Only the Error variant counts as an error; this flag feeds the color lookups and
    // BaseTextField's error state.
    val isError = validation is Validation.Error
    val colors = textInputColors(theme, validation)
    // A null result means no counter is drawn; the counter also needs the input to be enabled.
    val counterText = characterCounterText(value, maxCharacters)
    val dimensions = InputDimensions.InputTextArea
    // This value is used only as the blend fraction for the label style, so the label moves
    // smoothly between its two styles instead of jumping.
    val containerAlpha by animateFloatAsState(
        targetValue = if (interactionSource.collectIsFocusedAsState().value || value.isNotBlank()) 1f else 0f, // 1 while focused or holding text, 0 otherwise
        label = "",
    )

    // Shown in place of editing affordances while the input is disabled
    val trailingIcon: (@Composable () -> Unit)? = if (!enabled) {
        {
            // The icon is decorative (null contentDescription) and is tinted with the
            // supporting-text color so it follows the disabled color.
            Box {
                Icon(
                    painter = painterResource(HawkinsIcon.Disabled.standardRes()),
                    contentDescription = null,
                    tint = colors.supportingTextColor(enabled, isError, interactionSource).value
                )
            }
        }
    } else {
        // Enabled inputs get no trailing slot at all, not an empty one.
        null
    }

    // Because && binds tighter than ||, support text alone opens this slot even while disabled,
    // but a message or counter opens it only when enabled. For example, a disabled input with
    // supportText "x" and a message shows just "x".
    val supportingText: (@Composable () -> Unit)? =
        if (enabled && (validation.message.isNotBlank() || maxCharacters != null) || supportText != null) {
            {
                // The text column takes the leftover width through weight 1f, and SpaceBetween
                // pushes the counter to the end edge.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Column(
                        modifier = Modifier.weight(1f),
                        verticalArrangement = Arrangement.spacedBy(dimensions.supportSpacing)
                    ) {
                        // Support text uses fixed tokens rather than the validation colors, so it
                        // does not turn red on error.
                        if (supportText != null) {
                            HawkinsText(
                                supportText,
                                color = Token.Colors.Support,
                                style = Token.Typography.Support
                            )
                        }
                        // The default Validation.Hint("") has a blank message, so by default this
                        // line is skipped.
                        if (validation.message.isNotBlank() && enabled) {
                            Row {
                                // Hints show plain text, and every other validation variant adds a
                                // 16dp status icon padded away from the message.
                                if (validation !is Validation.Hint) {
                                    validation.StatusIcon(
                                        enabled,
                                        isError,
                                        interactionSource,
                                        colors,
                                        Modifier
                                            .padding(vertical = dimensions.iconVerticalPadding)
                                            .padding(end = dimensions.iconEndPadding)
                                            .size(16.dp)
                                    )
                                }
                                // This is the same color lookup used for the disabled icon, so the
                                // message follows the error and focus colors.
                                HawkinsText(
                                    validation.message,
                                    colors.supportingTextColor(enabled, isError, interactionSource).value,
                                    style = Token.Typography.Support
                                )
                            }
                        }
                    }
                    // Width at IntrinsicSize.Max sizes the counter to its unwrapped text, so the
                    // weighted column gives up space rather than the counter wrapping. Top
                    // alignment keeps it level with the first support line.
                    if (counterText != null && enabled) {
                        HawkinsText(
                            counterText,
                            colors.labelColor(enabled, isError, interactionSource).value,
                            Modifier
                                .align(Alignment.Top)
                                .width(IntrinsicSize.Max),
                            Token.Typography.Support
                        )
                    }
                }
            }
        } else {
            // No supporting slot is passed, so BaseTextField reserves no space for it.
            null
        }

    val textStyle = Token.Typography.Input.toTextStyle()
    // Single-line mode only when the line count is exactly 1. A null maxLines under
    // InputLineLimits.MultiLine stays multi-line.
    val singleLine = when (supportSet) {
        is InputLineLimits.Always -> supportSet.lines == 1
        is InputLineLimits.MultiLine -> supportSet.maxLines == 1
    }
    // Trace: for a MultiLine with minLines 2 and maxLines null, singleLine is false, minLines is 2
    // and maxLines is Int.MAX_VALUE.
    val minLines = when (supportSet) {
        is InputLineLimits.Always -> supportSet.lines
        is InputLineLimits.MultiLine -> supportSet.minLines
    }
    // InputLineLimits.Always pins minLines and maxLines to the same count, so the height stays fixed.
    // InputLineLimits.MultiLine with a null maxLines grows without limit through Int.MAX_VALUE.
    val maxLines = when (supportSet) {
        is InputLineLimits.Always -> supportSet.lines
        is InputLineLimits.MultiLine -> supportSet.maxLines ?: Int.MAX_VALUE
    }
    // Keyed on onValueChange, the wrapper keeps the same identity across recompositions until the
    // caller passes a new callback.
    val onChange = remember(onValueChange) { { text: String -> onValueChange(text) } }

    // The label lambda reads containerAlpha, so at 0.5 the label style sits halfway between Label
    // and LabelRaised. The same interactionSource given here also drives the focus test that sets
    // that fraction.
    BaseTextField(
        value = value,
        onValueChange = onChange,
        variant = InputVariant.Standard,
        dimensions = dimensions,
        modifier = modifier,
        enabled = enabled,
        textStyle = textStyle,
        label = {
            val style = lerp(
                Token.Typography.Label.toTextStyle(),
                Token.Typography.LabelRaised.toTextStyle(),
                containerAlpha
            )
            Text(
                text = label,
                modifier = Modifier.fillMaxWidth(),
                color = colors.labelColor(enabled, isError, interactionSource).value,
                style = style
            )
        },
        trailingIcon = trailingIcon,
        prefix = null,
        suffix = null,
        supportingText = supportingText,
        isError = isError,
        visualTransformation = visualTransformation,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = singleLine,
        maxLines = maxLines,
        minLines = minLines,
        interactionSource = interactionSource,
        colors = colors,
    )
}
