package com.netflix.nfgsdk.internal

import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.AgentStatusListener
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.user.UserAgent

/** The platform's user agent once it is ready, for the components that run requests for its profile. */
internal class UserAgentHolder(platform: NetflixPlatform) : AgentStatusListener {
    @Volatile
    var userAgent: UserAgent? = null
        private set

    init {
        platform.AuthFailureError(this)
    }

    override fun onUserAgent(userAgent: UserAgent) {
        this.userAgent = userAgent
    }

    override fun onStatus(status: Status) {}
}
