/*
 * Builds a mutation whose push device input always fixes osType to ANDROID. The class implements
 * Mutation directly: OPERATION_NAME serves as both id and name, and the whole OPERATION_DOCUMENT
 * goes with the request. RegisterPushConsentAdapter, wrapped by obj(), reads the answer's list of
 * success flags into Data.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.ObjectType
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.RegisterPushConsentResponseAdapter

/**
 * Registers a device token for push notifications (registerPushConsent), with the app's and the
 * SDK's UI versions; read by RegisterPushConsentResponseAdapter. The device's other details are
 * kept here; the push device input has no field for them.
 */
class RegisterPushConsentMutation(
    val token: String,
    val deviceId: String,
    val uiVersion: String,
    val messagingToken: String?,
    val appId: String,
    val appVersion: String,
    val osVersion: String,
    val deviceModel: String,
) : Mutation<RegisterPushConsentMutation.Data> {
    data class Data(val registerPushConsent: RegisterPushConsent) : Mutation.Data

    /**
     * The infos list, each of its entries and each success flag are all nullable, so a missing
     * value cannot be read as a failure or a success.
     */
    data class RegisterPushConsent(val infos: List<Info?>?)

    data class Info(val success: Boolean?)

    override fun id(): String = OPERATION_NAME

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    /**
     * Writes exactly the three variables the document declares. withDefaultValues is not consulted
     * because none of them has a default.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        writer.name("token").value(token)
        writer.name("appVersion").value(appVersion)
        writer.name("uiVersion").value(uiVersion)
    }

    override fun adapter(): Adapter<Data> = RegisterPushConsentResponseAdapter.RegisterPushConsentAdapter.obj()

    /**
     * The root field has no selections; it only names the Mutation type.
     */
    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Mutation").build()).build()

    companion object {
        const val OPERATION_NAME = "RegisterPushConsent"
        const val OPERATION_DOCUMENT = "mutation RegisterPushConsent(\$token: String!, \$appVersion: String!, \$uiVersion: String!) { " +
            "registerPushConsent(register: { pushDeviceInfo: { deviceToken: \$token, osType: ANDROID, " +
            "appVersion: \$appVersion, uiVersion: \$uiVersion } }) { infos { success } } }"
    }
}
