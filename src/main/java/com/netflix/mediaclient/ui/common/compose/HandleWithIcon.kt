/*
 * Draws a one-line label made of a small handle icon, a 4dp gap, and the given text, all centred
 * vertically in a Row that takes the caller's modifier. A blank value draws nothing at all.
 */
package com.netflix.mediaclient.ui.common.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.netflix.hawkins.consumer.component.icon.Icon
import com.netflix.hawkins.consumer.component.icon.HawkinsIconSize
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.hawkins.consumer.tokens.Token

@Composable
fun HandleWithIcon(
    value: String,
    modifier: Modifier = Modifier
) {
    // Whitespace-only values also return here, so the icon is never shown without text.
    if (value.isBlank()) {
        return
    }

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon and the text share one colour token so they always match.
        val color = Token.Color.ForegroundSecondary
        Icon(
            HawkinsIcon.Handle,
            "",
            Modifier,
            size = HawkinsIconSize.Small,
            color = color
        )
        Spacer(Modifier.size(4.dp))
        // A long value is cut to a single line and ends with an ellipsis.
        HawkinsText(
            value,
            color = color,
            style = Token.Typography.BodySmall,
            overflow = TextOverflow.Ellipsis,
            softWrap = true,
            maxLines = 1
        )
    }
}
