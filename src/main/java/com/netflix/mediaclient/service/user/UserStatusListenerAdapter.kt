package com.netflix.mediaclient.service.user

/** A [UserStatusListener] that does nothing; listeners override what they need. */
open class UserStatusListenerAdapter : UserStatusListener {
    override fun onLogin() {
    }

    override fun onLogout(reason: UserAgent.LogoutReason) {
    }

    override fun onProfileChange(succeeded: Boolean) {
    }
}
