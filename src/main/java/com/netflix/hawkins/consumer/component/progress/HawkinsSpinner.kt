package com.netflix.hawkins.consumer.component.progress

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.hawkins.consumer.tokens.compose.resolveColor

/** Spinner colours: the theme's foreground, or the brand red. */
enum class HawkinsSpinnerType {
    Standard,
    Brand,
}

/** An endless loading spinner in the current theme's spinner colour. */
@Composable
fun HawkinsSpinner(
    modifier: Modifier = Modifier,
    type: HawkinsSpinnerType = HawkinsSpinnerType.Standard,
    strokeWidth: Dp = 4.dp,
) {
    CircularProgressIndicator(
        modifier = modifier,
        color = resolveColor(if (type == HawkinsSpinnerType.Brand) Token.Color.SpinnerBrand else Token.Color.Spinner),
        strokeWidth = strokeWidth,
    )
}
