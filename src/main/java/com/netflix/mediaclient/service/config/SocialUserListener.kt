/*
 * Starts a config refresh as a coroutine launched on SdkConfigAgentImpl after every login, and
 * after a profile change only when enabled is true.
 */
package com.netflix.mediaclient.service.config

import com.netflix.mediaclient.service.user.UserStatusListenerAdapter
import kotlinx.coroutines.launch

internal class SocialUserListener(
    private val valid: SdkConfigAgentImpl,
) : UserStatusListenerAdapter() {

    override fun onLogin() {
        // launch returns at once, so this callback does not wait for the refresh to finish.
        valid.launch { valid.refreshConfig(ConfigRefreshTrigger.Login) }
    }

    override fun onProfileChange(enabled: Boolean) {
        if (enabled) {
            valid.launch { valid.refreshConfig(ConfigRefreshTrigger.ProfileChange) }
        }
    }
}
