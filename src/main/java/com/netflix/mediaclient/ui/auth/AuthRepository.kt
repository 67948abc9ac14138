package com.netflix.mediaclient.ui.auth

import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserType

/** The signed-in player's account, as the SDK's screens ask for it. */
interface AuthRepository {
    /** The player's kind of account, or null without a signed-in player. */
    fun getUserType(): UserType?
}

/** The account of the platform's user agent. */
class SdkAuthRepository : AuthRepository {
    private val userAgent: UserAgent?
        get() = NetflixPlatformProvider.netflixPlatformProperty?.AuthFailureError()?.getAgent(UserAgent::class.java)

    override fun getUserType(): UserType? = userAgent?.userType
}
