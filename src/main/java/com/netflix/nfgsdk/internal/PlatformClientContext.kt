package com.netflix.nfgsdk.internal

import android.app.Activity
import android.content.Context
import com.netflix.nfgsdk.internal.sdknotification.api.GameMenuButtonInfoProvider

/**
 * What the platform and its agents know of the app they run in: its application context, the
 * client type it reports to the servers (null: the default, the games SDK) and the time it was
 * created, which stands in for the server time when the device clock went back.
 */
open class PlatformClientContext(val context: Context, private val clientType: String? = null) {
    private val createdAt = System.currentTimeMillis()

    fun values(): Context = context

    fun valueOf(): String? = clientType

    fun AuthFailureError(): Long = createdAt

    private val services = Services()

    /** What the platform offers the SDK's features beside the agents. */
    fun getServices(): Services = services

    class Services {
        /** The SDK's menu button over the game; no game component reports its welcome message in this build. */
        fun getGamesMenuButtonInfoProvider(): GameMenuButtonInfoProvider = object : GameMenuButtonInfoProvider {
            override fun isWelcomeMessageShowing(activity: Activity): Boolean = false
        }
    }
}
