/*
 * Shows a tappable card with the current profile's avatar, name and handle, fed by a StateFlow
 * that may hold no profile. The latest profile value drives the accessibility label, the image and
 * both text rows, so each new emission recomposes the card. Tapping the card sends
 * OpenContinueToPlay(true) to the handler, and the card reports an impression event once when it
 * enters composition. When the profile or its fields are null, those parts are left out rather
 * than filled with placeholders.
 */
package com.netflix.mediaclient.ui.menu.discoverylanding.compose.profilegate

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.netflix.hawkins.consumer.component.icon.HawkinsIconSize
import com.netflix.hawkins.consumer.component.icon.Icon
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.hawkins.consumer.tokens.compose.resolveColor
import com.netflix.image.composeMetrics
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.ui.menu.discoverylanding.DiscoveryMenuFragmentEventHandler
import com.netflix.mediaclient.util.withTestTag
import com.netflix.nfgsdk.R
import kotlinx.coroutines.flow.StateFlow

@Composable
fun ConfirmProfile(
    discoveryStateSource: StateFlow<UserProfile?>,
    handler: DiscoveryMenuFragmentEventHandler,
    modifier: Modifier = Modifier
) {
    // Collects only while the lifecycle is at least STARTED, so emissions arriving while the
    // screen is stopped do not recompose the card.
    val profile = discoveryStateSource.collectAsStateWithLifecycle()
    val context = LocalContext.current
    // Recomputed whenever the profile value changes.
    val accessibilityLabel = remember(profile.value) {
        val fullHandle = profile.value?.fullHandle
        if (fullHandle != null) {
            context.getString(
                R.string.accessibility_select_profile_with_handle_formatter,
                profile.value?.profileName,
                fullHandle
            )
        } else {
            context.getString(
                R.string.accessibility_select_profile_formatter,
                profile.value?.profileName
            )
        }
    }
    val boxCornerShape = RoundedCornerShape(8.dp)
    // The label is attached to the whole clickable card, so accessibility services read one
    // description for the avatar, name and handle together.
    val mergedModifier = modifier
        .semantics { contentDescription = accessibilityLabel }
        .clickable {
            // Every tap sends the same event with the flag set to true, whatever profile is shown.
            handler.handleEvent(DiscoveryMenuFragmentEventHandler.Event.OpenContinueToPlay(true))
        }
    Card(
        modifier = mergedModifier,
        shape = boxCornerShape,
        colors = CardDefaults.cardColors(containerColor = Color.Transparent)
    ) {
        // Reports that the card has been shown.
        LaunchedEffect(Unit) {
            // Keyed on Unit, this runs once per entry into composition and does not run again when
            // the profile changes. It would fire again only if the card left composition and came
            // back.
            handler.handleEvent(DiscoveryMenuFragmentEventHandler.Event.OpenContinueToPlayImpression)
        }
        Row(
            modifier = Modifier.padding(8.dp).withTestTag("ConfirmProfile")
        ) {
            // The avatar has no description of its own because the card label covers it. A null
            // URL is passed straight through, and the empty loading slot shows nothing while the
            // image loads.
            composeMetrics(
                url = profile.value?.avatarUrl,
                contentDescription = null,
                modifier = Modifier.size(100.dp).aspectRatio(1f).clip(RoundedCornerShape(4.dp)).withTestTag("ConfirmProfile_profile_image"),
                loading = {},
                scale = ContentScale.Crop
            )
            Spacer(Modifier.size(8.dp))
            // Centered vertically against the 100 dp avatar, so short text sits midway beside the
            // image.
            Column(
                modifier = Modifier.align(Alignment.CenterVertically).padding(horizontal = 8.dp)
            ) {
                // The name is skipped when it is null, but the 2 dp spacer below is still laid
                // out.
                profile.value?.profileName?.let { profileName ->
                    HawkinsText(
                        text = profileName,
                        color = resolveColor(Token.Color.Primary),
                        modifier = Modifier.withTestTag("ConfirmProfile_profile_name"),
                        style = Token.Typography.Title,
                        lineHeight = 30.sp,
                        overflow = TextOverflow.Ellipsis,
                        softWrap = true,
                        maxLines = 2
                    )
                }
                Spacer(Modifier.size(2.dp))
                // This row appears under the same condition as the handle branch of the label, so
                // the visible text and the spoken description agree.
                profile.value?.fullHandle?.let { fullHandle ->
                    Row {
                        Icon(
                            icon = HawkinsIcon.ProfileHandle,
                            contentDescription = "",
                            size = HawkinsIconSize.Small,
                            color = resolveColor(Token.Color.Secondary)
                        )
                        Spacer(Modifier.size(4.dp))
                        // Only one line is allowed, so a long handle is cut off with an ellipsis
                        // instead of wrapping under the icon.
                        HawkinsText(
                            text = fullHandle,
                            color = resolveColor(Token.Color.Secondary),
                            modifier = Modifier.withTestTag("ConfirmProfile_handle_name"),
                            style = Token.Typography.Label,
                            overflow = TextOverflow.Ellipsis,
                            softWrap = true,
                            maxLines = 1
                        )
                    }
                }
            }
        }
    }
}
