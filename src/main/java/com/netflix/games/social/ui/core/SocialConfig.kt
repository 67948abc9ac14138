package com.netflix.games.social.ui.core

import com.netflix.games.social.ui.SocialFeatureFlags
import com.netflix.games.social.ui.SocialUiMode

/** The social configuration as the social utilities read it; null while it is not known. */
interface SocialConfig {
    fun getFeatureFlags(): SocialFeatureFlags?

    fun getSocialUiExperience(): SocialUiMode?

    /** Whether social is on. */
    fun getMetricCollectorEnabled(): Boolean?
}
