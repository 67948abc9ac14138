package com.netflix.hawkins.consumer.component.input

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.tokens.Theme
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.hawkins.consumer.tokens.compose.LocalTheme
import com.netflix.hawkins.consumer.tokens.compose.resolveColor

/** Sizes of a PIN code's cells, with the text style of their digits. */
enum class HawkinsInputPinCodeSize(val width: Dp, val height: Dp, val digitStyle: Token.Typography) {
    Small(40.dp, 52.dp, Token.Typography.input_pin_code_text_small),
    Standard(48.dp, 64.dp, Token.Typography.input_pin_code_text),
}

/**
 * Cell [index] of a PIN code whose digits so far are [value]: the digit at [index], if typed, in
 * [contentColor], inside a border of [cellColor], or of [activeCellColor] for the cell the next
 * digit goes to and, once [isFocused], for every cell. A disabled cell keeps [cellColor].
 */
@Composable
fun renderPinCellEntry(
    contentColor: Token.Color,
    cellColor: Token.Color,
    activeCellColor: Token.Color,
    index: Int,
    value: String,
    size: HawkinsInputPinCodeSize?,
    isEnabled: Boolean = true,
    isFocused: Boolean = false,
    theme: Theme = LocalTheme.current,
) {
    val cellSize = size ?: HawkinsInputPinCodeSize.Standard
    val active = isEnabled && (isFocused || index == value.length)
    Box(
        modifier = Modifier
            .size(cellSize.width, cellSize.height)
            .border(
                Token.Dimension.InputBorderWidth.value().dp,
                resolveColor(if (active) activeCellColor else cellColor, theme),
                RoundedCornerShape(Token.Dimension.InputBorderRadius.value().dp),
            ),
        contentAlignment = Alignment.Center,
    ) {
        HawkinsText(
            text = value.getOrNull(index)?.toString() ?: "",
            color = contentColor,
            theme = theme,
            style = cellSize.digitStyle,
        )
    }
}
