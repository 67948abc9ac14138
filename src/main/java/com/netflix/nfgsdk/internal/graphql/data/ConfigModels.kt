/*
 * Holds the SDK configuration that the server returns, as plain data classes nested in a holder
 * that has a private constructor and is never instantiated. Root wraps NgpSdkConfig, which groups
 * the Android settings, the QoE sampling rates, feature entitlements, social flags and the player
 * gate. Almost every top-level setting is nullable, so a missing field reads as null rather than
 * failing. The leaf groups, such as Timeouts, SamplingConfig and SocialPrivacy, use non-null
 * fields instead.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.netflix.mediaclient.service.config.PlayerGateLocation
import com.netflix.nfgsdk.internal.graphql.data.type.AlertClosed
import com.netflix.nfgsdk.internal.graphql.data.type.Device
import com.netflix.nfgsdk.internal.graphql.data.type.ExceptionOccurred
import com.netflix.nfgsdk.internal.graphql.data.type.ExperimentationPlayerConfigGetError
import com.netflix.nfgsdk.internal.graphql.data.type.NgpHomeExperience
import com.netflix.nfgsdk.internal.graphql.data.type.Severed

/** The SDK configuration (root field ngpSdkConfig) as adapter/ConfigAdapters reads it. */
class ConfigModels private constructor() {
    /**
     * ngpSdkConfig is non-null, unlike the settings inside it.
     */
    data class Root(val ngpSdkConfig: NgpSdkConfig)

    /**
     * Every member is nullable, so a caller must supply its own default for each setting the
     * server leaves out.
     */
    data class NgpSdkConfig(val androidSdkConfig: SdkConfig?, val appQoeConfig: SamplingConfig?, val ngpHomeExperience: NgpHomeExperience?, val ngpPostLoginNavigation: ExperimentationPlayerConfigGetError?, val isRemoteDebugLoggerEnabled: Boolean?, val isPlayerAttributionEnabled: Boolean?, val isLegacyGamerProfileIdSupported: Boolean?, val isLegacyGamerAccessTokenSupported: Boolean?, val ngpFeatureEntitlements: Entitlements?, val ngpSocialExperience: AlertClosed?, val ngpSocialFeatureFlags: SocialPrivacy?, val ngpPlayerGateConfig: AgeGate?, val guestTransferExperience: ExceptionOccurred?)

    data class SdkConfig(val isDeviceIdTokenDisabled: Boolean?, val isSharedLogoutDisabled: Boolean?, val isSsoDisabled: Boolean?, val ssoRevokedAppPackages: List<String?>?, val oauthWebviewPackageSupported: Boolean?, val webViewConfig: Timeouts?, val signupAccountRefreshRate: Int?, val signupCopyAction: Device?)

    /**
     * All three timeouts are non-null Ints. No unit is stated here, and nothing here checks the
     * values.
     */
    data class Timeouts(val backgroundSetupTimeout: Int, val openViewSetupTimeout: Int, val openViewTimeout: Int)

    /**
     * Each rate is a plain non-null Int, one per kind of tracking. No range is enforced in this
     * class.
     */
    data class SamplingConfig(val navigationLevelTrackingSamplePercentage: Int, val cpuTrackingSamplePercentage: Int, val batteryTrackingSamplePercentage: Int, val memoryTrackingSamplePercentage: Int, val fpsPerfTrackingSamplePercentage: Int, val networkPerfTrackingSamplePercentage: Int)

    data class Entitlements(val entitlements: List<Namespaced>?)

    /**
     * Both namespace and enabled are nullable, so an entitlement can arrive without either one.
     */
    data class Namespaced(val namespace: Severed?, val enabled: Boolean?)

    /**
     * gateLocations, maximumGateFailures and playerAgeGate are each optional on their own.
     */
    data class AgeGate(val gateLocations: List<PlayerGateLocation>?, val maximumGateFailures: Int?, val playerAgeGate: AgeLimits?)

    /**
     * Either bound may be null, which leaves that side of the age range open in the data.
     */
    data class AgeLimits(val minimumAllowedAgeYears: Int?, val maximumAllowedAgeYears: Int?)

    data class Friends(val enabled: Boolean)

    data class Reporting(val enabled: Boolean)

    data class Blocking(val enabled: Boolean)

    data class Settings(val enabled: Boolean)

    /**
     * Groups four single-flag holders. Each holder and each of its enabled flags is non-null.
     */
    data class SocialPrivacy(val blocking: Blocking, val friends: Friends, val reporting: Reporting, val settings: Settings)
}
