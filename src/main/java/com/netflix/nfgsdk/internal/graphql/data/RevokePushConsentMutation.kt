/*
 * Revokes a token's push consent with a mutation that always fixes osType to ANDROID. Unlike the
 * social operations, it implements Mutation directly: OPERATION_NAME serves as both id and name,
 * and the whole document is sent. RevokePushConsentAdapters.RevokePushConsentAdapter, wrapped by
 * obj(), reads the infos { success } answer into RevokePushConsent.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.ObjectType
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.RevokePushConsentAdapters
import com.netflix.nfgsdk.internal.graphql.data.revokepushconsent.RevokePushConsent

/** Revokes the push consent of a device token (revokePushConsent); read by RevokePushConsentAdapters. */
class RevokePushConsentMutation(val token: String) : Mutation<RevokePushConsent> {
    override fun id(): String = OPERATION_NAME

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        // token is the only variable the document declares, so withDefaultValues has nothing to
        // change.
        writer.name("token").value(token)
    }

    override fun adapter(): Adapter<RevokePushConsent> = RevokePushConsentAdapters.RevokePushConsentAdapter.obj()

    /**
     * The root field has no selections; it only names the Mutation type.
     */
    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Mutation").build()).build()

    companion object {
        const val OPERATION_NAME = "RevokePushConsent"
        const val OPERATION_DOCUMENT = "mutation RevokePushConsent(\$token: String!) { " +
            "revokePushConsent(revoke: { token: \$token, osType: ANDROID }) { infos { success } } }"
    }
}
