/*
 * Supplies a fixed set of portrait discovery home parameter sets to Compose previews, which draw
 * one preview per element. Each entry starts from the data class defaults and overrides one field
 * at most. Together they cover the three user types with achievements, upsell, sign-up, social
 * flags, connectivity and a loading error.
 */
package com.netflix.mediaclient.ui.menu.discoverylanding.compose.home

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

import com.netflix.games.social.ui.SocialFeatureFlags
import com.netflix.mediaclient.service.user.UserType
import com.netflix.mediaclient.ui.menu.discoverylanding.DiscoveryViewState
import com.netflix.mediaclient.ui.menu.discoverylanding.LoadingState
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.common.InternetState

internal class DiscoveryHomePortraitParametersWrapperProvider :
    PreviewParameterProvider<DiscoveryHomePortraitParameters> {
    /**
     * The sequence yields fifteen entries in declaration order. The social-flag cases pass a newly
     * built SocialFeatureFlags() instead of the defaultFlags() default. The error cases build
     * DiscoveryViewState with a null first argument and LoadingState.ERROR.
     */
    override val values: Sequence<DiscoveryHomePortraitParameters> =
        sequenceOf(
            DiscoveryHomePortraitParameters(UserType.MEMBER),
            // Achievements won't be visible.
            DiscoveryHomePortraitParameters(UserType.MEMBER, showAchievements = false),

            DiscoveryHomePortraitParameters(UserType.GUEST),
            DiscoveryHomePortraitParameters(UserType.GUEST,
                allowUpsellToRegisteredGuest = false),

            DiscoveryHomePortraitParameters(UserType.REGISTERED_GUEST, allowSignUp = true),
            DiscoveryHomePortraitParameters(UserType.REGISTERED_GUEST),

            // with social feature flags
            DiscoveryHomePortraitParameters(UserType.MEMBER,
                socialFeatureFlags = SocialFeatureFlags()),
            DiscoveryHomePortraitParameters(UserType.GUEST,
                socialFeatureFlags = SocialFeatureFlags()),

            // with internet state
            DiscoveryHomePortraitParameters(UserType.MEMBER, internetState = InternetState.OFFLINE),
            DiscoveryHomePortraitParameters(UserType.GUEST),

            // with errors
            DiscoveryHomePortraitParameters(
                UserType.MEMBER,
                discoveryViewState = DiscoveryViewState(null, LoadingState.ERROR)
            ),

            DiscoveryHomePortraitParameters(
                UserType.MEMBER,
                socialFeatureFlags = SocialFeatureFlags()
            ),
            DiscoveryHomePortraitParameters(UserType.GUEST,
                socialFeatureFlags = SocialFeatureFlags()),

            DiscoveryHomePortraitParameters(UserType.MEMBER, internetState = InternetState.OFFLINE),
            DiscoveryHomePortraitParameters(
                UserType.MEMBER,
                discoveryViewState = DiscoveryViewState(null, LoadingState.ERROR)
            ),
        )
}
