package com.netflix.mediaclient.ui.auth

import com.netflix.games.player.access.AccessServiceImpl
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** The signed-in player's account, as the SDK's screens ask for it. */
interface AuthRepository {
    /** The player's kind of account, or null without a signed-in player. */
    fun getUserType(): UserType?

    /**
     * After the player signed in or chose a profile: their access is checked again and the SDK
     * shows what it needs (the profile gate, a moderation notice), or closes its screens.
     */
    fun continueWithPlayerAccess() {
        val access = AccessServiceImpl.current ?: return
        // Outlives the screen that asks: it closes as the next one opens.
        CoroutineScope(Dispatchers.IO).launch {
            access.checkPlayerAccess()
            access.requestPlayerAccess(fromNetflixUi = true)
        }
    }
}

/** The account of the platform's user agent. */
class SdkAuthRepository : AuthRepository {
    private val userAgent: UserAgent?
        get() = NetflixPlatformProvider.netflixPlatformProperty?.AuthFailureError()?.getAgent(UserAgent::class.java)

    override fun getUserType(): UserType? = userAgent?.userType
}
