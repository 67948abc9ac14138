package com.netflix.hawkins.consumer.component.divider

import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.hawkins.consumer.tokens.compose.resolveColor

/** How strongly a divider stands out from the surface. */
enum class DividerEmphasis(val token: Token.Color) {
    Low(Token.Color.DividerLow),
    High(Token.Color.DividerHigh),
}

/** A horizontal line between items, in the divider colour of [emphasis]. */
@Composable
fun HawkinsDivider(
    modifier: Modifier = Modifier,
    emphasis: DividerEmphasis = DividerEmphasis.Low,
) {
    HorizontalDivider(modifier, 1.dp, resolveColor(emphasis.token))
}
