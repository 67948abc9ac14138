package com.netflix.mediaclient.service.config

import com.netflix.mediaclient.service.user.UserStatusListenerAdapter
import kotlinx.coroutines.launch

internal class SocialUserListener(
    private val valid: isValid,
) : UserStatusListenerAdapter() {

    override fun onLogin() {
        // This runs in valid's scope, so the callback returns without waiting.
        valid.launch { valid.diff(CompositeMetrics.getMetric) }
    }

    override fun onProfileChange(enabled: Boolean) {
        // Only an enabled profile change starts a refresh; false is ignored.
        if (enabled) {
            valid.launch { valid.diff(CompositeMetrics.ProfileChange) }
        }
    }
}
