package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.ObjectType
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.c.NgpLoginConfigurationQueryAdapter

/**
 * The sign-in screen's configuration (root field ngpLoginConfiguration: the flow's key, the
 * reCAPTCHA site, the rules of the login id and password, whether sign-up and guest mode are
 * offered, the welcome texts) and the countries of the phone codes (root field countries).
 */
class NgpLoginConfigurationQuery : Query<NgpLoginConfigurationQuery.Data> {
    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
    }

    override fun adapter(): Adapter<Data> = NgpLoginConfigurationQueryAdapter.DataAdapter.obj()

    // Only the normalized cache reads the selections, and the SDK runs without one.
    override fun rootField(): CompiledField =
        CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

    data class Data(val ngpLoginConfiguration: NgpLoginConfiguration?, val countries: List<Country>?) : Query.Data

    data class NgpLoginConfiguration(
        val flowKey: String,
        val recaptchaConfiguration: RecaptchaConfiguration?,
        val userLoginId: UserLoginId?,
        val password: Password?,
        val supportsSignup: Boolean?,
        val startGuestMode: StartGuestMode?,
        val welcomeDescription: WelcomeDescription?,
        val signIn: SignIn?,
    )

    data class RecaptchaConfiguration(val siteKey: String, val timeoutMs: Int)

    data class UserLoginId(val minLength: Int?, val maxLength: Int?, val validationPattern: String?)

    data class Password(val minLength: Int?, val maxLength: Int?, val validationPattern: String?)

    data class StartGuestMode(val label: Label?)

    data class Label(val value: String?)

    data class SignIn(val label: Label1?)

    data class Label1(val value: String?)

    data class WelcomeDescription(val value: String?)

    data class Country(val phoneCodePrefix: String?, val code: String, val name: Name?)

    data class Name(val value: String?)

    companion object {
        // No persisted query: the document goes with each request.
        const val OPERATION_ID: String = ""

        const val OPERATION_NAME: String = "NgpLoginConfiguration"

        const val OPERATION_DOCUMENT: String =
            "query NgpLoginConfiguration { ngpLoginConfiguration { flowKey recaptchaConfiguration { siteKey timeoutMs } " +
                "userLoginId { minLength maxLength validationPattern } password { minLength maxLength validationPattern } " +
                "supportsSignup startGuestMode { label { value } } welcomeDescription { value } signIn { label { value } } } " +
                "countries { phoneCodePrefix code name { value } } }"
    }
}
