/*
 * Builds the ngpSdkConfig query, whose one variable is the device description held in params.
 * serializeVariables writes params under the key "params" through Logger's adapter, wrapped by
 * obj(). The response's data object goes through the private DataAdapter, which delegates the
 * whole body to ConfigAdapters.RootAdapter and wraps the result in Data. The document lists every
 * config field asked for, so RootAdapter has to read exactly this selection.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.ObjectType
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.ConfigAdapters
import com.netflix.nfgsdk.internal.graphql.data.type.ShowParentalGate
import com.netflix.nfgsdk.internal.graphql.data.type.d.Logger

/**
 * The SDK configuration for this game and player (root field ngpSdkConfig), given what the
 * device is (the params); answered as [ConfigModels.Root].
 */
class NgpSdkConfigQuery(val params: ShowParentalGate) : Query<NgpSdkConfigQuery.Data> {
    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    /**
     * withDefaultValues is ignored and params is written every time. Although the document
     * declares $params as nullable, the Kotlin property is non-null, so a value object is always
     * sent.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        writer.name("params")
        // obj() wraps Logger's adapter so that the params value is written inside its own JSON
        // object.
        Logger.obj().toJson(writer, customScalarAdapters, params)
    }

    /**
     * obj() opens and closes the data object around DataAdapter, so DataAdapter only ever sees
     * that object's fields.
     */
    override fun adapter(): Adapter<Data> = DataAdapter.obj()

    // Only the normalized cache reads the selections, and the SDK runs without one.
    override fun rootField(): CompiledField =
        CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

    data class Data(val root: ConfigModels.Root) : Query.Data

    /**
     * Data has a single field, so both directions pass straight to RootAdapter and add no key of
     * their own. Which response keys are read or written is up to RootAdapter alone.
     */
    private object DataAdapter : Adapter<Data> {
        override fun fromJson(reader: com.apollographql.apollo.api.json.JsonReader, customScalarAdapters: CustomScalarAdapters) =
            Data(ConfigAdapters.RootAdapter.fromJson(reader, customScalarAdapters))

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) =
            ConfigAdapters.RootAdapter.toJson(writer, customScalarAdapters, value.root)
    }

    companion object {
        // No persisted query: the document goes with each request.
        const val OPERATION_ID: String = ""

        const val OPERATION_NAME: String = "NgpSdkConfig"

        /**
         * A field added here is only used once ConfigModels.Root and RootAdapter handle it too.
         */
        const val OPERATION_DOCUMENT: String =
            "query NgpSdkConfig(\$params: NGPSdkConfigParams) { ngpSdkConfig(params: \$params) { " +
                "androidSdkConfig { isDeviceIdTokenDisabled isSharedLogoutDisabled isSsoDisabled ssoRevokedAppPackages " +
                "oauthWebviewPackageSupported webViewConfig { backgroundSetupTimeout openViewSetupTimeout openViewTimeout } " +
                "signupAccountRefreshRate signupCopyAction } " +
                "appQoeConfig { navigationLevelTrackingSamplePercentage cpuTrackingSamplePercentage batteryTrackingSamplePercentage " +
                "memoryTrackingSamplePercentage fpsPerfTrackingSamplePercentage networkPerfTrackingSamplePercentage } " +
                "ngpHomeExperience ngpPostLoginNavigation isRemoteDebugLoggerEnabled isPlayerAttributionEnabled " +
                "isLegacyGamerProfileIdSupported isLegacyGamerAccessTokenSupported " +
                "ngpFeatureEntitlements { entitlements { namespace enabled } } ngpSocialExperience " +
                "ngpSocialFeatureFlags { blocking { enabled } friends { enabled } reporting { enabled } settings { enabled } } " +
                "ngpPlayerGateConfig { gateLocations maximumGateFailures playerAgeGate { minimumAllowedAgeYears maximumAllowedAgeYears } } " +
                "guestTransferExperience } }"
    }
}
