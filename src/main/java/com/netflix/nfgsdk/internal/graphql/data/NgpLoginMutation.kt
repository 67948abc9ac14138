package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.AnyAdapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.ObjectType
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.json.MapJsonReader
import com.apollographql.apollo.api.obj
import com.netflix.mediaclient.service.user.ImageSize
import com.netflix.nfgsdk.internal.graphql.data.adapter.CredentialsWriter
import com.netflix.nfgsdk.internal.graphql.data.fragment.AccountFields
import com.netflix.nfgsdk.internal.graphql.data.fragment.MembershipAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.AcquisitionRecaptchaResult
import com.netflix.nfgsdk.internal.graphql.data.type.HistogramBucket

/**
 * Signs in with an email (or phone number) and password (root field ngpLogin): the account with
 * its profiles, or the cause of the failure. The layer's adapter of this result
 * (c/DeviceBatteryMetricsCollector1) reads a failure and a required sign-up through field names
 * that the obfuscator hides, so the result is read here by its type name: the account with the
 * account fragment's adapter, a failure's cause as it comes.
 */
class NgpLoginMutation(
    val credentials: HistogramBucket,
    val recaptchaResult: AcquisitionRecaptchaResult?,
    val profileIconSize: ImageSize,
    val locale: String?,
) : Mutation<NgpLoginMutation.Data> {
    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) =
        CredentialsWriter.write(writer, this, customScalarAdapters)

    override fun adapter(): Adapter<Data> = DataAdapter.obj()

    // Only the normalized cache reads the selections, and the SDK runs without one.
    override fun rootField(): CompiledField =
        CompiledField.Builder("data", ObjectType.Builder("Mutation").build()).build()

    data class Data(val ngpLogin: NgpLogin?) : Mutation.Data

    /** LoginSuccess with the account, LoginFailure with its cause, or NGPSignupRequired. */
    data class NgpLogin(val __typename: String, val account: AccountFields?, val cause: String?)

    private object DataAdapter : Adapter<Data> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
            var login: NgpLogin? = null
            while (reader.hasNext()) {
                if (reader.nextName() != "ngpLogin") {
                    reader.skipValue()
                    continue
                }
                @Suppress("UNCHECKED_CAST")
                val value = AnyAdapter.fromJson(reader, customScalarAdapters) as Map<String, Any?>? ?: continue
                val account = (value["account"] as Map<*, *>?)?.let {
                    MembershipAdapter.Adapter.obj().fromJson(MapJsonReader(it), customScalarAdapters)
                }
                login = NgpLogin(value["__typename"] as String, account, value["cause"] as String?)
            }
            return Data(login)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) =
            throw UnsupportedOperationException("The sign-in result is only read")
    }

    companion object {
        // No persisted query: the document goes with each request.
        const val OPERATION_ID: String = ""

        const val OPERATION_NAME: String = "NgpLogin"

        const val OPERATION_DOCUMENT: String =
            "mutation NgpLogin(\$credentials: LoginCredentials!, \$recaptchaResult: RecaptchaResult, \$profileIconSize: ProfileIconSize!, \$locale: String) { " +
                "ngpLogin(credentials: \$credentials, recaptchaResult: \$recaptchaResult, profileIconSize: \$profileIconSize, locale: \$locale) { " +
                "__typename ... on LoginSuccess { account { __typename ...AccountFields } } ... on LoginFailure { cause } } } " +
                AccountOperation.ACCOUNT_FIELDS
    }
}
