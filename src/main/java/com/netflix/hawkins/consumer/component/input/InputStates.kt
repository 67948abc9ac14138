package com.netflix.hawkins.consumer.component.input

import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import com.netflix.hawkins.consumer.component.icon.Icon
import com.netflix.hawkins.consumer.component.icon.HawkinsIconSize
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.hawkins.consumer.tokens.Theme
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.hawkins.consumer.tokens.compose.resolveColor
import com.netflix.hawkins.textfield.colors.HawkinsInputColors
import com.netflix.hawkins.textfield.colors.HawkinsInputDefaults

/** The status icon of a validation message, in the message's colour. */
@Composable
private fun ValidationIcon(
    icon: HawkinsIcon,
    enabled: Boolean,
    isError: Boolean,
    interactionSource: InteractionSource,
    colors: HawkinsInputColors,
    modifier: Modifier,
) {
    Icon(
        icon,
        null,
        modifier,
        HawkinsIconSize.Small,
        colors.supportingTextColor(enabled, isError, interactionSource).value,
    )
}

/** The validation of an input: a message, and its kind, which sets its colours and icon. */
sealed class ValidationState(val message: String) {
    class Default(message: String) : ValidationState(message)
    class Info(message: String) : ValidationState(message)
    class Error(message: String) : ValidationState(message)
    class Warning(message: String) : ValidationState(message)
    class Success(message: String) : ValidationState(message)

    @Composable
    fun StatusIcon(
        enabled: Boolean,
        isError: Boolean,
        interactionSource: InteractionSource,
        colors: HawkinsInputColors,
        modifier: Modifier = Modifier,
    ) {
        val icon = when (this) {
            is Default, is Info -> HawkinsIcon.Help
            is Error, is Warning -> HawkinsIcon.Report
            is Success -> HawkinsIcon.Success
        }
        ValidationIcon(icon, enabled, isError, interactionSource, colors, modifier)
    }
}

/** The validation of a text area: a hint, or an error. */
sealed class Validation {
    abstract val message: String

    data class Hint(override val message: String) : Validation()
    data class Error(override val message: String) : Validation()

    @Composable
    fun StatusIcon(
        enabled: Boolean,
        isError: Boolean,
        interactionSource: InteractionSource,
        colors: HawkinsInputColors,
        modifier: Modifier = Modifier,
    ) {
        val icon = if (this is Error) HawkinsIcon.Report else HawkinsIcon.Help
        ValidationIcon(icon, enabled, isError, interactionSource, colors, modifier)
    }
}

/** How many lines a text area shows: always [Always.lines], or from a minimum up to a maximum. */
sealed class InputLineLimits {
    data class Always(val lines: Int = 1) : InputLineLimits()
    data class MultiLine(val minLines: Int, val maxLines: Int?) : InputLineLimits()
}

/** How an input's label moves: resting in the field, rising into its border once used. */
enum class PromotionStrategy {
    Standard,
}

/** The spacing of an enabled input's supporting row: between lines, and around the status icon. */
enum class EnabledState(val contentSpacing: Dp, val iconVerticalPadding: Dp, val iconEndPadding: Dp) {
    Input(
        InputDimensions.Input.supportSpacing,
        InputDimensions.Input.iconVerticalPadding,
        InputDimensions.Input.iconEndPadding,
    ),
}

/**
 * A text area's colours for [theme]: the border and the support text follow [validation] (the
 * error colours for an error), the label the secondary foreground.
 */
fun textInputColors(theme: Theme, validation: Validation): HawkinsInputColors {
    fun color(token: Token.Color) = resolveColor(token, theme)
    val isError = validation is Validation.Error
    val border = color(if (isError) Token.Color.BorderError else Token.Color.BorderDefault)
    val support = color(if (isError) Token.Color.ForegroundError else Token.Color.Support)
    return HawkinsInputDefaults.colors(
        focusedTextColor = color(Token.Color.ForegroundPrimary),
        unfocusedTextColor = color(Token.Color.ForegroundPrimary),
        disabledTextColor = color(Token.Color.ForegroundInactive),
        errorTextColor = color(Token.Color.ForegroundPrimary),
        focusedContainerColor = color(Token.Color.ContainerBackground),
        unfocusedContainerColor = color(Token.Color.ContainerBackground),
        disabledContainerColor = color(Token.Color.ContainerBackground),
        errorContainerColor = color(Token.Color.ContainerBackground),
        cursorColor = color(Token.Color.ForegroundPrimary),
        errorCursorColor = color(Token.Color.ForegroundPrimary),
        focusedBorderColor = if (isError) border else color(Token.Color.BorderFocused),
        unfocusedBorderColor = border,
        disabledBorderColor = color(Token.Color.BorderDisabled),
        errorBorderColor = border,
        focusedLabelColor = color(Token.Color.ForegroundSecondary),
        unfocusedLabelColor = color(Token.Color.ForegroundSecondary),
        disabledLabelColor = color(Token.Color.ForegroundDisabled),
        errorLabelColor = color(Token.Color.ForegroundSecondary),
        focusedSupportingTextColor = support,
        unfocusedSupportingTextColor = support,
        disabledSupportingTextColor = color(Token.Color.ForegroundDisabled),
        errorSupportingTextColor = support,
        focusedPrefixColor = color(Token.Color.ForegroundPrimary),
        unfocusedPrefixColor = color(Token.Color.ForegroundPrimary),
        disabledPrefixColor = color(Token.Color.ForegroundInactive),
        errorPrefixColor = color(Token.Color.ForegroundPrimary),
        focusedSuffixColor = color(Token.Color.ForegroundPrimary),
        unfocusedSuffixColor = color(Token.Color.ForegroundPrimary),
        disabledSuffixColor = color(Token.Color.ForegroundInactive),
        errorSuffixColor = color(Token.Color.ForegroundPrimary),
    )
}
