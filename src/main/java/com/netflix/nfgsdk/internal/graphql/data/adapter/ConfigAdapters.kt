/*
 * Converts the SDK config query response between JSON and the ConfigModels types, with one Adapter
 * object per model. RootAdapter reads the single ngpSdkConfig field and passes it to
 * NgpSdkConfigAdapter, which reads each config section through the section adapters below or
 * through imported type adapters; SdkConfigAdapter, AgeGateAdapter, EntitlementsAdapter and
 * SocialPrivacyAdapter nest further adapters in turn. Every fromJson follows one pattern: nullable
 * locals, a loop that dispatches on the value of reader.W(RESPONSE_NAMES) until a value matches no
 * branch, then construction of the model, with c_2.a as the fallback for required fields. Every
 * toJson writes each field's name and then its value, in RESPONSE_NAMES order. The objects hold no
 * mutable state beyond the locals of each call, so one instance serves every read and write.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.ConfigModels.*
import com.netflix.nfgsdk.internal.graphql.data.type.Severed as EntitlementNamespace
import com.netflix.mediaclient.service.config.PlayerGateLocation as GateLocation
import com.netflix.nfgsdk.internal.graphql.data.type.ExceptionOccurred as GuestTransferExperience
import com.netflix.nfgsdk.internal.graphql.data.type.NgpHomeExperience
import com.netflix.nfgsdk.internal.graphql.data.type.ExperimentationPlayerConfigGetError as NgpPostLoginNavigation
import com.netflix.nfgsdk.internal.graphql.data.type.AlertClosed as NgpSocialExperience
import com.netflix.nfgsdk.internal.graphql.data.type.Device as SignupCopyAction
import com.netflix.nfgsdk.internal.graphql.data.type.d.NoConnectionError as EntitlementNamespaceAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.GateLocationAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.d.VolleyError as GuestTransferExperienceAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.NgpHomeExperienceAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.ExperimentationPlayerConfigGetErrorAdapter as NgpPostLoginNavigationAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.AlertClosedAdapter as NgpSocialExperienceAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.d.JSONException as SignupCopyActionAdapter

import n2.b_2
import n2.c_2

// JSON response adapters for the SDK config query models.
object ConfigAdapters {
    /**
     * Entry adapter for the response. Its only field, ngpSdkConfig, is required, while every field
     * inside NgpSdkConfig may be null.
     */
    object RootAdapter : Adapter<Root> {
        /**
         * A name's position in this list is the when branch that stores it; here only position 0
         * exists.
         */
        val RESPONSE_NAMES = listOf("ngpSdkConfig")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): Root {
            // Stays null until the ngpSdkConfig key is read; if the key appears twice, the later
            // value overwrites the earlier one.
            var ngpSdkConfig: NgpSdkConfig? = null

            // Only branch 0 is handled, so any other value from reader.W ends the loop and moves
            // on to building Root.
            while (true) {
                when (reader.W(RESPONSE_NAMES)) {
                    // The nested object is read through NgpSdkConfigAdapter wrapped by b_2.d, the
                    // same wrapping that toJson uses for this field.
                    0 -> ngpSdkConfig = b_2.d(NgpSdkConfigAdapter).fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // c_2.a fails the read for a missing required field
            return Root(ngpSdkConfig = ngpSdkConfig ?: c_2.a(reader, "ngpSdkConfig"))
        }

        /**
         * Writes the one field as a name followed by its value; the name call has to come first
         * for the pair to line up on the writer.
         */
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: Root,
        ) {
            writer.name("ngpSdkConfig")
            b_2.d(NgpSdkConfigAdapter).toJson(writer, customScalarAdapters, value.ngpSdkConfig)
        }
    }

    /**
     * Reads the thirteen top-level config sections. No field here has an elvis fallback, so any
     * section absent from the JSON stays null in the result rather than failing the read.
     */
    object NgpSdkConfigAdapter : Adapter<NgpSdkConfig> {
        /**
         * Order matters: each name's index is the when branch that stores it. For example,
         * "ngpSocialFeatureFlags" sits at index 10, so branch 10 assigns it. A new field needs its
         * name in this list, a branch with the same index, and a matching pair in toJson.
         */
        val RESPONSE_NAMES =
            listOf(
                "androidSdkConfig",
                "appQoeConfig",
                "ngpHomeExperience",
                "ngpPostLoginNavigation",
                "isRemoteDebugLoggerEnabled",
                "isPlayerAttributionEnabled",
                "isLegacyGamerProfileIdSupported",
                "isLegacyGamerAccessTokenSupported",
                "ngpFeatureEntitlements",
                "ngpSocialExperience",
                "ngpSocialFeatureFlags",
                "ngpPlayerGateConfig",
                "guestTransferExperience",
            )

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): NgpSdkConfig {
            // One local per entry in RESPONSE_NAMES, each starting as null so that an absent key
            // leaves its section null.
            var androidSdkConfig: SdkConfig? = null
            var appQoeConfig: SamplingConfig? = null
            var ngpHomeExperience: NgpHomeExperience? = null
            var ngpPostLoginNavigation: NgpPostLoginNavigation? = null
            var isRemoteDebugLoggerEnabled: Boolean? = null
            var isPlayerAttributionEnabled: Boolean? = null
            var isLegacyGamerProfileIdSupported: Boolean? = null
            var isLegacyGamerAccessTokenSupported: Boolean? = null
            var ngpFeatureEntitlements: Entitlements? = null
            var ngpSocialExperience: NgpSocialExperience? = null
            var ngpSocialFeatureFlags: SocialPrivacy? = null
            var ngpPlayerGateConfig: AgeGate? = null
            var guestTransferExperience: GuestTransferExperience? = null

            // Each pass consumes one field's value. A value outside 0..12 breaks the loop, and the
            // locals collected so far become the result.
            while (true) {
                when (reader.W(RESPONSE_NAMES)) {
                    // Object sections (indices 0, 1, 8, 10, 11) go through b_2.b(b_2.d(...)),
                    // while the imported type adapters at 2, 3, 9 and 12 go through b_2.b alone.
                    // toJson uses the identical wrapping for each field.
                    0 -> androidSdkConfig = b_2.b(b_2.d(SdkConfigAdapter)).fromJson(reader, customScalarAdapters)
                    1 -> appQoeConfig = b_2.b(b_2.d(SamplingConfigAdapter)).fromJson(reader, customScalarAdapters)
                    2 -> ngpHomeExperience = b_2.b(NgpHomeExperienceAdapter).fromJson(reader, customScalarAdapters)
                    3 -> ngpPostLoginNavigation = b_2.b(NgpPostLoginNavigationAdapter).fromJson(reader, customScalarAdapters)
                    // The four flags at indices 4 to 7 all use b_2.l, the same adapter that toJson
                    // uses to write them.
                    4 -> isRemoteDebugLoggerEnabled = b_2.l.fromJson(reader, customScalarAdapters)
                    5 -> isPlayerAttributionEnabled = b_2.l.fromJson(reader, customScalarAdapters)
                    6 -> isLegacyGamerProfileIdSupported = b_2.l.fromJson(reader, customScalarAdapters)
                    7 -> isLegacyGamerAccessTokenSupported = b_2.l.fromJson(reader, customScalarAdapters)
                    8 -> ngpFeatureEntitlements = b_2.b(b_2.d(EntitlementsAdapter)).fromJson(reader, customScalarAdapters)
                    9 -> ngpSocialExperience = b_2.b(NgpSocialExperienceAdapter).fromJson(reader, customScalarAdapters)
                    10 -> ngpSocialFeatureFlags = b_2.b(b_2.d(SocialPrivacyAdapter)).fromJson(reader, customScalarAdapters)
                    11 -> ngpPlayerGateConfig = b_2.b(b_2.d(AgeGateAdapter)).fromJson(reader, customScalarAdapters)
                    12 -> guestTransferExperience = b_2.b(GuestTransferExperienceAdapter).fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // Passes every local straight through. Unlike RootAdapter, no section is checked for
            // presence here.
            return NgpSdkConfig(
                androidSdkConfig = androidSdkConfig,
                appQoeConfig = appQoeConfig,
                ngpHomeExperience = ngpHomeExperience,
                ngpPostLoginNavigation = ngpPostLoginNavigation,
                isRemoteDebugLoggerEnabled = isRemoteDebugLoggerEnabled,
                isPlayerAttributionEnabled = isPlayerAttributionEnabled,
                isLegacyGamerProfileIdSupported = isLegacyGamerProfileIdSupported,
                isLegacyGamerAccessTokenSupported = isLegacyGamerAccessTokenSupported,
                ngpFeatureEntitlements = ngpFeatureEntitlements,
                ngpSocialExperience = ngpSocialExperience,
                ngpSocialFeatureFlags = ngpSocialFeatureFlags,
                ngpPlayerGateConfig = ngpPlayerGateConfig,
                guestTransferExperience = guestTransferExperience,
            )
        }

        /**
         * Writes all thirteen names in RESPONSE_NAMES order whatever their values, each through
         * the same adapter as its fromJson branch.
         */
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: NgpSdkConfig,
        ) {
            writer.name("androidSdkConfig")
            b_2.b(b_2.d(SdkConfigAdapter)).toJson(writer, customScalarAdapters, value.androidSdkConfig)
            writer.name("appQoeConfig")
            b_2.b(b_2.d(SamplingConfigAdapter)).toJson(writer, customScalarAdapters, value.appQoeConfig)
            writer.name("ngpHomeExperience")
            b_2.b(NgpHomeExperienceAdapter).toJson(writer, customScalarAdapters, value.ngpHomeExperience)
            writer.name("ngpPostLoginNavigation")
            b_2.b(NgpPostLoginNavigationAdapter).toJson(writer, customScalarAdapters, value.ngpPostLoginNavigation)
            writer.name("isRemoteDebugLoggerEnabled")
            b_2.l.toJson(writer, customScalarAdapters, value.isRemoteDebugLoggerEnabled)
            writer.name("isPlayerAttributionEnabled")
            b_2.l.toJson(writer, customScalarAdapters, value.isPlayerAttributionEnabled)
            writer.name("isLegacyGamerProfileIdSupported")
            b_2.l.toJson(writer, customScalarAdapters, value.isLegacyGamerProfileIdSupported)
            writer.name("isLegacyGamerAccessTokenSupported")
            b_2.l.toJson(writer, customScalarAdapters, value.isLegacyGamerAccessTokenSupported)
            writer.name("ngpFeatureEntitlements")
            b_2.b(b_2.d(EntitlementsAdapter)).toJson(writer, customScalarAdapters, value.ngpFeatureEntitlements)
            writer.name("ngpSocialExperience")
            b_2.b(NgpSocialExperienceAdapter).toJson(writer, customScalarAdapters, value.ngpSocialExperience)
            writer.name("ngpSocialFeatureFlags")
            b_2.b(b_2.d(SocialPrivacyAdapter)).toJson(writer, customScalarAdapters, value.ngpSocialFeatureFlags)
            writer.name("ngpPlayerGateConfig")
            b_2.b(b_2.d(AgeGateAdapter)).toJson(writer, customScalarAdapters, value.ngpPlayerGateConfig)
            writer.name("guestTransferExperience")
            b_2.b(GuestTransferExperienceAdapter).toJson(writer, customScalarAdapters, value.guestTransferExperience)
        }
    }

    /**
     * Reads the androidSdkConfig section: four Boolean flags, a list of package names, the nested
     * webViewConfig timeouts, an Int refresh rate and a signupCopyAction value. Every field is
     * optional.
     */
    object SdkConfigAdapter : Adapter<SdkConfig> {
        /**
         * The indices here are 0..7 and line up with the branches in fromJson; "isSsoDisabled",
         * for example, is index 2.
         */
        val RESPONSE_NAMES =
            listOf(
                "isDeviceIdTokenDisabled",
                "isSharedLogoutDisabled",
                "isSsoDisabled",
                "ssoRevokedAppPackages",
                "oauthWebviewPackageSupported",
                "webViewConfig",
                "signupAccountRefreshRate",
                "signupCopyAction",
            )

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): SdkConfig {
            var isDeviceIdTokenDisabled: Boolean? = null
            var isSharedLogoutDisabled: Boolean? = null
            var isSsoDisabled: Boolean? = null
            // The element type is String?, so entries may be null, and the list as a whole is
            // optional as well.
            var ssoRevokedAppPackages: List<String?>? = null
            var oauthWebviewPackageSupported: Boolean? = null
            var webViewConfig: Timeouts? = null
            var signupAccountRefreshRate: Int? = null
            var signupCopyAction: SignupCopyAction? = null

            while (true) {
                when (reader.W(RESPONSE_NAMES)) {
                    0 -> isDeviceIdTokenDisabled = b_2.l.fromJson(reader, customScalarAdapters)
                    1 -> isSharedLogoutDisabled = b_2.l.fromJson(reader, customScalarAdapters)
                    2 -> isSsoDisabled = b_2.l.fromJson(reader, customScalarAdapters)
                    // The combined adapter yields the List<String?> declared above; toJson writes
                    // the field through the same combination.
                    3 -> ssoRevokedAppPackages = b_2.b(b_2.a(b_2.i)).fromJson(reader, customScalarAdapters)
                    4 -> oauthWebviewPackageSupported = b_2.l.fromJson(reader, customScalarAdapters)
                    // webViewConfig itself is optional, but once the key is present
                    // TimeoutsAdapter requires all three of its timeouts.
                    5 -> webViewConfig = b_2.b(b_2.d(TimeoutsAdapter)).fromJson(reader, customScalarAdapters)
                    // The refresh rate is read with b_2.k, which also serves the optional Int
                    // fields in AgeGateAdapter and AgeLimitsAdapter.
                    6 -> signupAccountRefreshRate = b_2.k.fromJson(reader, customScalarAdapters)
                    // signupCopyAction uses the imported SignupCopyActionAdapter, wrapped in b_2.b
                    // as in toJson.
                    7 -> signupCopyAction = b_2.b(SignupCopyActionAdapter).fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return SdkConfig(
                isDeviceIdTokenDisabled = isDeviceIdTokenDisabled,
                isSharedLogoutDisabled = isSharedLogoutDisabled,
                isSsoDisabled = isSsoDisabled,
                ssoRevokedAppPackages = ssoRevokedAppPackages,
                oauthWebviewPackageSupported = oauthWebviewPackageSupported,
                webViewConfig = webViewConfig,
                signupAccountRefreshRate = signupAccountRefreshRate,
                signupCopyAction = signupCopyAction,
            )
        }

        /**
         * Mirrors fromJson field by field, in list order.
         */
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: SdkConfig,
        ) {
            writer.name("isDeviceIdTokenDisabled")
            b_2.l.toJson(writer, customScalarAdapters, value.isDeviceIdTokenDisabled)
            writer.name("isSharedLogoutDisabled")
            b_2.l.toJson(writer, customScalarAdapters, value.isSharedLogoutDisabled)
            writer.name("isSsoDisabled")
            b_2.l.toJson(writer, customScalarAdapters, value.isSsoDisabled)
            writer.name("ssoRevokedAppPackages")
            b_2.b(b_2.a(b_2.i)).toJson(writer, customScalarAdapters, value.ssoRevokedAppPackages)
            writer.name("oauthWebviewPackageSupported")
            b_2.l.toJson(writer, customScalarAdapters, value.oauthWebviewPackageSupported)
            writer.name("webViewConfig")
            b_2.b(b_2.d(TimeoutsAdapter)).toJson(writer, customScalarAdapters, value.webViewConfig)
            writer.name("signupAccountRefreshRate")
            b_2.k.toJson(writer, customScalarAdapters, value.signupAccountRefreshRate)
            writer.name("signupCopyAction")
            b_2.b(SignupCopyActionAdapter).toJson(writer, customScalarAdapters, value.signupCopyAction)
        }
    }

    /**
     * Reads webViewConfig, where all three timeouts are required Ints.
     */
    object TimeoutsAdapter : Adapter<Timeouts> {
        val RESPONSE_NAMES =
            listOf(
                "backgroundSetupTimeout",
                "openViewSetupTimeout",
                "openViewTimeout",
            )

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): Timeouts {
            var backgroundSetupTimeout: Int? = null
            var openViewSetupTimeout: Int? = null
            var openViewTimeout: Int? = null

            while (true) {
                when (reader.W(RESPONSE_NAMES)) {
                    // These fields use b_2.b, not the b_2.k used for the optional Int fields, and
                    // the constructor call below sends any that are still null to c_2.a.
                    0 -> backgroundSetupTimeout = b_2.b.fromJson(reader, customScalarAdapters)
                    1 -> openViewSetupTimeout = b_2.b.fromJson(reader, customScalarAdapters)
                    2 -> openViewTimeout = b_2.b.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // Worked example: for {"openViewTimeout": 30, "backgroundSetupTimeout": 10}, branches
            // 2 and 0 run and openViewSetupTimeout stays null, so c_2.a is reached with
            // "openViewSetupTimeout". The arguments are evaluated in this order, so the first
            // missing name in it is the one passed to c_2.a.
            return Timeouts(
                backgroundSetupTimeout = backgroundSetupTimeout ?: c_2.a(reader, "backgroundSetupTimeout"),
                openViewSetupTimeout = openViewSetupTimeout ?: c_2.a(reader, "openViewSetupTimeout"),
                openViewTimeout = openViewTimeout ?: c_2.a(reader, "openViewTimeout"),
            )
        }

        /**
         * Writes the three timeouts in RESPONSE_NAMES order through b_2.b, the adapter fromJson
         * reads them with.
         */
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: Timeouts,
        ) {
            writer.name("backgroundSetupTimeout")
            b_2.b.toJson(writer, customScalarAdapters, value.backgroundSetupTimeout)
            writer.name("openViewSetupTimeout")
            b_2.b.toJson(writer, customScalarAdapters, value.openViewSetupTimeout)
            writer.name("openViewTimeout")
            b_2.b.toJson(writer, customScalarAdapters, value.openViewTimeout)
        }
    }

    /**
     * Reads appQoeConfig, made up of six sample percentages that are all required Ints; the values
     * are passed through as read.
     */
    object SamplingConfigAdapter : Adapter<SamplingConfig> {
        val RESPONSE_NAMES =
            listOf(
                "navigationLevelTrackingSamplePercentage",
                "cpuTrackingSamplePercentage",
                "batteryTrackingSamplePercentage",
                "memoryTrackingSamplePercentage",
                "fpsPerfTrackingSamplePercentage",
                "networkPerfTrackingSamplePercentage",
            )

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): SamplingConfig {
            var navigationLevelTrackingSamplePercentage: Int? = null
            var cpuTrackingSamplePercentage: Int? = null
            var batteryTrackingSamplePercentage: Int? = null
            var memoryTrackingSamplePercentage: Int? = null
            var fpsPerfTrackingSamplePercentage: Int? = null
            var networkPerfTrackingSamplePercentage: Int? = null

            // Indices 0..5 follow the list above, and a repeated key overwrites the value read
            // earlier.
            while (true) {
                when (reader.W(RESPONSE_NAMES)) {
                    0 -> navigationLevelTrackingSamplePercentage = b_2.b.fromJson(reader, customScalarAdapters)
                    1 -> cpuTrackingSamplePercentage = b_2.b.fromJson(reader, customScalarAdapters)
                    2 -> batteryTrackingSamplePercentage = b_2.b.fromJson(reader, customScalarAdapters)
                    3 -> memoryTrackingSamplePercentage = b_2.b.fromJson(reader, customScalarAdapters)
                    4 -> fpsPerfTrackingSamplePercentage = b_2.b.fromJson(reader, customScalarAdapters)
                    5 -> networkPerfTrackingSamplePercentage = b_2.b.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // Same all-required rule as TimeoutsAdapter. If any of the six keys is absent, c_2.a
            // is reached, and the names are checked in the argument order below, starting with
            // navigationLevelTrackingSamplePercentage.
            return SamplingConfig(
                navigationLevelTrackingSamplePercentage =
                    navigationLevelTrackingSamplePercentage
                        ?: c_2.a(reader, "navigationLevelTrackingSamplePercentage"),
                cpuTrackingSamplePercentage = cpuTrackingSamplePercentage ?: c_2.a(reader, "cpuTrackingSamplePercentage"),
                batteryTrackingSamplePercentage =
                    batteryTrackingSamplePercentage
                        ?: c_2.a(reader, "batteryTrackingSamplePercentage"),
                memoryTrackingSamplePercentage = memoryTrackingSamplePercentage ?: c_2.a(reader, "memoryTrackingSamplePercentage"),
                fpsPerfTrackingSamplePercentage = fpsPerfTrackingSamplePercentage ?: c_2.a(reader, "fpsPerfTrackingSamplePercentage"),
                networkPerfTrackingSamplePercentage =
                    networkPerfTrackingSamplePercentage
                        ?: c_2.a(reader, "networkPerfTrackingSamplePercentage"),
            )
        }

        /**
         * Writes the six percentages in RESPONSE_NAMES order through b_2.b.
         */
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: SamplingConfig,
        ) {
            writer.name("navigationLevelTrackingSamplePercentage")
            b_2.b.toJson(writer, customScalarAdapters, value.navigationLevelTrackingSamplePercentage)
            writer.name("cpuTrackingSamplePercentage")
            b_2.b.toJson(writer, customScalarAdapters, value.cpuTrackingSamplePercentage)
            writer.name("batteryTrackingSamplePercentage")
            b_2.b.toJson(writer, customScalarAdapters, value.batteryTrackingSamplePercentage)
            writer.name("memoryTrackingSamplePercentage")
            b_2.b.toJson(writer, customScalarAdapters, value.memoryTrackingSamplePercentage)
            writer.name("fpsPerfTrackingSamplePercentage")
            b_2.b.toJson(writer, customScalarAdapters, value.fpsPerfTrackingSamplePercentage)
            writer.name("networkPerfTrackingSamplePercentage")
            b_2.b.toJson(writer, customScalarAdapters, value.networkPerfTrackingSamplePercentage)
        }
    }

    /**
     * Wraps the optional entitlements list. An absent key leaves entitlements null, which is a
     * different value from an empty list.
     */
    object EntitlementsAdapter : Adapter<Entitlements> {
        val RESPONSE_NAMES = listOf("entitlements")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): Entitlements {
            var entitlements: List<Namespaced>? = null
            while (true) {
                when (reader.W(RESPONSE_NAMES)) {
                    // Three layers: NamespacedAdapter for each element, b_2.d around it, b_2.a to
                    // form the List<Namespaced> type, then b_2.b over the whole. toJson uses the
                    // same stack.
                    0 -> entitlements = b_2.b(b_2.a(b_2.d(NamespacedAdapter))).fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return Entitlements(entitlements = entitlements)
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: Entitlements,
        ) {
            writer.name("entitlements")
            b_2.b(b_2.a(b_2.d(NamespacedAdapter))).toJson(writer, customScalarAdapters, value.entitlements)
        }
    }

    /**
     * One entitlement entry, pairing a namespace of the imported EntitlementNamespace type with an
     * enabled flag. Both may be null, so an entry with neither key is still built.
     */
    object NamespacedAdapter : Adapter<Namespaced> {
        val RESPONSE_NAMES = listOf("namespace", "enabled")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): Namespaced {
            var namespace: EntitlementNamespace? = null
            var enabled: Boolean? = null

            while (true) {
                when (reader.W(RESPONSE_NAMES)) {
                    // The namespace goes through EntitlementNamespaceAdapter wrapped in b_2.b, and
                    // enabled goes through b_2.l, the same adapter as the optional flags in
                    // NgpSdkConfigAdapter.
                    0 -> namespace = b_2.b(EntitlementNamespaceAdapter).fromJson(reader, customScalarAdapters)
                    1 -> enabled = b_2.l.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return Namespaced(namespace = namespace, enabled = enabled)
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: Namespaced,
        ) {
            writer.name("namespace")
            b_2.b(EntitlementNamespaceAdapter).toJson(writer, customScalarAdapters, value.namespace)
            writer.name("enabled")
            b_2.l.toJson(writer, customScalarAdapters, value.enabled)
        }
    }

    /**
     * Reads ngpPlayerGateConfig: a list of GateLocation values, an Int limit on gate failures, and
     * nested age limits. All three are optional.
     */
    object AgeGateAdapter : Adapter<AgeGate> {
        val RESPONSE_NAMES =
            listOf(
                "gateLocations",
                "maximumGateFailures",
                "playerAgeGate",
            )

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): AgeGate {
            var gateLocations: List<GateLocation>? = null
            var maximumGateFailures: Int? = null
            var playerAgeGate: AgeLimits? = null

            while (true) {
                when (reader.W(RESPONSE_NAMES)) {
                    // The element type is non-null GateLocation, while the list as a whole may be
                    // null; toJson writes it through the same adapter stack.
                    0 -> gateLocations = b_2.b(b_2.a(GateLocationAdapter)).fromJson(reader, customScalarAdapters)
                    1 -> maximumGateFailures = b_2.k.fromJson(reader, customScalarAdapters)
                    2 -> playerAgeGate = b_2.b(b_2.d(AgeLimitsAdapter)).fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // No field is checked for presence here, so an empty gate object gives an AgeGate
            // whose fields are all null.
            return AgeGate(gateLocations = gateLocations, maximumGateFailures = maximumGateFailures, playerAgeGate = playerAgeGate)
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: AgeGate,
        ) {
            writer.name("gateLocations")
            b_2.b(b_2.a(GateLocationAdapter)).toJson(writer, customScalarAdapters, value.gateLocations)
            writer.name("maximumGateFailures")
            b_2.k.toJson(writer, customScalarAdapters, value.maximumGateFailures)
            writer.name("playerAgeGate")
            b_2.b(b_2.d(AgeLimitsAdapter)).toJson(writer, customScalarAdapters, value.playerAgeGate)
        }
    }

    /**
     * Holds optional minimum and maximum ages in years. Nothing here compares the two bounds, so
     * the values are kept exactly as read.
     */
    object AgeLimitsAdapter : Adapter<AgeLimits> {
        val RESPONSE_NAMES = listOf("minimumAllowedAgeYears", "maximumAllowedAgeYears")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): AgeLimits {
            var minimumAllowedAgeYears: Int? = null
            var maximumAllowedAgeYears: Int? = null

            while (true) {
                when (reader.W(RESPONSE_NAMES)) {
                    // Both bounds use b_2.k, the adapter used for the other optional Int fields.
                    0 -> minimumAllowedAgeYears = b_2.k.fromJson(reader, customScalarAdapters)
                    1 -> maximumAllowedAgeYears = b_2.k.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return AgeLimits(
                minimumAllowedAgeYears = minimumAllowedAgeYears,
                maximumAllowedAgeYears = maximumAllowedAgeYears,
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: AgeLimits,
        ) {
            writer.name("minimumAllowedAgeYears")
            b_2.k.toJson(writer, customScalarAdapters, value.minimumAllowedAgeYears)
            writer.name("maximumAllowedAgeYears")
            b_2.k.toJson(writer, customScalarAdapters, value.maximumAllowedAgeYears)
        }
    }

    /**
     * FriendsAdapter, ReportingAdapter, BlockingAdapter and SettingsAdapter share one shape: a
     * single required enabled flag read with b_2.f. This differs from the b_2.l used for the
     * optional flags in NgpSdkConfigAdapter and NamespacedAdapter.
     */
    object FriendsAdapter : Adapter<Friends> {
        val RESPONSE_NAMES = listOf("enabled")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): Friends {
            var enabled: Boolean? = null

            while (true) {
                when (reader.W(RESPONSE_NAMES)) {
                    0 -> enabled = b_2.f.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // An object without enabled reaches c_2.a. Because SocialPrivacyAdapter requires this
            // object too, a friends entry without the flag takes the whole ngpSocialFeatureFlags
            // read down that path.
            return Friends(enabled = enabled ?: c_2.a(reader, "enabled"))
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: Friends,
        ) {
            writer.name("enabled")
            b_2.f.toJson(writer, customScalarAdapters, value.enabled)
        }
    }

    /**
     * Has the same single required enabled flag as FriendsAdapter, read and written with b_2.f.
     */
    object ReportingAdapter : Adapter<Reporting> {
        val RESPONSE_NAMES = listOf("enabled")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): Reporting {
            var enabled: Boolean? = null

            while (true) {
                when (reader.W(RESPONSE_NAMES)) {
                    0 -> enabled = b_2.f.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // An object without enabled reaches c_2.a with the name "enabled".
            return Reporting(enabled = enabled ?: c_2.a(reader, "enabled"))
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: Reporting,
        ) {
            writer.name("enabled")
            b_2.f.toJson(writer, customScalarAdapters, value.enabled)
        }
    }

    /**
     * Has the same single required enabled flag as FriendsAdapter, read and written with b_2.f.
     */
    object BlockingAdapter : Adapter<Blocking> {
        val RESPONSE_NAMES = listOf("enabled")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): Blocking {
            var enabled: Boolean? = null

            while (true) {
                when (reader.W(RESPONSE_NAMES)) {
                    0 -> enabled = b_2.f.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // An object without enabled reaches c_2.a with the name "enabled".
            return Blocking(enabled = enabled ?: c_2.a(reader, "enabled"))
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: Blocking,
        ) {
            writer.name("enabled")
            b_2.f.toJson(writer, customScalarAdapters, value.enabled)
        }
    }

    /**
     * Has the same single required enabled flag as FriendsAdapter, read and written with b_2.f.
     */
    object SettingsAdapter : Adapter<Settings> {
        val RESPONSE_NAMES = listOf("enabled")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): Settings {
            var enabled: Boolean? = null

            while (true) {
                when (reader.W(RESPONSE_NAMES)) {
                    0 -> enabled = b_2.f.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // An object without enabled reaches c_2.a with the name "enabled".
            return Settings(enabled = enabled ?: c_2.a(reader, "enabled"))
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: Settings,
        ) {
            writer.name("enabled")
            b_2.f.toJson(writer, customScalarAdapters, value.enabled)
        }
    }

    /**
     * Reads ngpSocialFeatureFlags. Although the section itself is optional in NgpSdkConfig, once
     * present it requires all four children, and each child needs its own enabled flag.
     */
    object SocialPrivacyAdapter : Adapter<SocialPrivacy> {
        val RESPONSE_NAMES =
            listOf(
                "blocking",
                "friends",
                "reporting",
                "settings",
            )

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): SocialPrivacy {
            var blocking: Blocking? = null
            var friends: Friends? = null
            var reporting: Reporting? = null
            var settings: Settings? = null

            while (true) {
                when (reader.W(RESPONSE_NAMES)) {
                    // The children use b_2.d without b_2.b, the same form RootAdapter uses for its
                    // required field, and toJson wraps them the same way.
                    0 -> blocking = b_2.d(BlockingAdapter).fromJson(reader, customScalarAdapters)
                    1 -> friends = b_2.d(FriendsAdapter).fromJson(reader, customScalarAdapters)
                    2 -> reporting = b_2.d(ReportingAdapter).fromJson(reader, customScalarAdapters)
                    3 -> settings = b_2.d(SettingsAdapter).fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // Children are checked in the order blocking, friends, reporting, settings. For
            // example, an object holding only friends and settings reaches c_2.a with "blocking"
            // first.
            return SocialPrivacy(
                blocking = blocking ?: c_2.a(reader, "blocking"),
                friends = friends ?: c_2.a(reader, "friends"),
                reporting = reporting ?: c_2.a(reader, "reporting"),
                settings = settings ?: c_2.a(reader, "settings"),
            )
        }

        /**
         * Writes the four children in RESPONSE_NAMES order, each through the same adapter its
         * fromJson branch uses.
         */
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: SocialPrivacy,
        ) {
            writer.name("blocking")
            b_2.d(BlockingAdapter).toJson(writer, customScalarAdapters, value.blocking)
            writer.name("friends")
            b_2.d(FriendsAdapter).toJson(writer, customScalarAdapters, value.friends)
            writer.name("reporting")
            b_2.d(ReportingAdapter).toJson(writer, customScalarAdapters, value.reporting)
            writer.name("settings")
            b_2.d(SettingsAdapter).toJson(writer, customScalarAdapters, value.settings)
        }
    }
}
