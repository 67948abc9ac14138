package com.netflix.mediaclient.service.user

/** A user status listener that ignores every change; subclasses override the ones they need. */
open class UserStatusListenerAdapter : UserStatusListener {
    override fun onLogin() = Unit

    override fun onLogout(reason: UserAgent.LogoutReason) = Unit

    override fun onProfileChange(succeeded: Boolean) = Unit
}
