package com.netflix.nfgsdk.internal

import android.content.Context
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.user.UserAgent

/**
 * A sign-in flow, run once the platform has started. It ends by telling the sender that the SDK
 * is ready (with the reason), or by handing over to the SDK's screens.
 */
internal abstract class SignInFlow(
    context: Context,
    private val gameAppContext: GameAppContext,
    private val netflixPlatform: NetflixPlatform,
    private val userAgent: UserAgent,
    private val gameSession: com.netflix.nfgsdk.internal.g.GameSessionAgent,
) {
    fun interface AuthFailureError {
        fun sendSdkReadyEvent(reason: String)
    }

    abstract fun JSONException(sdkReadySender: AuthFailureError)

    protected fun JSONException(): UserAgent = userAgent

    protected fun valueOf(): NetflixPlatform = netflixPlatform

    protected fun NetworkError(): com.netflix.nfgsdk.internal.g.GameSessionAgent = gameSession

    protected fun values(): GameAppContext = gameAppContext
}
