/*
 * Supplies a fixed sequence of DiscoveryHomeLandscapeParameters to Compose preview tooling, which
 * renders one preview for each value, in the order listed. Each entry fixes a user type and
 * overrides at most one other field: the loading flag, the social feature flags, the internet
 * state or the view state. Every field an entry does not name keeps the parameter class's default.
 */
package com.netflix.mediaclient.ui.menu.discoverylanding.compose.home

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.netflix.games.social.ui.SocialFeatureFlags
import com.netflix.mediaclient.service.user.UserType
import com.netflix.mediaclient.ui.menu.discoverylanding.DiscoveryViewState
import com.netflix.mediaclient.ui.menu.discoverylanding.LoadingState
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.common.InternetState

private class PreviewParamsWrapperProvider : PreviewParameterProvider<DiscoveryHomeLandscapeParameters> {
  /**
   * Entries are not deduplicated. A combination that appears twice, such as MEMBER with default
   * SocialFeatureFlags, yields two separate previews.
   */
  override val values: Sequence<DiscoveryHomeLandscapeParameters> = sequenceOf(
    DiscoveryHomeLandscapeParameters(
      userType = UserType.MEMBER,
    ),
    DiscoveryHomeLandscapeParameters(
      userType = UserType.GUEST,
    ),
    DiscoveryHomeLandscapeParameters(
      userType = UserType.GUEST,
      isLoading = false
    ),
    DiscoveryHomeLandscapeParameters(
      userType = UserType.REGISTERED_GUEST,
    ),
    DiscoveryHomeLandscapeParameters(
      userType = UserType.MEMBER,
      socialState = SocialFeatureFlags()
    ),
    DiscoveryHomeLandscapeParameters(
      userType = UserType.GUEST,
      socialState = SocialFeatureFlags()
    ),
    DiscoveryHomeLandscapeParameters(
      userType = UserType.MEMBER,
      internetState = InternetState.OFFLINE
    ),
    DiscoveryHomeLandscapeParameters(
      userType = UserType.GUEST
    ),
    DiscoveryHomeLandscapeParameters(
      userType = UserType.MEMBER,
      viewState = DiscoveryViewState(null, LoadingState.ERROR)
    ),
    DiscoveryHomeLandscapeParameters(
      userType = UserType.MEMBER,
      socialState = SocialFeatureFlags()
    ),
    DiscoveryHomeLandscapeParameters(
      userType = UserType.GUEST,
      socialState = SocialFeatureFlags()
    ),
    DiscoveryHomeLandscapeParameters(
      userType = UserType.MEMBER,
      internetState = InternetState.OFFLINE
    ),
    DiscoveryHomeLandscapeParameters(
      userType = UserType.MEMBER,
      viewState = DiscoveryViewState(null, LoadingState.ERROR)
    ),
  )
}
