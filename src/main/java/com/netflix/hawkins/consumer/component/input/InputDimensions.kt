package com.netflix.hawkins.consumer.component.input

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.netflix.hawkins.consumer.tokens.Token

// Dimension tokens per input variant; the last three default to 0.dp when not given.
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
     * Enum entries are built once when the class initializes, so each token's value() is read a
     * single time and then fixed for the process lifetime.
     */
    Input(
        token1 = Token.Dimension.InputToken1.value().dp,
        token2 = Token.Dimension.InputToken2.value().dp,
        token3 = Token.Dimension.InputToken3.value().dp,
        token4 = Token.Dimension.InputToken4.value().dp,
        token5 = Token.Dimension.InputToken5.value().dp,
        token6 = Token.Dimension.InputToken6.value().dp,
        token7 = Token.Dimension.InputToken7.value().dp,
        token8 = Token.Dimension.InputToken8.value().dp,
        token9 = Token.Dimension.InputToken9.value().dp,
        token10 = Token.Dimension.InputToken10.value().dp,
        token11 = Token.Dimension.InputToken11.value().dp,
        token12 = Token.Dimension.InputToken12.value().dp,
    ),
    /**
     * Like Input, this variant supplies all twelve tokens.
     */
    InputPhoneNumber(
        token1 = Token.Dimension.InputPhoneNumberToken1.value().dp,
        token2 = Token.Dimension.InputPhoneNumberToken2.value().dp,
        token3 = Token.Dimension.InputPhoneNumberToken3.value().dp,
        token4 = Token.Dimension.InputPhoneNumberToken4.value().dp,
        token5 = Token.Dimension.InputPhoneNumberToken5.value().dp,
        token6 = Token.Dimension.InputPhoneNumberToken6.value().dp,
        token7 = Token.Dimension.InputPhoneNumberToken7.value().dp,
        token8 = Token.Dimension.InputPhoneNumberToken8.value().dp,
        token9 = Token.Dimension.InputPhoneNumberToken9.value().dp,
        token10 = Token.Dimension.InputPhoneNumberToken10.value().dp,
        token11 = Token.Dimension.InputPhoneNumberToken11.value().dp,
        token12 = Token.Dimension.InputPhoneNumberToken12.value().dp
    ),
    /**
     * This variant supplies only nine tokens, so its token10, token11 and token12 read as 0.dp.
     * Code reading those fields gets zero spacing here, not a token value.
     */
    InputTextArea(
        token1 = Token.Dimension.InputTextAreaToken1.value().dp,
        token2 = Token.Dimension.InputTextAreaToken2.value().dp,
        token3 = Token.Dimension.InputTextAreaToken3.value().dp,
        token4 = Token.Dimension.InputTextAreaToken4.value().dp,
        token5 = Token.Dimension.InputTextAreaToken5.value().dp,
        token6 = Token.Dimension.InputTextAreaToken6.value().dp,
        token7 = Token.Dimension.InputTextAreaToken7.value().dp,
        token8 = Token.Dimension.InputTextAreaToken8.value().dp,
        token9 = Token.Dimension.InputTextAreaToken9.value().dp
    ),
}
