/*
 * Holds the dimensions for each input variant. Each value is read from a dimension token and
 * turned into Dp when the enum class is initialized. The named getters expose some of the
 * positional fields. For example, Input's token5 comes from InputSpaceHorizontal and is read back
 * as standardHorizontalPadding. Entries that leave out the last three arguments get 0.dp for them.
 */
package com.netflix.hawkins.consumer.component.input

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.netflix.hawkins.consumer.tokens.Token

// Dimension tokens per input variant: corner radius, border width, space between icon and text,
// space between validation icon and message, horizontal space, validation icon's vertical space,
// space above the validation row, vertical space, vertical space when filled, then the small
// size's horizontal, filled vertical and vertical space; the last three default to 0.dp when not
// given.
enum class InputDimensions(
    val token1: Dp,
    val token2: Dp,
    val token3: Dp,
    val token4: Dp,
    val token5: Dp,
    val token6: Dp,
    val token7: Dp,
    val token8: Dp,
    val token9: Dp,
    val token10 : Dp = 0.dp,
    val token11 : Dp = 0.dp,
    val token12 : Dp = 0.dp,
) {
    /**
     * Input fills token3 from the icon-text spacing token. The other two entries use their
     * accessory-text tokens there instead.
     */
    Input(
        token1 = Token.Dimension.InputBorderRadius.value().dp,
        token2 = Token.Dimension.InputBorderWidth.value().dp,
        token3 = Token.Dimension.InputSpaceBetweenIconText.value().dp,
        token4 = Token.Dimension.InputSpaceBetweenValidationIconMessage.value().dp,
        token5 = Token.Dimension.InputSpaceHorizontal.value().dp,
        token6 = Token.Dimension.InputSpaceValidationIconVertical.value().dp,
        token7 = Token.Dimension.InputSpaceValidationTop.value().dp,
        token8 = Token.Dimension.InputSpaceVertical.value().dp,
        token9 = Token.Dimension.InputSpaceVerticalFilled.value().dp,
        token10 = Token.Dimension.InputSpaceHorizontalSmall.value().dp,
        token11 = Token.Dimension.InputSpaceVerticalFilledSmall.value().dp,
        token12 = Token.Dimension.InputSpaceVerticalSmall.value().dp,
    ),
    /**
     * Phone number passes all twelve values, so its small paddings come from its own tokens rather
     * than the 0.dp defaults.
     */
    InputPhoneNumber(
        token1 = Token.Dimension.InputPhoneNumberBorderRadius.value().dp,
        token2 = Token.Dimension.InputPhoneNumberBorderWidth.value().dp,
        token3 = Token.Dimension.InputPhoneNumberSpaceBetweenAccessoryText.value().dp,
        token4 = Token.Dimension.InputPhoneNumberSpaceBetweenValidationIconMessage.value().dp,
        token5 = Token.Dimension.InputPhoneNumberSpaceHorizontal.value().dp,
        token6 = Token.Dimension.InputPhoneNumberSpaceValidationIconVertical.value().dp,
        token7 = Token.Dimension.InputPhoneNumberSpaceValidationTop.value().dp,
        token8 = Token.Dimension.InputPhoneNumberSpaceVertical.value().dp,
        token9 = Token.Dimension.InputPhoneNumberSpaceVerticalFilled.value().dp,
        token10 = Token.Dimension.InputPhoneNumberSpaceHorizontalSmall.value().dp,
        token11 = Token.Dimension.InputPhoneNumberSpaceVerticalFilledSmall.value().dp,
        token12 = Token.Dimension.InputPhoneNumberSpaceVerticalSmall.value().dp
    ),
    /**
     * Text area passes only nine values, so token10 to token12 default to 0.dp. As a result
     * smallHorizontalPadding and smallVerticalPadding both return 0.dp for this entry.
     */
    InputTextArea(
        token1 = Token.Dimension.InputTextAreaBorderRadius.value().dp,
        token2 = Token.Dimension.InputTextAreaBorderWidth.value().dp,
        token3 = Token.Dimension.InputTextAreaSpaceBetweenAccessoryText.value().dp,
        token4 = Token.Dimension.InputTextAreaSpaceBetweenValidationIconMessage.value().dp,
        token5 = Token.Dimension.InputTextAreaSpaceHorizontal.value().dp,
        token6 = Token.Dimension.InputTextAreaSpaceValidationIconVertical.value().dp,
        token7 = Token.Dimension.InputTextAreaSpaceValidationTop.value().dp,
        token8 = Token.Dimension.InputTextAreaSpaceVertical.value().dp,
        token9 = Token.Dimension.InputTextAreaSpaceVerticalFilled.value().dp
    ),
/**
 * This semicolon ends the entry list, and Kotlin requires it because the enum body declares
 * members after it.
 */
;

    /**
     * These getters alias positional fields. iconEndPadding reads token4, the space between the
     * validation icon and its message, while token1, token2, token3, token9 and token11 have no
     * alias here.
     */
    val iconEndPadding: Dp get() = token4
    val standardHorizontalPadding: Dp get() = token5
    val iconVerticalPadding: Dp get() = token6
    val supportSpacing: Dp get() = token7
    val standardVerticalPadding: Dp get() = token8
    val smallHorizontalPadding: Dp get() = token10
    /**
     * Reads token12, the plain small vertical space, not token11, the filled small value.
     */
    val smallVerticalPadding: Dp get() = token12
}
