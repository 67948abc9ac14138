/*
 * Settles SDK start-up when sign-in must run offline. A signed-in user gets one of two outcomes,
 * chosen by NetworkError().NoConnectionError(): an sdkReady event with reason
 * "OfflineAlreadyLoggedIn", or an expired-offline-token report to the UI. Every other user state
 * reports init failure with noConnectivity.
 */
package com.netflix.nfgsdk.internal

import android.content.Context
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.user.UserAgent

internal class OfflineSignInFlow(
    context: Context,
    gameAppContext: GameAppContext,
    netflixPlatform: NetflixPlatform,
    userAgent: UserAgent,
    gameSession: com.netflix.nfgsdk.internal.g.GameSessionAgent,
) : com.netflix.nfgsdk.internal.SignInFlow(context, gameAppContext, netflixPlatform, userAgent, gameSession) {

    override fun JSONException(sdkReadySender: com.netflix.nfgsdk.internal.SignInFlow.AuthFailureError) {
        // Only SignedIn is checked, so states awaiting sign-up, terms or profile choice also end
        // in the init-failure branch.
        if (JSONException().userState == UserAgent.UserState.SignedIn) {
            if (NetworkError().NoConnectionError()) {
                sdkReadySender.sendSdkReadyEvent("OfflineAlreadyLoggedIn")
            } else {
                values().sdkUiApi().onOfflineTokenExpired(com.netflix.mediaclient.android.app.CommonStatus.ngpOfflineTokenExpired)
            }
        } else {
            values().sdkUiApi().onSdkInitFailed(com.netflix.mediaclient.android.app.CommonStatus.noConnectivity)
        }
    }

    companion object
}
