/*
 * Asks the server for a link that carries an optional payload string, and parses the answer
 * through NgpLinksGenerateLinkMutation_ResponseAdapter.GenerateLinkAdapter into GenerateLink. The
 * result holds its __typename and three nullable branches that match the document's inline
 * fragments: success with a link URL, a payload-size error, or a link error. Each error branch
 * carries only an optional developerMessage.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.ObjectType
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.c.NgpLinksGenerateLinkMutation_ResponseAdapter

/**
 * Makes a deep link into the game that carries a payload (ngpLinks_generateLink).
 */
class NgpLinksGenerateLinkMutation(val payload: String?) : Mutation<NgpLinksGenerateLinkMutation.GenerateLink> {
    data class GenerateLink(val generateLink: GenerateLinkResult) : Mutation.Data

    /**
     * Only the branch that matches __typename is expected to be filled, so callers should branch
     * on __typename or on which field is non-null.
     */
    data class GenerateLinkResult(
        val __typename: String,
        val onSuccess: Link?,
        val onPayloadSizeError: PayloadSizeError?,
        val onLinkError: LinkError?,
    )

    /**
     * Link wraps the nested "link { url }" selection, so the address is read as
     * onSuccess.link.url.
     */
    data class Link(val link: Url)

    data class Url(val url: String)

    data class PayloadSizeError(val developerMessage: String?)

    data class LinkError(val developerMessage: String?)

    override fun id(): String = OPERATION_NAME

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        writer.name("payload")
        // A null payload is written as an explicit JSON null instead of being left out, which the
        // nullable String variable accepts.
        if (payload == null) writer.nullValue() else writer.value(payload)
    }

    /**
     * The root field ngpLinks_generateLink is held in GenerateLink.generateLink, which is
     * non-null.
     */
    override fun adapter(): Adapter<GenerateLink> = NgpLinksGenerateLinkMutation_ResponseAdapter.GenerateLinkAdapter.obj()

    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Mutation").build()).build()

    companion object {
        const val OPERATION_NAME = "NgpLinksGenerateLink"
        // Both error types select the same developerMessage field, which is why PayloadSizeError
        // and LinkError have the same shape.
        const val OPERATION_DOCUMENT = "mutation NgpLinksGenerateLink(\$payload: String) { ngpLinks_generateLink(payload: \$payload) { __typename " +
            "... on NGPLinks_GenerateLinkSuccess { link { url } } " +
            "... on NGPLinks_PayloadSizeLimitExceededError { developerMessage } ... on NGPLinks_LinkError { developerMessage } } }"
    }
}
