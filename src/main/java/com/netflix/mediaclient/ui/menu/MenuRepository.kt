package com.netflix.mediaclient.ui.menu

import android.app.Application
import android.content.Context
import android.content.pm.PackageInfo
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.pm.PackageInfoCompat
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.exception.ApolloException
import com.netflix.android.api.netflixsdk.NetflixSdkProvider
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.android.app.SimpleStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.games.social.ui.SocialFeatureFlags
import com.netflix.mediaclient.service.config.ConfigRefreshTrigger
import com.netflix.mediaclient.service.config.SdkConfigAgent
import com.netflix.mediaclient.service.deviceauth.DeviceAuthAgent
import com.netflix.mediaclient.service.network.NetworkAgent
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.ui.api.ProfilesResult
import com.netflix.mediaclient.util.WebViewUtils
import com.netflix.nfgsdk.internal.graphql.data.CreateAutoLoginTokenMutation
import com.netflix.nfgsdk.internal.graphql.data.GrowthPlayerSupportUrlOperation
import com.netflix.nfgsdk.internal.graphql.data.NgpAccountUpgradeMutation
import com.netflix.nfgsdk.internal.graphql.data.type.GrowthPlayerSupportUrlInput
import com.netflix.nfgsdk.internal.graphql.data.type.NGP_GameTrialStatus
import com.netflix.nfgsdk.internal.graphql.data.type.Severed
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * What the menu reads and asks of the platform: the account's profiles, the game and SDK versions,
 * the help page and the account page with an auto-login token from the server, the account upgrade
 * configuration, and the logout.
 */
class MenuRepository(private val application: Application) {
    /** The account page, with a token that signs the profile in to it. */
    data class AutoLoginTokenPayload(val url: String)

    /** The outcome's status and configuration (null on a failure), as FetchAccountUpgradeConfigAction reads them. */
    sealed class FetchAccountUpgradeConfigResult(val status: Status, val config: NgpAccountUpgradeMutation.Data?) {
        data class Success(val data: NgpAccountUpgradeMutation.Data) : FetchAccountUpgradeConfigResult(CommonStatus.ok, data)

        class Failure(status: Status) : FetchAccountUpgradeConfigResult(status, null)
    }

    private fun <T> agent(type: Class<T>): T? = NetflixPlatformProvider.netflixPlatformProperty?.AuthFailureError()?.getAgent(type)

    /** The user agent once it has started; before that there is no player to show. */
    private val userAgent: UserAgent? get() = agent(UserAgent::class.java)?.takeIf { it.isReady }

    private val configAgent: SdkConfigAgent? get() = agent(SdkConfigAgent::class.java)

    /** The game as the configuration agent has it, fetched first when it does not have it yet. */
    private suspend fun currentPlatformGame() = configAgent?.let { agent ->
        agent.currentPlatformGame ?: agent.fetchCurrentPlatformGame().let { agent.currentPlatformGame }
    }

    suspend fun getCurrentGameTitle(): String? = currentPlatformGame()?.game?.title

    fun isSocialEnabled(): Boolean = configAgent?.isSocialFeatureEnabled() == true

    fun getSocialFeatureFlags(): SocialFeatureFlags = configAgent?.getSocialFeatureFlags() ?: SocialFeatureFlags()

    /** Fetches the configuration again, from which the social switch and features are read. */
    suspend fun refreshSocialConfig() {
        configAgent?.refreshConfig(ConfigRefreshTrigger.Foreground)
    }

    /** The game offers a trial, which the player can sign up for. */
    fun isSignUpEnabled(): Boolean = configAgent?.gameTrialStatus == NGP_GameTrialStatus.ACTIVE

    fun isRegisteredGuestModeEnabled(): Boolean =
        configAgent?.sdkConfig?.value?.ngpFeatureEntitlements?.entitlements.orEmpty()
            .any { it.namespace == Severed.GUEST && it.enabled == true }

    fun getNgpUserVersion(): String = NetflixSdkProvider.createNetflixSdkComponentProvider(application).getNetflixSdk().getSdkVersion()

    private fun packageInfo(context: Context): PackageInfo = context.packageManager.getPackageInfo(context.packageName, 0)

    fun getGameAppVersion(context: Context): String = packageInfo(context).versionName.orEmpty()

    fun getGameAppBuildVersion(context: Context): String = PackageInfoCompat.getLongVersionCode(packageInfo(context)).toString()

    /** Whether the player lets the game send notifications, on which the messaging set-up rests. */
    fun getMessagingOnboardingInfo(context: Context): String =
        "notifications_enabled:" + NotificationManagerCompat.from(context).areNotificationsEnabled()

    /** The device's ESN, which the device authentication made at start (none if it failed). */
    suspend fun getEsn(): String = NetflixPlatformProvider.waitForAgent(DeviceAuthAgent::class.java)?.getEsn()?.getEsn().orEmpty()

    suspend fun fetchAccountUpgradeConfig(): FetchAccountUpgradeConfigResult {
        val userAgent = userAgent ?: return FetchAccountUpgradeConfigResult.Failure(CommonStatus.CLOSE_MENU)
        return suspendCancellableCoroutine { continuation ->
            userAgent.getNgpAccountUpgradeConfiguration(object : UserAgent.NgpAccountUpgradeConfigCallback {
                override fun onAccountUpgradeConfigSuccess(data: NgpAccountUpgradeMutation.Data) =
                    continuation.resume(FetchAccountUpgradeConfigResult.Success(data))

                override fun onAccountUpgradeConfigFail(status: Status) =
                    continuation.resume(FetchAccountUpgradeConfigResult.Failure(status))
            })
        }
    }

    private fun graphQlClient() = agent(NetworkAgent::class.java)?.getGraphQlClient()

    /** Null when there is no signed-in profile or the server gives no token. */
    suspend fun createAutoLoginToken(): AutoLoginTokenPayload? {
        if (userAgent?.currentProfile == null) return null
        val token = try {
            graphQlClient()?.execute(CreateAutoLoginTokenMutation(ACCOUNT_SCOPE))?.data?.createAutoLoginToken
        } catch (e: ApolloException) {
            null
        } ?: return null
        return AutoLoginTokenPayload(WebViewUtils.buildUrl(WebViewUtils.accountLiteUrl(application), nfToken = token))
    }

    /**
     * The games logo is not fetched on its own: it comes with the discovery home's page (its global
     * assets), which keeps it for the menu.
     */
    suspend fun getLocalizedNetflixGamesLogo(): String? = null

    /** Empty when the server gives the game no help page. */
    suspend fun getHelpUrl(): String {
        val gameId = currentPlatformGame()?.game?.gameId ?: return ""
        val input = GrowthPlayerSupportUrlInput(
            gameId,
            Optional.present(getGameAppVersion(application)),
            Optional.present(getNgpUserVersion()),
            Optional.absent(),
        )
        return try {
            graphQlClient()?.execute(GrowthPlayerSupportUrlOperation(input))?.data?.growthPlayerSupportUrl?.url as? String
        } catch (e: ApolloException) {
            null
        }.orEmpty()
    }

    suspend fun getProfilesList(): ProfilesResult {
        val userAgent = userAgent
        val current = userAgent?.currentProfile ?: return ProfilesResult(CommonStatus.CLOSE_MENU, emptyList(), null)
        return ProfilesResult(CommonStatus.ok, userAgent.allProfiles?.toList() ?: listOf(current), current)
    }

    suspend fun refreshProfiles(): Status {
        val statusCode = userAgent?.refreshProfiles()?.statusCode ?: return CommonStatus.CLOSE_MENU
        return if (statusCode == StatusCode.OK) CommonStatus.ok else SimpleStatus(statusCode)
    }

    suspend fun selectProfile(profile: UserProfile): Status =
        userAgent?.selectProfile(profile.profileGuid, null)?.status ?: CommonStatus.CLOSE_MENU

    suspend fun logout(): Status = userAgent?.logoutUser() ?: CommonStatus.CLOSE_MENU

    /** The repository holds nothing between calls. */
    fun clear() {}

    companion object {
        /** The scope of the account page's auto-login token. */
        private const val ACCOUNT_SCOPE = "account"
    }
}
