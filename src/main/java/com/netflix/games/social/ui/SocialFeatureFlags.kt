package com.netflix.games.social.ui

/** Which social features the player may use; each is on unless the configuration turns it off. */
data class SocialFeatureFlags(
    val blocking: FeatureFlag = FeatureFlag(true),
    val friends: FeatureFlag = FeatureFlag(true),
    val reporting: FeatureFlag = FeatureFlag(true),
    val settings: FeatureFlag = FeatureFlag(true),
) {
    companion object {
        /** Every feature on, as a configuration that turns none off gives. */
        fun defaultFlags() = SocialFeatureFlags()
    }
}

/** One social feature's switch. */
data class FeatureFlag(val isEnabled: Boolean)
