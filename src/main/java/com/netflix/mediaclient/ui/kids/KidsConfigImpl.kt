package com.netflix.mediaclient.ui.kids

import android.content.Context
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.UserAgent

/** Whether the SDK runs in kids mode: the current profile is a kids profile. */
class KidsConfigImpl(private val context: Context) {
    fun isKidsModeEnabled(): Boolean =
        NetflixPlatformProvider.netflixPlatformProperty?.AuthFailureError()?.getAgent(UserAgent::class.java)
            ?.currentProfile?.isKidsProfile == true
}
