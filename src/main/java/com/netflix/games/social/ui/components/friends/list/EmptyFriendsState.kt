/*
 * Shows the placeholder for an empty friends list: an illustration, a title, a body text and a
 * button that invites the user to add friends. The callback is wired only to the button. The
 * caller's modifier is applied to the outer column ahead of the column's own width, padding and
 * clip.
 */
package com.netflix.games.social.ui.components.friends.list

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.netflix.hawkins.consumer.component.button.HawkinsButton
import com.netflix.hawkins.consumer.component.button.HawkinsButtonType
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.mediaclient.util.withTestTag
import com.netflix.nfgsdk.R

@Composable
fun EmptyFriendsState(onAddFriendsClick: () -> Unit, modifier: Modifier = Modifier) {
    // Padding comes before clip, so the 8dp rounded corners cut the area inside the 12dp padding;
    // spacedBy puts 12dp between each pair of the four children.
    Column(
        modifier = modifier
            .wrapContentWidth()
            .padding(12.dp)
            .clip(RoundedCornerShape(8.dp)),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A null content description keeps this decorative image out of accessibility output.
        Image(
            painter = painterResource(R.drawable.empty_state_avatars),
            contentDescription = null
        )
        // The heading semantics let screen readers jump to the title, which is cut off after two
        // lines.
        HawkinsText(
            text = stringResource(R.string.social_friends_screen_empty_state_header),
            modifier = Modifier.semantics { heading() },
            color = Token.Color.TextPrimary,
            style = Token.Typography.Title,
            textAlign = TextAlign.Center,
            maxLines = 2
        )
        // The body text may wrap to three lines before it is truncated.
        HawkinsText(
            text = stringResource(R.string.social_friends_screen_empty_state_body),
            color = Token.Color.TextSecondary,
            style = Token.Typography.Body,
            textAlign = TextAlign.Center,
            maxLines = 3
        )
        // The test tag lets UI tests find this button; a click calls the caller's callback
        // directly.
        HawkinsButton(
            type = HawkinsButtonType.Primary,
            text = stringResource(R.string.social_friends_screen_empty_state_add_friends_cta_button),
            onClick = onAddFriendsClick,
            modifier = Modifier.withTestTag("empty_friends_list_add_friends_button")
        )
    }
}
