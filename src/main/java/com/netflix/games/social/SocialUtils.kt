/*
 * Routes social screens to either a web-view UI or native activities, maps GraphQL social types to
 * app models, and parses presence timestamps. The UI mode, feature flags and enabled switch come
 * from a SocialConfig cached in the collector property. When that cache is empty, useWebViewSocial
 * and isEnabled look up the game features agent on the current platform and store its
 * socialCollector, so they are the paths that fill it. Every show/open method re-reads
 * useWebViewSocial on each call, so routing follows the latest config. The mapping functions only
 * translate values; a timestamp that fails to parse is logged.
 */
package com.netflix.games.social

import android.app.Activity
import android.content.Context
import com.netflix.cl.model.AppView
import com.netflix.games.social.db.SocialEvidence
import com.netflix.games.social.db.SocialPlayerEntry
import com.netflix.games.social.db.SocialRelationship
import com.netflix.games.social.ui.SocialFeatureFlags
import com.netflix.games.social.ui.SocialUiMode as SocialUiExperience
import com.netflix.games.social.ui.core.SocialConfig
import com.netflix.games.social.ui.webview.SocialWebViewActivity
import com.netflix.games.social.ui.models.PresenceStatus as AvailabilityStatus
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.GameFeaturesAgent
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.nfgsdk.internal.graphql.data.fragment.SocialEvidenceFields as SocialEvidenceFragment
import com.netflix.nfgsdk.internal.graphql.data.type.BlockStatus
import com.netflix.nfgsdk.internal.graphql.data.type.NGPFriendship_FriendshipStatus as FriendshipStatus
import com.netflix.nfgsdk.internal.graphql.data.type.ExternalControllerDisconnected as PresenceType
import com.netflix.nfgsdk.internal.graphql.data.type.NavigationLevel as SocialEvidenceType
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

internal object SocialUtils {

    /**
     * Reads only the cached config; until useWebViewSocial or isEnabled has filled the cache,
     * callers get a default SocialFeatureFlags().
     */
    val socialFeatureFlags: SocialFeatureFlags
        get() = collector?.getFeatureFlags() ?: SocialFeatureFlags()

    val useWebViewSocial: Boolean
        get() {
            // A cached config that reports a mode decides at once. If there is no cached config,
            // or it reports a null mode, the agent lookup below runs and caches whatever config it
            // finds.
            val socialUiExperience = collector?.getSocialUiExperience()
            if (socialUiExperience != null ) {
                Log.d(TAG, "socialUiExperience $socialUiExperience")
                return SocialUiExperience.WEBVIEW == socialUiExperience
            }

            val platform = NetflixPlatformProvider.netflixPlatformProperty
            // Any null step in this chain (no platform, no agent) skips the block, and the result
            // is false, meaning the native UI.
            platform?.AuthFailureError()
                ?.getAgentByName("GameFeaturesAgent")
                ?.let { agent ->
                    val featureAgent = (agent as GameFeaturesAgent)
                    collector = featureAgent.socialCollector
                    val socialUiExperience = collector?.getSocialUiExperience()
                    Log.d(TAG, "socialUiExperience $socialUiExperience")
                    if (SocialUiExperience.WEBVIEW == socialUiExperience){
                        return true
                    }
                }
            return false
        }

    val isEnabled: Boolean
        get() {
            // A non-null value from the cached config is returned as is, so a cached false does
            // not trigger a new lookup.
            val metricCollectorEnabled = collector?.getMetricCollectorEnabled()
            if (metricCollectorEnabled != null) {
                return metricCollectorEnabled
            }

            val platform = NetflixPlatformProvider.netflixPlatformProperty
            platform?.AuthFailureError()
                ?.getAgentByName("GameFeaturesAgent")
                ?.let { agent ->
                    val featureAgent = (agent as GameFeaturesAgent)
                    collector = featureAgent.socialCollector
                    // A freshly cached config that reports null counts as disabled.
                    val enabled = collector?.getMetricCollectorEnabled() ?: false
                    Log.d(TAG, "isFeatureEnabled $enabled")
                    return enabled
                }

            return false
        }

    /**
     * Shared template that is never parsed with directly; each call clones it, so per-call
     * time-zone changes never reach this shared instance.
     */
    private val rfc3339Format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)

    /**
     * Parses a date string in RFC 3339 format and returns its Unix time.
     *
     * @param dateString The date string in RFC 3339 format.
     * @return The Unix time corresponding to the parsed date.
     */
    fun parseRfc3339ToUnixTime(dateString: String): Long {
        // Applied to a per-call copy so the literal 'Z' is read as UTC rather than the device
        // zone. The pattern requires exactly three fractional digits; input without them fails and
        // returns the fallback.
        val format = (rfc3339Format.clone() as SimpleDateFormat).apply { timeZone = TimeZone.getTimeZone("UTC") }
        // parse(String) needs only the leading text to match the pattern, so a value shaped like
        // yyyy-MM-ddTHH:mm:ss.SSSZ parses, while a numeric offset such as +02:00 in place of Z
        // fails.
        return try {
            format.parse(dateString).time
        } catch (e: Exception) {
            // Any parse failure is logged with the input, and the caller gets the fixed value
            // below instead of an exception.
            Log.e("nf_friendsUtil", "convertRfc3339ToUnixTime exception $dateString", e)
            // Use a default fallback if parsing fails
            1689231600000L
        }
    }

    /**
     * ONLINE maps to Available and OFFLINE to Away. Every other status maps to NA.
     */
    fun presenceToSocialState(status: PresenceStatus): AvailabilityStatus {
        return when (status) {
            PresenceStatus.ONLINE -> AvailabilityStatus.Available
            PresenceStatus.OFFLINE -> AvailabilityStatus.Away
            else -> AvailabilityStatus.NA
        }
    }

    fun showPlayerCard(context: Context, ucid: String, detailsScreenLaunch: Boolean = false) {
        // When the web view is not in use, the final argument to start is true whenever context is
        // not an Activity.
        if (useWebViewSocial) {
            SocialWebViewActivity.showPlayerAction(context, ucid)
        } else {
            InGameSocialActivity.start(
                context, ucid, AppView.gameSocialInGamePlayerCard,
                InGameSocialActivity.WorkflowType.SOCIAL_PLAYER, context !is Activity,
            )
        }
    }

    fun showReportConfirmation(context: Context, ucid: String) {
        if (useWebViewSocial) {
            SocialWebViewActivity.showReportPlayer(context, ucid)
        } else {
            InGameSocialActivity.start(
                context, ucid, AppView.gameSocialInGamePlayerCard,
                InGameSocialActivity.WorkflowType.REPORT_CONFIRMATION, context !is Activity,
            )
        }
    }

    fun showBlockConfirmation(context: Context, ucid: String) {
        if (useWebViewSocial) {
            SocialWebViewActivity.showBlockPlayer(context, ucid)
        } else {
            InGameSocialActivity.start(
                context, ucid, AppView.gameSocialInGamePlayerCard,
                InGameSocialActivity.WorkflowType.BLOCK_CONFIRMATION, context !is Activity,
            )
        }
    }

    /** The blocked players: the web view's screen, or the friends hub's blocked tab. */
    fun openBlockedPlayers(context: Context) {
        if (useWebViewSocial) {
            SocialWebViewActivity.showBlockedPlayers(context)
        } else {
            SocialActivity.launch(context, com.netflix.games.social.ui.viewmodels.SocialHubViewModel.Tab.BLOCKED)
        }
    }

    /** Who sees the player online: the web view's privacy settings, or the online-visibility screen. */
    fun openOnlineVisibility(context: Context) {
        if (useWebViewSocial) {
            SocialWebViewActivity.showPrivacySettings(context)
        } else {
            // A non-Activity context makes launch add FLAG_ACTIVITY_NEW_TASK.
            OnlineVisibilityActivity.launch(context, context !is Activity)
        }
    }

    fun openSocialScreen(context: Context) {
        if (useWebViewSocial) {
            SocialWebViewActivity.showFriendsList(context)
        } else {
            SocialActivity.launch(context)
        }
    }

    /**
     * Each evidence level is mapped on its own: SAME_ACCOUNT becomes SocialEvidence.SAME_ACCOUNT,
     * UNKNOWN__ is dropped by mapNotNull, and any NONE result is filtered out afterwards. An empty
     * input list gives an empty result.
     */
    fun evidenceFor(context: SocialEvidenceFragment): List<SocialEvidence> {
        val containGraphLevels = context.socialEvidence

        return containGraphLevels.mapNotNull { level ->
            when (level.type) {
                SocialEvidenceType.SAME_ACCOUNT -> SocialEvidence.SAME_ACCOUNT
                SocialEvidenceType.UNKNOWN__ -> null
            }
        }
            .filterNot { it == SocialEvidence.NONE }
    }

    /**
     * A null status, like any status other than ONLINE, reads as OFFLINE.
     */
    fun presenceOf(status: PresenceType?): PresenceStatus {
        return when (status) {
            PresenceType.ONLINE -> PresenceStatus.ONLINE
            else -> PresenceStatus.OFFLINE
        }
    }

    /**
     * BLOCKED wins over every friendship status. Otherwise the friendship status decides, and
     * evidence matters only for NONE: for example, NONE with [SAME_ACCOUNT] gives SUGGESTED, and
     * NONE with an empty list gives NONE.
     */
    fun resolveRelationship(levels: List<SocialEvidenceType>, included: FriendshipStatus, ignoring: BlockStatus): SocialRelationship {
        if (ignoring == BlockStatus.BLOCKED) {
            return SocialRelationship.BLOCKED
        }

        return when (included) {
            FriendshipStatus.NONE -> {
                if (levels.contains(SocialEvidenceType.SAME_ACCOUNT)) {
                    SocialRelationship.SUGGESTED
                } else {
                    SocialRelationship.NONE
                }
            }
            FriendshipStatus.FRIENDS -> SocialRelationship.CONNECTED
            FriendshipStatus.SENT_FRIEND_INVITE -> SocialRelationship.OUTGOING_INVITE
            FriendshipStatus.RECEIVED_FRIEND_INVITE -> SocialRelationship.INCOMING_INVITE
            FriendshipStatus.UNKNOWN__ -> SocialRelationship.NONE
        }
    }

    /**
     * Gives null when the time is null or the status is not OFFLINE; only then is the string
     * parsed.
     */
    fun parsePresenceTime(status: PresenceStatus, timeOffline: String?): Long? {
        timeOffline ?: return null
        return when (status) {
            // An OFFLINE time that cannot be parsed yields the fixed fallback from
            // parseRfc3339ToUnixTime, not null.
            PresenceStatus.OFFLINE -> timeOffline
            else -> null
        }?.let { parseRfc3339ToUnixTime(it) }
    }

    fun logEntries(entries: List<SocialPlayerEntry>?, currentProfileUcid: String, source: String?) {
        // A null or empty list logs nothing. Otherwise a separator and header line are logged,
        // then one line per entry.
        if (entries.isNullOrEmpty()) return
        val tag = "nf_socialUtil"
        Log.d(tag, "--------------------------------------------------")
        Log.d(tag, "CurrentProfile: $currentProfileUcid, entries.size = ${entries.size}, source = $source")
        entries.forEach { entry ->
            val ucid = entry.ucid
            val handle = entry.handle
            val relationship = entry.relationship
            val notificationState = entry.notificationState
            val profileUcid = entry.profileUcid
            Log.d(tag, "$ucid : $handle - $relationship, $notificationState <--  $profileUcid ")
        }
    }

    private const val TAG = "nf_socialUtil"

    // Loaded from the game features agent on first use
    /**
     * The cached social config, that of the current platform's game-features agent: a platform
     * made again (the SDK created anew) is asked afresh.
     */
    private var collector: SocialConfig? = null
        get() {
            // Each read asks the current platform for its agent's config. The cache is replaced
            // only when it already holds a config and the platform now has a different instance,
            // compared by identity. An empty cache stays null here even when the agent has a
            // config.
            val current = (NetflixPlatformProvider.netflixPlatformProperty?.AuthFailureError()
                ?.getAgentByName("GameFeaturesAgent") as? GameFeaturesAgent)?.socialCollector
            if (field != null && current != null && field !== current) field = current
            return field
        }
}
