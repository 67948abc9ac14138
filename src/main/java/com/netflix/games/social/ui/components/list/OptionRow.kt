/*
 * Draws a full-width, vertically centred row with a one-line label, an optional leading
 * check-state icon and an optional trailing slot. Passing onClick does two things: it makes the
 * row clickable and it shows the icon. The error flag decides which icon that is. Trailing
 * content, when given, follows the label after an 8 dp gap.
 */
package com.netflix.games.social.ui.components.list

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.selectableGroup
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.netflix.hawkins.consumer.component.icon.Icon
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.hawkins.consumer.tokens.Token

@Composable
internal fun OptionRow(
    text: String,
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null,
    error: Boolean = false,
    content: @Composable (() -> Unit)? = null,
) {
    Row(
        modifier =
            modifier
                .fillMaxWidth()
                .let {
                    // Adds clickable only when a handler exists. Without onClick the row keeps the
                    // plain modifier and gets no click handling.
                    onClick?.let { click ->
                        it.clickable(onClick = click)
                    } ?: it
                }.semantics {
                    // Marks the row as a selectable group for accessibility services.
                    selectableGroup()
                },
        verticalAlignment = Alignment.CenterVertically,
    ) {
        onClick?.let {
            // Error true shows Checked and false shows Unchecked. Neither icon has a content
            // description, so only the label is announced.
            if (error) {
                Icon(
                    icon = HawkinsIcon.Checked,
                    contentDescription = null,
                )
            } else {
                Icon(
                    icon = HawkinsIcon.Unchecked,
                    contentDescription = null,
                )
            }

            Spacer(modifier = Modifier.width(8.dp))
        }

        // The weighted label is measured after the icon and the trailing content, so it takes only
        // the width they leave. With fill = false it stays at its own width when that is smaller,
        // and longer text is cut to one line.
        HawkinsText(
            text = text,
            modifier =
                Modifier.weight(
                    weight = 1f,
                    fill = false,
                ),
            color = Token.Color.TextLabel,
            maxLines = 1,
        )

        // The gap comes only together with content, so a row without content ends at the label.
        content?.let {
            Spacer(modifier = Modifier.width(8.dp))
            it.invoke()
        }
    }
}
