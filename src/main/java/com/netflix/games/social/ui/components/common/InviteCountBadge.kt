/*
 * Draws the incoming-invite count as a rounded badge: a circle for one digit and a wider pill for
 * two or more. A custom layout step widens the text's measured size, and a background round-rect
 * fills whatever size results. The text also carries a localized accessibility phrase built from
 * the count.
 */
package com.netflix.games.social.ui.components.common

import android.icu.text.MessageFormat
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.layout.layout
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.hawkins.consumer.tokens.compose.resolveColor
import com.netflix.mediaclient.util.withTestTag
import com.netflix.nfgsdk.R

@Composable
fun IncomingInviteCountBadge(
    count: Int,
    modifier: Modifier = Modifier,
) {
    val context = LocalContext.current
    // Keyed on count, so the phrase is rebuilt only when the number changes; ICU MessageFormat
    // fills the string resource's named argument numInvites with the count.
    val inviteCountDescription = remember(count) {
        MessageFormat.format(
            context.getString(R.string.menu_screen_friend_invites_label),
            mapOf("numInvites" to count),
        )
    }
    val badgeColor = resolveColor(Token.Color.BadgeBackground)

    // The 19.dp minimum in both directions keeps a one-digit badge from shrinking below a circle
    // of that size.
    Box(
        modifier = modifier
            .heightIn(min = 19.dp)
            .widthIn(min = 19.dp)
            .layout { measurable, constraints ->
                // Measure the content once to learn its natural size
                val text = measurable.measure(constraints)
                // Two or more digits get extra width so the badge becomes a pill
                val extraWidth = if (count < 10) {
                    // Example: count 7 with text 12px wide and 19px tall gives a diameter of 19
                    // and a min width of 19, so the badge is a circle.
                    0
                } else {
                    // Example: count 12 with text 16px wide and 19px tall gives a min width of 19
                    // + 19 = 38, twice the height, so the badge is a pill.
                    text.height
                }
                // Using the larger of width and height keeps narrow text from producing a badge
                // narrower than it is tall.
                val badgeDiameter = text.measuredWidth.coerceAtLeast(text.height)
                val badge = measurable.measure(
                    constraints.copy(minWidth = badgeDiameter + extraWidth),
                )
                // The badge takes the size of the second measurement, and drawBehind paints the
                // background at that size.
                layout(badge.width, badge.height) {
                    badge.place(0, 0)
                }
            }
            .drawBehind {
                // A corner radius of half the height fully rounds the short ends, so equal sides
                // give a circle and a wider size gives a pill.
                drawRoundRect(
                    color = badgeColor,
                    size = size,
                    cornerRadius = CornerRadius(size.height / 2f, size.height / 2f),
                )
            },
    ) {
        HawkinsText(
            count.toString(),
            modifier = Modifier
                .padding(horizontal = 2.dp)
                .align(Alignment.Center)
                .withTestTag("test_tag_incoming_invite_count")
                .semantics {
                    // Screen readers announce the formatted phrase instead of the bare digits.
                    contentDescription = inviteCountDescription
                },
            color = Token.Color.TextPrimary,
            style = Token.Typography.BadgeLabel,
        )
    }
}
