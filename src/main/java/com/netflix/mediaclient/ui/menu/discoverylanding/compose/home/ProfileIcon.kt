/*
 * Draws a tappable profile header: a 40dp square holding the avatar with an optional online-status
 * dot, then the name, a chevron and, when there is one, the handle. ProfileIcon collects three
 * StateFlows and derives the shown name and the accessibility text from them. ProfileLabel gets
 * the resolved name, the profile State and the BoxWithConstraints scope that limits its height.
 * Two private extension properties map each OnlineVisibilitySettingWrapper case to the dot's
 * colour token and its test tag.
 */
package com.netflix.mediaclient.ui.menu.discoverylanding.compose.home

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.netflix.games.social.ui.models.OnlineVisibilitySettingWrapper
import com.netflix.hawkins.consumer.component.icon.HawkinsIconSize
import com.netflix.hawkins.consumer.component.icon.Icon
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.hawkins.consumer.tokens.compose.resolveColor
import com.netflix.image.composeMetrics
import com.netflix.mediaclient.service.user.UserType
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.util.withTestTag
import com.netflix.nfgsdk.R
import kotlinx.coroutines.flow.StateFlow

/**
 * Stable test tag for the root element of [ProfileIcon].
 */
const val TEST_TAG_PROFILE_ICON = "Test Tag ProfileIcon"

/**
 * Profile avatar with its name, handle and online status.
 *
 * Inputs:
 * @param profileFlow - Avatar Image Url, Profile Name and/or Handle Name
 * @param userTypeFlow - Current user type, picks the fallback name when the profile has none
 * @param onlineVisibilityFlow - Online status shown as a dot on the avatar, if any
 * @param onClick - Fired by User Clicking on the Icon
 */
@Composable
fun ProfileIcon(
  profileFlow: StateFlow<UserProfile?>,
  userTypeFlow: StateFlow<UserType?>,
  onlineVisibilityFlow: StateFlow<OnlineVisibilitySettingWrapper?>,
  onClick: () -> Unit,
  modifier: Modifier = Modifier,
) {
  // Collecting with the lifecycle stops reading the flows while the host lifecycle is below
  // STARTED, and each State keeps its last value.
  val profileIconState = profileFlow.collectAsStateWithLifecycle()
  val currentUserTypeState = userTypeFlow.collectAsStateWithLifecycle()
  // The profile's own profileName is used whenever it is non-null. Only a null profile or a null
  // name falls back to a string resource. GUEST gets the guest name, and every other value,
  // including REGISTERED_GUEST and a null user type, gets the member fallback.
  val profileName = profileIconState.value?.profileName ?: stringResource(
    id = if (currentUserTypeState.value == UserType.GUEST) {
      R.string.guest_mode_guest_name
    } else {
      R.string.guest_mode_member_profile_name_fallback
    }
  )
  val onlineVisibilityState = onlineVisibilityFlow.collectAsStateWithLifecycle()
  val context = LocalContext.current
  // remember is keyed on the name and handle, so this text is rebuilt whenever either changes and
  // kept across other recompositions.
  val a11yContentDescription = remember(profileName, profileIconState.value?.fullHandle, context) {
    // A non-null handle, even a blank one, selects the formatter that takes both the name and the
    // handle. A null handle selects the name-only formatter.
    profileIconState.value?.fullHandle?.let { handle ->
      context.getString(
        R.string.accessibility_select_profile_with_handle_formatter,
        profileName,
        handle
      )
    } ?: context.getString(R.string.accessibility_select_profile_formatter, profileName)
  }
  // The semantics, the click and the root test tag are all on the outer Box, so the whole row is
  // one tap target announced with the composed description.
  Box(
    modifier = modifier
      .semantics { contentDescription = a11yContentDescription }
      .clickable { onClick() }
      .withTestTag(TEST_TAG_PROFILE_ICON),
  ) {
    Row(
      modifier = Modifier
        .padding(horizontal = 16.dp)
        .withTestTag("ProfileIcon"),
      verticalAlignment = Alignment.CenterVertically,
    ) {
      // The avatar is 36dp and pinned to the bottom-start of this 40dp box, so it spans 0 to 36dp
      // across and 4 to 40dp down. The 12dp dot spans 28 to 40dp across and 0 to 12dp down, so it
      // overlaps the avatar's top-end corner by 8dp each way.
      Box(
        modifier = Modifier.size(40.dp)
      ) {
        // The error slot draws a dark grey fill that inherits the same 36dp rounded clip, so the
        // layout stays the same when the image fails.
        composeMetrics(
          profileIconState.value?.avatarUrl,
          null,
          Modifier
            .size(36.dp)
            .aspectRatio(1f)
            .clip(RoundedCornerShape(6.dp))
            .align(Alignment.BottomStart)
            .withTestTag("ProfileIcon_profile_image"),
          error = { _ ->
            Box(modifier = Modifier.fillMaxSize().background(Color.DarkGray))
          },
          scale = ContentScale.Crop
        )

        // No dot is drawn while visibility is null. RoundedCornerShape(50) rounds each corner by
        // 50 percent, which turns the 12dp square into a circle, and the 2dp black ring sets it
        // off from the avatar.
        onlineVisibilityState.value?.let {
          Box(
            modifier = Modifier
              .background(resolveColor(it.colorToken), RoundedCornerShape(50))
              .border(2.dp, Color.Black, RoundedCornerShape(50))
              .align(Alignment.TopEnd)
              .size(12.dp)
              .withTestTag(it.testTag)
          )
        }
      }
      // BoxWithConstraints gives ProfileLabel the incoming maximum height, which it needs to cap
      // its own height.
      BoxWithConstraints {
        ProfileLabel(
          name = profileName,
          profileState = profileIconState,
          scope = this@BoxWithConstraints
        )
      }
    }
  }
}


@Composable
private fun ProfileLabel(
  name: String,
  profileState: State<UserProfile?>,
  scope: BoxWithConstraintsScope
) {
  // The column is capped at half the parent's maximum height. For example, 80dp available gives a
  // 40dp ceiling. An unbounded parent gives an infinite ceiling, which means no cap at all.
  Column(
    modifier = Modifier
      .heightIn(max = scope.maxHeight * 0.5f)
      .padding(start = 8.dp)
      .padding(vertical = 4.dp),
  ) {
    Row {
      HawkinsText(
        text = name,
        modifier = Modifier.withTestTag("ProfileIcon_profile_name"),
        color = Token.Color.Primary,
        style = Token.Typography.Label,
        fontSize = 15.sp,
        overflow = TextOverflow.Ellipsis,
        softWrap = true,
        maxLines = 2,
      )
      // The chevron has no content description because the outer Box's semantics already describe
      // the tap.
      Icon(
        HawkinsIcon.Chevron,
        null,
        Modifier
          .padding(start = 8.dp)
          .align(Alignment.CenterVertically)
          .withTestTag("ProfileIcon_chevron"),
        size = HawkinsIconSize.Small,
        color = Token.Color.Tertiary,
      )
    }

    val handle = profileState.value?.fullHandle
    // Null, empty and whitespace-only handles all skip this line, so the column shrinks to just
    // the name row.
    if (!handle.isNullOrBlank()) {
      HawkinsText(
        text = handle,
        modifier = Modifier.withTestTag("ProfileIcon_handle_name"),
        color = Token.Color.Secondary,
        style = Token.Typography.Caption,
        overflow = TextOverflow.Ellipsis,
        softWrap = true,
        maxLines = 1,
      )
    }
  }
}

/** The online status dot's colour: only friends, or only you. */
private val OnlineVisibilitySettingWrapper.colorToken: Token.Color
  get() = when (this) {
    is OnlineVisibilitySettingWrapper.Friends -> Token.Color.OnlyFriendsDot
    // Friends is matched by type and OnlyYou by equality. Because this when has no else branch, it
    // must cover every case, so adding a new case stops compilation here until it is mapped.
    OnlineVisibilitySettingWrapper.OnlyYou -> Token.Color.OnlyYouDot
  }

/**
 * Each case has its own tag so tests can tell which dot is shown, separate from the chevron, name
 * and image tags.
 */
private val OnlineVisibilitySettingWrapper.testTag: String
  get() = when (this) {
    is OnlineVisibilitySettingWrapper.Friends -> "ProfileIcon_online_status_friends"
    OnlineVisibilitySettingWrapper.OnlyYou -> "ProfileIcon_online_status_only_you"
  }
