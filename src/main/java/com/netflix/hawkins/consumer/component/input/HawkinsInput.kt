/*
 * Renders a single-line outlined text input styled from the Hawkins theme tokens, on top of
 * HawkinsOutlinedTextField. Input gets its colors from hawkinsInputColors, which picks border and
 * supporting-text tokens from the ValidationState, and its optional counter string from
 * characterCounterText. It also builds optional leading, trailing and supporting slots before
 * handing everything to the outlined field. One MutableInteractionSource is passed both to the
 * field and to every color lookup, so focus-dependent tints and the label animation follow the
 * field's real focus. The error flag is kept in state remembered per error/non-error validation
 * and is read by the slots and the field.
 */
package com.netflix.hawkins.consumer.component.input

import android.annotation.SuppressLint
import android.icu.text.MessageFormat
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.lerp
import androidx.compose.ui.unit.dp
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.hawkins.consumer.tokens.Theme
import com.netflix.hawkins.consumer.tokens.Token.Color as ColorToken
import com.netflix.hawkins.consumer.tokens.Token.Typography as TypographyToken
import com.netflix.hawkins.consumer.tokens.compose.LocalTheme as LocalHawkinsTheme
import com.netflix.hawkins.consumer.tokens.compose.resolveColor as colorFor
import com.netflix.hawkins.consumer.tokens.compose.resolveColor as currentColorFor
import com.netflix.hawkins.consumer.tokens.compose.toTextStyle
import com.netflix.hawkins.textfield.colors.HawkinsInputColors
import com.netflix.hawkins.textfield.colors.HawkinsInputDefaults
import com.netflix.hawkins.textfield.outlined.HawkinsOutlinedTextField
import com.netflix.nfgsdk.R

/**
 * Builds each slot lambda up front and passes a null slot when there is nothing to draw, so the
 * field reserves no space for it. Because of operator precedence, the supporting area exists when
 * the input is enabled and has either a non-blank validation message or any maxCharacters value,
 * or whenever helperText is non-null, even while disabled.
 */
@SuppressLint("ComposableLambdaParameterNaming")
@Composable
fun Input(
    label: String,
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    leadingIcon: HawkinsIcon? = null,
    trailingContent: (@Composable () -> Unit)? = null,
    validation: ValidationState = ValidationState.Default(""),
    helperText: String? = null,
    promotionStrategy: PromotionStrategy = PromotionStrategy.Standard,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    theme: Theme = LocalHawkinsTheme.current,
    maxCharacters: Int? = null,
) {
    // Remembered with the error flag as key, so it follows the current validation.
    val isErrorState = remember(validation is ValidationState.Error) { mutableStateOf(validation is ValidationState.Error) }
    // Recomputed on every recomposition from the current theme and validation, so a new validation
    // state recolors the border and messages straight away.
    val colors: HawkinsInputColors = hawkinsInputColors(theme, validation)
    // Null unless maxCharacters is positive, which hides the counter below.
    val counterText = characterCounterText(value, maxCharacters)
    // Spacing between supporting lines and the status icon paddings below are read from this state
    // object, which is also passed to the field.
    val state: EnabledState = EnabledState.Input
    // Collected from the same source given to the field, so it turns true only while the field
    // itself is focused.
    val isFocused = interactionSource.collectIsFocusedAsState()
    // Label moves from its resting to its floating style once focused or filled.
    val labelProgress = animateFloatAsState(
        targetValue = if (!isFocused.value && value.isBlank()) 0F else 1F,
        label = "",
    )

    // This section wraps the input field with relevant text and or counters.
    val supportingText: (@Composable () -> Unit)? =
        if (enabled && (validation.message.isNotBlank() || maxCharacters != null) || helperText != null) {
            {
                // The message column takes all width left over through weight(1F). The counter
                // sits at the end, sized to its intrinsic width, so long messages wrap instead of
                // pushing the counter out.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top,
                ) {
                    Column(
                        modifier = Modifier.weight(1F),
                        verticalArrangement = Arrangement.spacedBy(state.contentSpacing),
                        horizontalAlignment = Alignment.Start,
                    ) {
                        // Not gated on enabled, so helper text stays visible on a disabled input.
                        if (helperText != null) {
                            HawkinsText(
                                helperText,
                                color = ColorToken.ForegroundSubtle,
                                style = TypographyToken.Caption,
                            )
                        }
                        // Validation messages are shown only while enabled. The default
                        // Default("") message is blank, so nothing is drawn for it.
                        if (validation.message.isNotBlank() && enabled) {
                            Row(
                                horizontalArrangement = Arrangement.Start,
                                verticalAlignment = Alignment.CenterVertically,
                            ) {
                                // Default is the one state without a status icon. The other states
                                // draw their own icon at 16dp in the message's color scheme.
                                if (validation !is ValidationState.Default) {
                                    validation.StatusIcon(
                                        enabled,
                                        isErrorState.value,
                                        interactionSource,
                                        colors,
                                        Modifier
                                            .padding(vertical = state.iconVerticalPadding)
                                            .padding(end = state.iconEndPadding)
                                            .size(16.dp),
                                    )
                                }
                                // Color comes from supportingTextColor, which hawkinsInputColors
                                // set per validation, for example the error foreground for Error.
                                HawkinsText(
                                    validation.message,
                                    colors.supportingTextColor(enabled, isErrorState.value, interactionSource).value,
                                    style = TypographyToken.Caption,
                                )
                            }
                        }
                    }
                    // Example: value "abc" with maxCharacters 10 formats the resource pattern with
                    // counter 3 and max 10. It is shown only while enabled.
                    if (counterText != null && enabled) {
                        HawkinsText(
                            counterText,
                            colors.textColor(enabled, isErrorState.value, interactionSource).value,
                            Modifier
                                .align(Alignment.CenterVertically)
                                .width(IntrinsicSize.Max),
                            TypographyToken.Caption,
                        )
                    }
                }
            }
        } else {
            null
        }

    // Read once here and forwarded to the field, which picks its error colors from it.
    val isError = isErrorState.value
    val textStyle = TypographyToken.InputText.toTextStyle()

    // The tint uses the same resting test as the label animation: unfocused with a blank value
    // takes textColor, while focused or filled takes leadingIconColor.
    val leadingIconContent: (@Composable () -> Unit)? = if (leadingIcon == null) {
        null
    } else {
        {
            val painter = painterResource(leadingIcon.standardRes())
            val tint = if (!isFocused.value && value.isBlank()) {
                colors.textColor(enabled, isErrorState.value, interactionSource).value
            } else {
                colors.leadingIconColor(enabled, isErrorState.value, interactionSource).value
            }
            Icon(painter, null, tint = tint)
        }
    }

    // Disabled takes priority. A lock icon replaces any caller-supplied trailingContent, tinted
    // with the supporting-text color for the disabled state.
    val trailingIconContent: (@Composable () -> Unit)? = if (!enabled) {
        {
            Icon(
                painterResource(HawkinsIcon.Lock.smallRes()),
                null,
                tint = colors.supportingTextColor(enabled, isErrorState.value, interactionSource).value,
            )
        }
    } else if (trailingContent != null) {
        {
            // The error flag is passed as false here, so caller trailing content is tinted as if
            // not in error even when validation is Error.
            CompositionLocalProvider(
                LocalContentColor provides colors.textColor(enabled, false, interactionSource).value,
            ) {
                trailingContent()
            }
        }
    } else {
        null
    }

    // The label style is interpolated between LabelExpanded at progress 0 (resting) and
    // LabelCollapsed at progress 1 (focused or filled), and passes through intermediate sizes
    // while the animation runs. Single line is forced through singleLine, maxLines and minLines
    // all set to 1.
    HawkinsOutlinedTextField(
        value,
        { text -> onValueChange(text) },
        promotionStrategy,
        state,
        modifier,
        enabled,
        textStyle = textStyle,
        label = {
            val labelStyle = lerp(
                TypographyToken.LabelExpanded.toTextStyle(),
                TypographyToken.LabelCollapsed.toTextStyle(),
                labelProgress.value,
            )
            Text(
                label,
                Modifier.fillMaxWidth(),
                color = colors.textColor(enabled, isErrorState.value, interactionSource).value,
                style = labelStyle,
            )
        },
        leadingIcon = leadingIconContent,
        trailingIcon = trailingIconContent,
        prefix = null,
        suffix = null,
        supportingText = supportingText,
        isError = isError,
        visualTransformation = visualTransformation,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = true,
        maxLines = 1,
        minLines = 1,
        interactionSource = interactionSource,
        colors = colors,
    )
}

/**
 * Maps the validation variant to border and supporting-text color tokens and fills every other
 * color slot with fixed tokens from the given theme. Info shares the default border but gets the
 * info foreground for its message. Error, Warning and Success each get their own border and
 * foreground. The error colors equal the chosen validation colors, so the field's isError flag
 * does not change border or message color beyond what validation already picked.
 */
@Composable
fun hawkinsInputColors(theme: Theme, validation: ValidationState): HawkinsInputColors {
    // Used only to decide whether focus swaps the border to the focused token.
    val isDefault = validation is ValidationState.Default
    val borderColor = colorFor(
        when (validation) {
            is ValidationState.Default -> ColorToken.BorderDefault
            is ValidationState.Info -> ColorToken.BorderDefault
            is ValidationState.Error -> ColorToken.BorderError
            is ValidationState.Warning -> ColorToken.BorderWarning
            is ValidationState.Success -> ColorToken.BorderSuccess
        },
        theme,
    )
    // Applied to the focused, unfocused and error supporting text alike, so only enabled/disabled
    // changes the message color.
    val supportingTextColor = colorFor(
        when (validation) {
            is ValidationState.Default -> ColorToken.ForegroundSecondary
            is ValidationState.Info -> ColorToken.ForegroundInfo
            is ValidationState.Error -> ColorToken.ForegroundError
            is ValidationState.Warning -> ColorToken.ForegroundWarning
            is ValidationState.Success -> ColorToken.ForegroundSuccess
        },
        theme,
    )
    // Resolved without passing theme, so it uses resolveColor's default theme argument rather than
    // the theme parameter.
    val disabledSupportingTextColor = currentColorFor(ColorToken.ForegroundDisabled)
    // The default state highlights the border while focused; the others keep their own border.
    val focusedBorderColor = if (isDefault) colorFor(ColorToken.BorderFocused, theme) else borderColor
    // Label colors are fixed to the secondary foreground in every enabled state, but Input's own
    // label Text sets its color from textColor explicitly.
    return HawkinsInputDefaults.colors(
        focusedTextColor = colorFor(ColorToken.ForegroundPrimary, theme),
        unfocusedTextColor = colorFor(ColorToken.ForegroundPrimary, theme),
        disabledTextColor = colorFor(ColorToken.ForegroundInactive, theme),
        errorTextColor = colorFor(ColorToken.ForegroundPrimary, theme),
        focusedContainerColor = colorFor(ColorToken.ContainerBackground, theme),
        unfocusedContainerColor = colorFor(ColorToken.ContainerBackground, theme),
        disabledContainerColor = colorFor(ColorToken.ContainerBackground, theme),
        errorContainerColor = colorFor(ColorToken.ContainerBackground, theme),
        cursorColor = colorFor(ColorToken.ForegroundPrimary, theme),
        errorCursorColor = colorFor(ColorToken.ForegroundPrimary, theme),
        focusedBorderColor = focusedBorderColor,
        unfocusedBorderColor = borderColor,
        disabledBorderColor = colorFor(ColorToken.BorderDisabled, theme),
        errorBorderColor = borderColor,
        focusedLabelColor = colorFor(ColorToken.ForegroundSecondary, theme),
        unfocusedLabelColor = colorFor(ColorToken.ForegroundSecondary, theme),
        disabledLabelColor = colorFor(ColorToken.ForegroundDisabled, theme),
        errorLabelColor = colorFor(ColorToken.ForegroundSecondary, theme),
        focusedSupportingTextColor = supportingTextColor,
        unfocusedSupportingTextColor = supportingTextColor,
        disabledSupportingTextColor = disabledSupportingTextColor,
        errorSupportingTextColor = supportingTextColor,
        focusedPrefixColor = colorFor(ColorToken.ForegroundPrimary, theme),
        unfocusedPrefixColor = colorFor(ColorToken.ForegroundPrimary, theme),
        disabledPrefixColor = colorFor(ColorToken.ForegroundInactive, theme),
        errorPrefixColor = colorFor(ColorToken.ForegroundPrimary, theme),
        focusedSuffixColor = colorFor(ColorToken.ForegroundPrimary, theme),
        unfocusedSuffixColor = colorFor(ColorToken.ForegroundPrimary, theme),
        disabledSuffixColor = colorFor(ColorToken.ForegroundInactive, theme),
        errorSuffixColor = colorFor(ColorToken.ForegroundPrimary, theme),
    )
}

/**
 * Representing a counter helper label text
 *
 * @param text String to count.
 * @param maxCharacters The maximum number of characters allowed.
 * If the maximum count is null or <= 0, there is no maximum.
 *
 * @return The counter helper label, or null when there is no maximum.
 */
@Composable
fun characterCounterText(
    text: String,
    maxCharacters: Int?,
): String? {
    // A null, zero or negative maximum returns null. For example maxCharacters 0 gives no counter.
    // A value longer than the maximum is not clamped: "hello world" with max 5 yields counter 11
    // and max 5.
    return if (maxCharacters != null && maxCharacters > 0) {
        // Uses ICU named arguments, so the string resource pattern has to refer to the keys
        // counter and max.
        MessageFormat.format(
            stringResource(R.string.input_character_counter_with_max),
            mapOf(
                "counter" to text.length,
                "max" to maxCharacters,
            ),
        )
    } else {
        null
    }
}
