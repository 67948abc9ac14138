/*
 * Holds an input's colours as groups of four (focused, unfocused, disabled, error) for each part:
 * text, container, border, label, supporting text, prefix and suffix, plus two cursor colours.
 * HawkinsInputDefaults.colors builds an instance from 30 flat arguments by packing each run of
 * four into one StateColors. From there, toTextFieldColors hands every group to Material, which
 * picks the state itself, while textColor, labelColor and the other getters pick the colour for
 * one state here. Icons have no colours of their own: both leading and trailing icons reuse the
 * text group.
 */
package com.netflix.hawkins.textfield.colors

import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.graphics.Color

/** The colours of an input in each of its states: focused, unfocused, disabled and in error. */
class HawkinsInputColors(
    private val text: StateColors,
    private val container: StateColors,
    private val cursorColor: Color,
    private val errorCursorColor: Color,
    private val border: StateColors,
    private val label: StateColors,
    private val supportingText: StateColors,
    private val prefix: StateColors,
    private val suffix: StateColors,
) {
    /**
     * The constructor order is focused, unfocused, disabled, error, and
     * HawkinsInputDefaults.colors passes its arguments in that same order, so swapping two
     * parameters here would silently swap the colours of two states.
     */
    class StateColors(val focused: Color, val unfocused: Color, val disabled: Color, val error: Color)

    /**
     * Picks one colour of the group by priority: disabled, then error, then focused, then
     * unfocused. For example, a disabled field that is also in error shows disabled, and an
     * enabled field in error shows error whether or not it has focus.
     */
    @Composable
    private fun StateColors.current(enabled: Boolean, isError: Boolean, interactionSource: InteractionSource): State<Color> {
        /**
         * Focus is observed as State, so when the interaction source reports focus gained or lost,
         * the caller recomposes and the pick is made again.
         */
        val focused by interactionSource.collectIsFocusedAsState()
        /**
         * Returns the same State object across recompositions and only updates its value to the
         * newest pick, so readers of the State see the change without getting a new object.
         */
        return rememberUpdatedState(
            when {
                !enabled -> disabled
                isError -> error
                // The local Boolean named focused hides the property of the same name, so
                // this.focused is needed to get the Color of the group.
                focused -> this.focused
                else -> unfocused
            },
        )
    }

    /**
     * The colour of the typed text for the given state, chosen by the priority in current.
     */
    @Composable
    fun textColor(enabled: Boolean, isError: Boolean, interactionSource: InteractionSource): State<Color> =
        text.current(enabled, isError, interactionSource)

    /** Icons beside the text take the text's colours. */
    @Composable
    fun leadingIconColor(enabled: Boolean, isError: Boolean, interactionSource: InteractionSource): State<Color> =
        text.current(enabled, isError, interactionSource)

    /**
     * The label's colour for the given state, chosen by the same priority as the text.
     */
    @Composable
    fun labelColor(enabled: Boolean, isError: Boolean, interactionSource: InteractionSource): State<Color> =
        label.current(enabled, isError, interactionSource)

    /**
     * The colour of the supporting text under the field, chosen by the same priority as the text.
     */
    @Composable
    fun supportingTextColor(enabled: Boolean, isError: Boolean, interactionSource: InteractionSource): State<Color> =
        supportingText.current(enabled, isError, interactionSource)

    /** These colours as Material's text-field colours. */
    @Composable
    fun toTextFieldColors(): TextFieldColors = OutlinedTextFieldDefaults.colors(
        focusedTextColor = text.focused,
        unfocusedTextColor = text.unfocused,
        disabledTextColor = text.disabled,
        errorTextColor = text.error,
        focusedContainerColor = container.focused,
        unfocusedContainerColor = container.unfocused,
        disabledContainerColor = container.disabled,
        errorContainerColor = container.error,
        cursorColor = cursorColor,
        errorCursorColor = errorCursorColor,
        focusedBorderColor = border.focused,
        unfocusedBorderColor = border.unfocused,
        disabledBorderColor = border.disabled,
        errorBorderColor = border.error,
        focusedLeadingIconColor = text.focused,
        unfocusedLeadingIconColor = text.unfocused,
        disabledLeadingIconColor = text.disabled,
        errorLeadingIconColor = text.error,
        focusedTrailingIconColor = text.focused,
        unfocusedTrailingIconColor = text.unfocused,
        disabledTrailingIconColor = text.disabled,
        errorTrailingIconColor = text.error,
        focusedLabelColor = label.focused,
        unfocusedLabelColor = label.unfocused,
        disabledLabelColor = label.disabled,
        errorLabelColor = label.error,
        focusedSupportingTextColor = supportingText.focused,
        unfocusedSupportingTextColor = supportingText.unfocused,
        disabledSupportingTextColor = supportingText.disabled,
        errorSupportingTextColor = supportingText.error,
        focusedPrefixColor = prefix.focused,
        unfocusedPrefixColor = prefix.unfocused,
        disabledPrefixColor = prefix.disabled,
        errorPrefixColor = prefix.error,
        focusedSuffixColor = suffix.focused,
        unfocusedSuffixColor = suffix.unfocused,
        disabledSuffixColor = suffix.disabled,
        errorSuffixColor = suffix.error,
    )
}

/**
 * There are no icon arguments, because toTextFieldColors gives the icons the text group; every
 * other part takes exactly four colours here.
 */
object HawkinsInputDefaults {
    /** An input's colours, named as Material names those of its outlined text field. */
    fun colors(
        focusedTextColor: Color,
        unfocusedTextColor: Color,
        disabledTextColor: Color,
        errorTextColor: Color,
        focusedContainerColor: Color,
        unfocusedContainerColor: Color,
        disabledContainerColor: Color,
        errorContainerColor: Color,
        cursorColor: Color,
        errorCursorColor: Color,
        focusedBorderColor: Color,
        unfocusedBorderColor: Color,
        disabledBorderColor: Color,
        errorBorderColor: Color,
        focusedLabelColor: Color,
        unfocusedLabelColor: Color,
        disabledLabelColor: Color,
        errorLabelColor: Color,
        focusedSupportingTextColor: Color,
        unfocusedSupportingTextColor: Color,
        disabledSupportingTextColor: Color,
        errorSupportingTextColor: Color,
        focusedPrefixColor: Color,
        unfocusedPrefixColor: Color,
        disabledPrefixColor: Color,
        errorPrefixColor: Color,
        focusedSuffixColor: Color,
        unfocusedSuffixColor: Color,
        disabledSuffixColor: Color,
        errorSuffixColor: Color,
    ): HawkinsInputColors = HawkinsInputColors(
        text = HawkinsInputColors.StateColors(focusedTextColor, unfocusedTextColor, disabledTextColor, errorTextColor),
        container = HawkinsInputColors.StateColors(focusedContainerColor, unfocusedContainerColor, disabledContainerColor, errorContainerColor),
        cursorColor = cursorColor,
        errorCursorColor = errorCursorColor,
        border = HawkinsInputColors.StateColors(focusedBorderColor, unfocusedBorderColor, disabledBorderColor, errorBorderColor),
        label = HawkinsInputColors.StateColors(focusedLabelColor, unfocusedLabelColor, disabledLabelColor, errorLabelColor),
        supportingText = HawkinsInputColors.StateColors(
            focusedSupportingTextColor, unfocusedSupportingTextColor, disabledSupportingTextColor, errorSupportingTextColor,
        ),
        prefix = HawkinsInputColors.StateColors(focusedPrefixColor, unfocusedPrefixColor, disabledPrefixColor, errorPrefixColor),
        suffix = HawkinsInputColors.StateColors(focusedSuffixColor, unfocusedSuffixColor, disabledSuffixColor, errorSuffixColor),
    )
}
