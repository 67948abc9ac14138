package com.netflix.mediaclient.service.user

/** A listener of the user's status that handles none of the events; override those that matter. */
open class UserStatusListenerAdapter : UserStatusListener {
    override fun onLogin() {}

    override fun onLogout(reason: UserAgent.LogoutReason?) {}

    override fun onProfileChange(succeeded: Boolean) {}
}
