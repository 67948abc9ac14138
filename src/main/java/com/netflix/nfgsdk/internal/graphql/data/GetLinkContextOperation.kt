/*
 * Resolves a deep link's URL to its context: the player who made it and its payload. The url
 * variable is written by UrlVariablesAdapter, and the response is read by
 * GetLinkContextResponseAdapter through obj(). The document spreads ...PlayerFields and appends
 * the fragment's text. The result's __typename picks one of three inline fragments: success, link
 * not found, or another link error. Each fragment maps to its own nullable member.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.ObjectType
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.GetLinkContextResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.adapter.UrlVariablesAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.ExtLogger
import com.netflix.nfgsdk.internal.graphql.data.fragment.PlayerFieldsResponseAdapter

/** The context of a deep link (ngpLinks_getLinkContext): who made it and its payload; read by GetLinkContextResponseAdapter. */
class GetLinkContextOperation(val url: String) : Query<GetLinkContextOperation.Data> {
    /**
     * The root field is nullable, so Data can carry no result at all.
     */
    data class Data(val ngpLinks_getLinkContext: LinkContextResult?) : Query.Data

    /**
     * The member that matches __typename is the one to read: NGPLinks_GetLinkContextSuccess,
     * NGPLinks_LinkNotFoundError or NGPLinks_LinkError.
     */
    data class LinkContextResult(
        val __typename: String,
        val onGetLinkContextSuccess: LinkContextSuccess?,
        val onLinkNotFoundError: LinkNotFoundError?,
        val onLinkError: LinkError?,
    )

    data class LinkContextSuccess(val link: Link)

    /** The player who made the link, and the payload (base64) it carries. */
    data class Link(val player: Player?, val payload: String?)

    /**
     * playerFields comes from the spread PlayerFields fragment and is typed ExtLogger.
     */
    data class Player(val __typename: String, val playerFields: ExtLogger)

    /**
     * Both error types select only developerMessage, and it may be null.
     */
    data class LinkNotFoundError(val developerMessage: String?)

    data class LinkError(val developerMessage: String?)

    /**
     * id() returns the operation name, not a hash of the document.
     */
    override fun id(): String = OPERATION_NAME

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    /**
     * All variable writing is delegated, and withDefaultValues is not passed on.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        UrlVariablesAdapter.serializeVariables(writer, this, customScalarAdapters)
    }

    override fun adapter(): Adapter<Data> = GetLinkContextResponseAdapter.LinkContextAdapter.obj()

    /**
     * This is a bare Query root with no selections, as in the sibling operations.
     */
    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

    companion object {
        const val OPERATION_NAME = "NgpLinksGetLinkContext"
        // PlayerFieldsResponseAdapter.FRAGMENT is appended because the query spreads
        // ...PlayerFields. A GraphQL document that spreads a fragment it does not define fails
        // validation.
        val OPERATION_DOCUMENT = "query NgpLinksGetLinkContext(\$url: String!) { ngpLinks_getLinkContext(url: \$url) { __typename " +
            "... on NGPLinks_GetLinkContextSuccess { link { player { __typename ...PlayerFields } payload } } " +
            "... on NGPLinks_LinkNotFoundError { developerMessage } ... on NGPLinks_LinkError { developerMessage } } } " +
            PlayerFieldsResponseAdapter.FRAGMENT
    }
}
