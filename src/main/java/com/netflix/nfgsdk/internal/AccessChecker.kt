/*
 * Turns a player-access check into one CheckAccessResult. createCheck only captures its inputs in
 * a Check, and the work happens in execute. There, the local user state picks a screen for anyone
 * not fully signed in, and only a fully signed-in user leads to the GraphQL request. On that path
 * a denial action maps to a state and status, sometimes after a logout request, while a grant
 * first hands any renewed token to the user agent and then lets the trial status and landing
 * configuration pick the state.
 */
package com.netflix.nfgsdk.internal

import com.netflix.games.cl.ClLogger
import com.netflix.games.events.EventSink
import com.netflix.games.player.access.CheckAccessResult
import com.netflix.games.player.access.CheckAccessState
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.android.app.NetflixStatus
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.config.SdkConfigAgent
import com.netflix.mediaclient.service.network.NetworkAgent
import com.netflix.mediaclient.service.user.DiscoveryConfig
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserAgentImpl
import com.netflix.mediaclient.ui.api.ProfileGateReason
import com.netflix.mediaclient.ui.moderation.models.ModerationMessage
import com.netflix.nfgsdk.internal.graphql.data.CheckAccessQuery
import com.netflix.nfgsdk.internal.graphql.data.type.NGP_GameTrialStatus
import com.netflix.nfgsdk.internal.graphql.data.type.NetflixTraceEventTypeSample
import com.netflix.nfgsdk.internal.session.GameSession
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/** Makes the checks of the player's access. */
interface AccessChecker {
    /**
     * A single suspending method, so createCheck can return a lambda that runs only when execute
     * is called.
     */
    fun interface Check {
        suspend fun execute(): CheckAccessResult
    }

    fun createCheck(
        gameAppContext: GameAppContext,
        platform: NetflixPlatform,
        userAgent: UserAgent,
        clLogger: ClLogger,
        gameSession: DiscoveryConfig,
        sdkSession: GameSession,
        requestId: String,
        eventSink: EventSink,
    ): Check
}

/**
 * The check of the player's access: the user's state decides the screen a player without access
 * needs (sign-in, profile gate, finishing the sign-up, accepting the terms); a signed-in player's
 * access is asked of the server (ngpCheckAccess for the current profile), whose denial names what
 * the player must do (sign in again, update, sign up, choose a profile) or the moderation that
 * applies; a player with access lands where the configuration says.
 */
class DefaultAccessChecker : AccessChecker {
    override fun createCheck(
        gameAppContext: GameAppContext,
        platform: NetflixPlatform,
        userAgent: UserAgent,
        clLogger: ClLogger,
        gameSession: DiscoveryConfig,
        sdkSession: GameSession,
        requestId: String,
        eventSink: EventSink,
    ) = AccessChecker.Check {
        // The state is read when the check executes, not when it is created, so a check built
        // before sign-in and run after it goes to the server.
        when (userAgent.userState) {
            UserAgent.UserState.NotSignedIn -> CheckAccessResult(CheckAccessState.SHOW_LOGIN_SCREEN, CommonStatus.ok)
            // The gate reason is filled only when userAgent is a UserAgentImpl; any other
            // implementation gives a null reason.
            UserAgent.UserState.SignedInForceSelectProfile ->
                CheckAccessResult(CheckAccessState.SHOW_PROFILE_GATE, CommonStatus.ok, (userAgent as? UserAgentImpl)?.profileGateReason)
            UserAgent.UserState.SignedInAwaitFinishSignup -> CheckAccessResult(CheckAccessState.SHOW_COPY_LINK, CommonStatus.ok)
            UserAgent.UserState.SignedInAwaitTos -> CheckAccessResult(CheckAccessState.SHOW_REGISTRATION_SCREEN, CommonStatus.ok)
            UserAgent.UserState.SignedIn -> checkWithServer(platform, userAgent, gameSession)
        }
    }

    private suspend fun checkWithServer(platform: NetflixPlatform, userAgent: UserAgent, landing: DiscoveryConfig): CheckAccessResult {
        val agents = platform.AuthFailureError()
        // An exception thrown while getting the client or running the query maps to an offline
        // retry with a network-error status, and the return inside catch leaves the function. A
        // completed response without data or without ngpCheckAccess maps to SHOW_ERROR with an
        // internal error.
        val access = try {
            agents.getAgent(NetworkAgent::class.java)!!.getGraphQlClient()
                .execute(CheckAccessQuery("", userAgent.currentProfile?.gamerAccessToken)).data?.ngpCheckAccess
        } catch (e: Exception) {
            Log.error(TAG, e, "The access check failed")
            return CheckAccessResult(CheckAccessState.TRY_OFFLINE_ON_NETWORK_ERROR, CommonStatus.networkError)
        } ?: return CheckAccessResult(CheckAccessState.SHOW_ERROR, CommonStatus.internalError)
        val denied = access.denied
        if (denied != null) {
            val message = denied.localizedString?.value
            return when (denied.action) {
                // Both logout actions request a logout, with reasons that tell forced from
                // suggested apart, but both report NGP_ACCESS_FORCE_LOGOUT carrying the server's
                // localized message, which may be null.
                NetflixTraceEventTypeSample.FORCE_LOGOUT, NetflixTraceEventTypeSample.LOGOUT_SUGGESTED -> {
                    userAgent.requestNgpAccessLogout(
                        if (denied.action == NetflixTraceEventTypeSample.FORCE_LOGOUT) UserAgent.LogoutReason.NgpAccessDeniedLogout
                        else UserAgent.LogoutReason.NgpAccessDeniedLogoutSuggested,
                    )
                    CheckAccessResult(CheckAccessState.PLAYER_ACCESS_LOST, status(StatusCode.NGP_ACCESS_FORCE_LOGOUT, message))
                }
                NetflixTraceEventTypeSample.NEEDS_SIGNUP -> CheckAccessResult(CheckAccessState.SHOW_REGISTRATION_SCREEN, CommonStatus.ok)
                NetflixTraceEventTypeSample.PROFILE_RESELECTION_REQUIRED ->
                    CheckAccessResult(CheckAccessState.SHOW_PROFILE_GATE, CommonStatus.ok, ProfileGateReason.checkAccessProfileReselectionRequired)
                NetflixTraceEventTypeSample.PROFILE_BANNED, NetflixTraceEventTypeSample.PROFILE_SUSPENDED, NetflixTraceEventTypeSample.PROFILE_WARNED ->
                    moderation(denied, message)
                NetflixTraceEventTypeSample.APP_UPDATE_REQUIRED -> CheckAccessResult(CheckAccessState.SHOW_ERROR, status(StatusCode.NGP_ACCESS_APP_UPDATE_REQUIRED, message))
                NetflixTraceEventTypeSample.GAME_SUNSET -> CheckAccessResult(CheckAccessState.SHOW_ERROR, status(StatusCode.NGP_ACCESS_GAME_SUNSET, message))
                NetflixTraceEventTypeSample.UNKNOWN__ -> CheckAccessResult(CheckAccessState.SHOW_ERROR, status(StatusCode.NGP_ACCESS_DENIED_UNKNOWN_ACTION, message))
            }
        }
        // Reached only when there is no denial: a renewed token from the server goes to the user
        // agent before the landing is chosen.
        access.accessToken?.renewedAccessToken?.let { userAgent.onGamerAccessTokenRenewed(it.token) }
        val trial = agents.getAgent(SdkConfigAgent::class.java)?.gameTrialStatus
        // Order matters here: an ended trial for a non-member wins over both discovery settings,
        // and discovery home wins over the discovery profile gate. For example, an ended trial for
        // a MEMBER with discovery home enabled gives SHOW_DISCOVERY_HOME. A missing SdkConfigAgent
        // leaves trial null, which never equals ENDED.
        return when {
            trial == NGP_GameTrialStatus.ENDED && userAgent.userType != com.netflix.mediaclient.service.user.UserType.MEMBER ->
                CheckAccessResult(CheckAccessState.SHOW_REGISTRATION_SCREEN, CommonStatus.ok)
            landing.isDiscoveryHomeEnabled() -> CheckAccessResult(CheckAccessState.SHOW_DISCOVERY_HOME, CommonStatus.ok)
            landing.isDiscoveryProfileGateEnabled() -> CheckAccessResult(CheckAccessState.SHOW_DISCOVERY_PROFILE_GATE, CommonStatus.ok)
            else -> CheckAccessResult(CheckAccessState.PLAYER_ACCESS_OK, CommonStatus.ok)
        }
    }

    /** The moderation that applies to the player: a ban, a suspension (until when) or a warning. */
    private fun moderation(denied: CheckAccessQuery.Action, message: String?): CheckAccessResult {
        // A missing player or enforcement leaves both values null, so the result falls to the
        // warning branch with a null enforcement id.
        val enforcement = denied.player?.activeEnforcement
        val suspension = enforcement?.suspension
        // A ban takes precedence over a suspension, and a suspension over a warning, whichever of
        // the three actions the server named.
        val (code, moderation) = when {
            enforcement?.ban != null -> Pair(StatusCode.NGP_ACCESS_PROFILE_BANNED, ModerationMessage.Ban())
            // restrictedUntil is used only when it is a String; any other type, or text that fails
            // to parse, gives a suspension with a null end.
            suspension != null -> Pair(StatusCode.NGP_ACCESS_PROFILE_SUSPENDED,
                ModerationMessage.Suspend((suspension.restrictedUntil as? String)?.let(::parseDate)))
            else -> Pair(StatusCode.NGP_ACCESS_PROFILE_WARNED, ModerationMessage.Warning(message, enforcement?.enforcementId))
        }
        return CheckAccessResult(CheckAccessState.MODERATION_ENFORCEMENT, status(code, message), moderationMessage = moderation)
    }

    /**
     * Reads the leading yyyy-MM-dd'T'HH:mm:ss part as UTC, and DateFormat.parse ignores trailing
     * text such as a zone suffix. Any parse failure becomes null through runCatching, and a new
     * formatter is made on each call.
     */
    private fun parseDate(iso: String) = runCatching {
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }.parse(iso)
    }.getOrNull()

    /**
     * Wraps a status code together with the server's message, which may be null.
     */
    private fun status(code: StatusCode, message: String?) = NetflixStatus(code).apply { setMessage(message) }

    private companion object {
        const val TAG = "nf_accessChecker"
    }
}
