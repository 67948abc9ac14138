/*
 * Draws a rounded profile card in Jetpack Compose: an avatar image, a column with the profile
 * name, an optional handle and the online status, and a trailing indicator icon. ProfileCard
 * builds one accessibility description for the whole row. It passes the profile to ProfileName and
 * the status to OnlineStatusIndicator, which animates in or out as the status turns non-null or
 * null. For a friends-only status, the indicator places a dot by hand from values captured in
 * onTextLayout, and writing those state values triggers another recomposition. A builder for a
 * sample UserProfileImpl and the test tags used by the card's parts close the file.
 */
package com.netflix.mediaclient.ui.menu.menu2

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.netflix.games.social.ui.models.OnlineVisibilitySettingWrapper
import com.netflix.hawkins.consumer.component.icon.HawkinsIconSize
import com.netflix.hawkins.consumer.component.icon.Icon
import com.netflix.hawkins.consumer.component.text.HawkinsContentText
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.component.text.TextContent
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.hawkins.consumer.tokens.color.colorOf
import com.netflix.image.UpdateImage
import com.netflix.mediaclient.service.webclient.model.leafs.UserProfileImpl
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.ui.common.compose.Circle
import com.netflix.mediaclient.ui.common.compose.HandleWithIcon
import com.netflix.mediaclient.ui.common.compose.Ring
import com.netflix.mediaclient.util.dpToPx
import com.netflix.mediaclient.util.withTestTag
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.internal.graphql.data.fragment.UserProfileFragment

@Composable
fun ProfileCard(
    profile: UserProfile?,
    onlineStatus: OnlineVisibilitySettingWrapper?,
    modifier: Modifier = Modifier,
) {
    // The context is read here, outside remember, because the remember lambda is not composable,
    // so getString is used there instead of stringResource.
    val resources = LocalContext.current
    // Keyed on the profile, its name and its handle, so the description is recomputed when any of
    // them changes. With no handle it falls back to the name-only formatter, which may
    // receive a null name.
    val cardContentDescription = remember(profile, profile?.profileName, profile?.fullHandle) {
        profile?.fullHandle?.let {
            resources.getString(
                R.string.accessibility_select_profile_with_handle_formatter,
                profile.profileName,
                it,
            )
        } ?: resources.getString(
            R.string.accessibility_select_profile_formatter, profile?.profileName,
        )
    }
    // Clip comes before background so the fill keeps the 8 dp corners, and padding follows
    // background so the 10 dp inset is painted in the card colour. With mergeDescendants false,
    // the row carries its own description while its children keep their own semantics nodes.
    Row(
        modifier = modifier
            .clip(RoundedCornerShape(8.dp))
            .withTestTag(TEST_TAG_MENU_2_SCREEN_PROFILE_CARD)
            .background(
                colorOf(Token.Color.CardBackground),
            )
            .padding(10.dp)
            .semantics(mergeDescendants = false) {
                contentDescription = cardContentDescription
            },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The avatar and the trailing icon pass null descriptions, which leaves the row's
        // description to speak for the card. The image is fixed to a 70 dp square with 4 dp
        // corners and cropped to fill it, and the placeholder is an empty Box filling that square.
        UpdateImage(
            imageUrl = profile?.avatarUrl,
            contentDescription = null,
            modifier = Modifier
                .size(70.dp)
                .aspectRatio(1f)
                .clip(RoundedCornerShape(4.dp))
                .align(Alignment.CenterVertically),
            placeholder = {
                Box(modifier = Modifier.fillMaxSize())
            },
            contentScale = ContentScale.Crop,
        )
        // weight(1f) gives this column all the width left between the avatar and the icon.
        // animateContentSize animates its height when the handle line or the status line appears
        // or disappears.
        Column(
            modifier = Modifier
                .weight(1f)
                .animateContentSize()
                .padding(horizontal = 14.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            ProfileName(profile = profile)
            // The handle line is emitted only when fullHandle is non-null, the same test that
            // picks the handle formatter for the description.
            profile?.fullHandle?.let {
                HandleWithIcon(
                    handle = it,
                )
            }
            OnlineStatusIndicator(onlineStatus = onlineStatus)
        }
        // The small trailing icon is padded by 8 dp and centred vertically in the row.
        Icon(
            icon = HawkinsIcon.CardIndicator,
            contentDescription = null,
            modifier = Modifier.padding(8.dp)
                .align(Alignment.CenterVertically),
            iconSize = HawkinsIconSize.Small,
            color = Token.Color.CardIndicatorTint,
        )
    }
}

/**
 * A non-null status other than OnlyYou or OnlyFriends makes the animated container visible but
 * draws nothing inside it.
 */
@Composable
private fun OnlineStatusIndicator(onlineStatus: OnlineVisibilitySettingWrapper?) {
    // Enter and exit each pair a scale from or to 75% with a fade.
    AnimatedVisibility(
        visible = onlineStatus != null,
        enter = scaleIn(initialScale = 0.75f) + fadeIn(),
        exit = scaleOut(targetScale = 0.75f) + fadeOut(),
    ) {
        // OnlyYou is compared by equality, while OnlyFriends below is matched by type because it
        // carries a playingTitle.
        if (onlineStatus == OnlineVisibilitySettingWrapper.OnlyYou) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Both shapes are 10 dp and stacked in one Box, so the 2 dp ring is drawn over the
                // filled dot as its outline.
                Box {
                    Circle(
                        color = colorOf(Token.Color.OnlyYouDot),
                        modifier = Modifier
                            .size(10.dp)
                            .align(Alignment.Center)
                            .withTestTag(TEST_TAG_ONLY_YOU_INDICATOR),
                    )
                    Ring(
                        color = colorOf(Token.Color.OnlyYouDotRing),
                        strokeWidth = 2.dp,
                        modifier = Modifier.size(10.dp),
                    )
                }
                Spacer(Modifier.size(4.dp))
                HawkinsContentText(
                    text = TextContent.Plain(stringResource(R.string.social_profile_card_appearing_offline)),
                    color = Token.Color.OnlyYouText,
                    fontStyle = Token.Typography.StatusStyle,
                    maxLines = 1,
                )
            }
        } else {
            if (onlineStatus is OnlineVisibilitySettingWrapper.OnlyFriends) {
                val dotSizeDp = 10.dp
                val dotSpacingDp = 4.dp
                // The start padding of dot size plus gap, 14 dp, reserves room for the dot, and
                // the negative horizontal offset computed below moves the dot back into that
                // space.
                Box(
                    modifier = Modifier.padding(
                        start = dotSizeDp + dotSpacingDp,
                    ),
                ) {
                    // Filled in by onTextLayout with metrics of the first text line.
                    var singleLineWidth by remember { mutableStateOf(0f) }
                    var secondLineTop by remember { mutableStateOf(0f) }
                    var secondLineX by remember { mutableStateOf(0) }
                    val dotSize = dpToPx(dotSizeDp)
                    // When playingTitle is non-null, the text is the playing-status string with
                    // the title; otherwise it is the plain playing string. Either way it is
                    // limited to two lines. Each layout pass writes the three state values that
                    // the offsets below read, so the first composition computes the offsets from
                    // zeros and a later one corrects them.
                    HawkinsText(
                        text = (onlineStatus.playingTitle?.let {
                            stringResource(
                                R.string.social_profile_card_playing_status,
                                it,
                            )
                        } ?: stringResource(R.string.social_profile_card_playing)),
                        color = Token.Color.PlayingText,
                        fontStyle = Token.Typography.StatusStyle,
                        maxLines = 2,
                        onTextLayout = {
                            singleLineWidth = it.v(0)
                            secondLineTop = it.m(0)
                            secondLineX = it.u(0)
                        },
                    )
                    // Offsets of the dot in pixels; the horizontal one is mirrored for RTL.
                    val dotHorizontalOffset =
                        secondLineX - dotSize - dpToPx(dotSpacingDp)
                    // For example, with secondLineTop 60, singleLineWidth 20 and dotSize 28, this
                    // gives -((60 - 20) / 2 - 28 / 2) = -(20 - 14) = -6. With secondLineX 0 and a
                    // gap of 11, the horizontal offset is 0 - 28 - 11 = -39.
                    val dotVerticalOffset =
                        -((secondLineTop - singleLineWidth) / 2f - dotSize / 2f)
                    // The dot is drawn after the text in the same Box and positioned only through
                    // these offsets; under RTL the -39 from the example becomes 39.
                    Circle(
                        color = colorOf(Token.Color.OnlyFriendsDot),
                        modifier = Modifier.size(dotSizeDp)
                            .withTestTag(TEST_TAG_ONLY_FRIENDS_INDICATOR),
                        horizontalOffset =
                        if (LocalLayoutDirection.current == LayoutDirection.Rtl) {
                            -dotHorizontalOffset
                        } else {
                            dotHorizontalOffset
                        },
                        verticalOffset = dotVerticalOffset,
                    )
                }
            }
        }
    }
}

@Composable
private fun ProfileName(profile: UserProfile?) {
    // Nothing is drawn when the profile or its name is null. The name is held to one line of 15 sp
    // text and ends in an ellipsis when it is too wide.
    profile?.profileName?.let { profileName ->
        Row {
            HawkinsText(
                text = profileName,
                modifier = Modifier.withTestTag(TEST_TAG_SOCIAL_MENU_SCREEN_PROFILE_NAME),
                color = Token.Color.ProfileNameText,
                fontStyle = Token.Typography.ProfileNameStyle,
                fontSize = 15.sp,
                overflow = TextOverflow.Ellipsis,
                softWrap = true,
                maxLines = 1,
            )
        }
    }
}

/**
 * Builds a UserProfileImpl from a UserProfileFragment with three strings and eight nulls, then
 * sets fullHandle. A card given this profile therefore takes the handle branches: the handle
 * formatter and the HandleWithIcon line.
 */
fun getMockUserProfile(): UserProfileImpl =
    UserProfileImpl(
        UserProfileFragment(
            "tristique",
            "convallis",
            "name",
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
        ),
    ).apply {
        fullHandle = "fullHandle"
    }

/**
 * These tags are attached with withTestTag to the card row, the name text, the only-you dot and
 * the only-friends dot.
 */
const val TEST_TAG_MENU_2_SCREEN_PROFILE_CARD = "test_tag_menu_2_screen_profile_card"

const val TEST_TAG_SOCIAL_MENU_SCREEN_PROFILE_NAME =
    "test_tag_menu_2_screen_profile_name"

const val TEST_TAG_ONLY_YOU_INDICATOR = "test_tag_menu_2_screen_only_you_indicator"
const val TEST_TAG_ONLY_FRIENDS_INDICATOR = "test_tag_menu_2_screen_only_friends_indicator"
