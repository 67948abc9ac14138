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
import com.netflix.hawkins.consumer.component.icon.HawkinsIconComponent
import com.netflix.hawkins.consumer.component.icon.HawkinsIconSize
import com.netflix.hawkins.consumer.component.text.HawkinsTextComponent
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.hawkins.consumer.tokens.Token

@Composable
fun HandleWithIcon(
    value: String,
    modifier: Modifier = Modifier
) {
    // Empty or whitespace-only values draw nothing at all, not even the icon.
    if (value.isBlank()) {
        return
    }

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon and text share one colour token so they always match.
        val color = Token.Color.HandleForeground
        // The content description is empty, leaving the handle text beside it as the readable
        // label.
        HawkinsIconComponent.Icon(
            HawkinsIcon.Handle,
            "",
            Modifier,
            size = HawkinsIconSize.Small,
            color = color
        )
        Spacer(Modifier.size(4.dp))
        // The text is limited to one line and ellipsised when it runs too long.
        HawkinsTextComponent.Text(
            value,
            color = color,
            typography = Token.Typography.Handle,
            overflow = TextOverflow.Ellipsis,
            softWrap = true,
            maxLines = 1
        )
    }
}
