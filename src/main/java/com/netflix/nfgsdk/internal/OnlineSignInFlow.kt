/*
 * Drives SDK start-up when online by branching on the user state from JSONException() and running
 * each follow-up in a coroutine on the class's MainScope. Signed-in users go through a logout
 * check: a flag on NetworkError() or a shared-logout check on the account GUID can end in logout,
 * and otherwise a gaming-access listener sends the sdkReady event. Users forced to pick a profile
 * take the same logout checks but end at the profile gate. Unsigned users start single sign-on and
 * then request player access.
 */
package com.netflix.nfgsdk.internal

import android.content.Context
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.webclient.model.leafs.game.GamingAccessResponse
import com.netflix.mediaclient.ui.api.ProfileGateReason
import com.netflix.nfgsdk.internal.g.GamingAccessListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

internal class OnlineSignInFlow(
    context: Context,
    gameAppContext: GameAppContext,
    netflixPlatform: NetflixPlatform,
    userAgent: UserAgent,
    gameSession: com.netflix.nfgsdk.internal.g.GameSessionAgent,
) : SignInFlow(context, gameAppContext, netflixPlatform, userAgent, gameSession), CoroutineScope by MainScope() {

    /**
     * Any user state other than those handled here throws IllegalStateException, so a new
     * state needs its own branch.
     */
    override fun JSONException(sdkReadySender: SignInFlow.AuthFailureError) {
        when (JSONException().userState) {
            UserAgent.UserState.NotSignedIn ->
                launch {
                    // The !! throws if no UserAgent is registered; since it runs inside launch,
                    // the failure happens in the coroutine, not in the caller.
                    valueOf().AuthFailureError().getAgent(UserAgent::class.java)!!.startSsoFlow()
                    // Without a single sign-on, the player's access leads to the sign-in screen.
                    values().accessService?.requestPlayerAccess(false)
                }
            // The reason "onlineSignedIn" is handed through to the sdkReady event once the access
            // check answers.
            UserAgent.UserState.SignedIn -> checkUserAuth(sdkReadySender, "onlineSignedIn")
            UserAgent.UserState.SignedInForceSelectProfile ->
                checkForceSelectProfileUserAuth()
            // A player who must finish the sign-up or accept the terms: the access check opens its screen.
            UserAgent.UserState.SignedInAwaitFinishSignup, UserAgent.UserState.SignedInAwaitTos ->
                launch { values().accessService?.requestPlayerAccess(false) }
            else -> throw IllegalStateException(
                "Not supported user state: ${JSONException().userState}",
            )
        }
    }

    /**
     * Sends nothing itself; sdkReady only goes out from the listener callbacks, so on either
     * logout path no sdkReady event is sent here.
     */
    private fun checkUserAuth(sdkReadySender: SignInFlow.AuthFailureError, reason: String) {
        if (NetworkError().logTag) {
            launch { JSONException().requestNgpAccessLogout(UserAgent.LogoutReason.NgpAccessDeniedLogoutSuggested) }
        } else {
            launch {
                val performLogout = JSONException().performSharedLogoutCheck(JSONException().accountGuid)
                if (performLogout) {
                    JSONException().requestSharedLogout()
                } else {
                    NetworkError().setGamingAccessListener(
                        object : GamingAccessListener {
                            override fun onGamingAccess(response: GamingAccessResponse?) {
                                // A null response or a false shouldForceLogout both count as
                                // success (null != true is true); only a true result drops the
                                // event and the access request.
                                if (response?.shouldForceLogout(response) != true) {
                                    com.netflix.mediaclient.Log.d("nf_nfgSdkAuth", "checkUserAuth: success sending sdkReady")
                                    sdkReadySender.sendSdkReadyEvent(reason)
                                    // A player with access may still have a screen to see (moderation, sign-up).
                                    this@OnlineSignInFlow.launch { values().accessService?.requestPlayerAccess(false) }
                                }
                            }

                            override fun onStatus(status: Status?) {
                                // An error status still sends sdkReady with the same reason, so a
                                // failed access check does not hold up start-up.
                                com.netflix.mediaclient.Log.d("nf_nfgSdkAuth", "checkUserAuth: error sending sdkReady")
                                sdkReadySender.sendSdkReadyEvent(reason)
                            }
                        },
                    )
                }
            }
        }
    }

    /**
     * Mirrors the logout checks of checkUserAuth but ends at the profile gate instead of sending
     * sdkReady.
     */
    private fun checkForceSelectProfileUserAuth() {
        if (NetworkError().logTag) {
            launch { JSONException().requestNgpAccessLogout(UserAgent.LogoutReason.NgpAccessDeniedLogoutSuggested) }
        } else {
            launch {
                val performLogout = JSONException().performSharedLogoutCheck(JSONException().accountGuid)
                if (performLogout) {
                    JSONException().requestSharedLogout()
                } else {
                    values().sdkUiApi().showProfileGate(ProfileGateReason.currentProfileIncomplete)
                }
            }
        }
    }

    companion object
}
