package com.netflix.mediaclient.service.websocket

import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserStatusListener

/**
 * The websocket's listener of the user agent: a profile change reconnects for the new profile, a
 * login opens the socket and a logout closes it.
 */
internal class ProfileChangeListener : UserStatusListener {
    override fun onLogin() {
        bridge?.reconnect("login")
    }

    override fun onLogout(reason: UserAgent.LogoutReason) {
        bridge?.stop()
    }

    override fun onProfileChange(succeeded: Boolean) {
        if (succeeded) {
            bridge?.onProfileChange()
        }
    }

    companion object {
        @Volatile
        private var bridge: WebsocketBridgeImpl? = null

        fun setBridge(bridge: WebsocketBridgeImpl) {
            this.bridge = bridge
        }
    }
}
