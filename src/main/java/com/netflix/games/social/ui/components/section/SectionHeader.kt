/*
 * Draws a section header row in which the title takes the remaining width and is marked as a
 * heading. When onClick is given, the whole row, its padding included, becomes tappable and an
 * arrow shows the current state. The expanded state lives with the caller, who passes isExpanded
 * and flips it in onClick.
 */
package com.netflix.games.social.ui.components.section

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.netflix.hawkins.consumer.component.icon.Icon
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.hawkins.consumer.tokens.Token

/**
 * A social list section's title; a section that can collapse ([onClick] given) shows whether it
 * is [isExpanded] and toggles on a tap.
 */
@Composable
fun SectionHeader(title: String, modifier: Modifier, onClick: (() -> Unit)?, isExpanded: Boolean) {
    Row(
        modifier.fillMaxWidth().let { if (onClick != null) it.clickable(onClick = onClick) else it }.padding(vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        HawkinsText(title, Modifier.weight(1f).semantics { heading() }, color = Token.Color.TextPrimary, style = Token.Typography.Title)
        // When expanded it shows the collapse arrow, and when collapsed the expand arrow; the null
        // description keeps screen readers from announcing the icon.
        if (onClick != null) Icon(if (isExpanded) HawkinsIcon.CollapseArrow else HawkinsIcon.ExpandArrow, contentDescription = null)
    }
}
