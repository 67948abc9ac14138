/*
 * Builds the ngpPublicUsers query for a list of player ids and declares the models its answer is
 * read into. serializeVariables hands the query to NgpPublicUsersQueryVariablesAdapter inside
 * writeVariables, and adapter() exposes NgpPublicUsersQueryResponseAdapter.PublicUsers as this
 * Query's adapter. Each NgpPublicUser keeps __typename plus three nullable members, one for each
 * "... on" branch of the document: the player, the not-found error and the lookup error. The
 * one-word accessor methods just return a field, and keep the names the response adapter calls
 * them by.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.b.asApollo3
import com.netflix.nfgsdk.internal.graphql.b.writeVariables
import com.netflix.nfgsdk.internal.graphql.data.adapter.NgpPublicUsersQueryResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.adapter.NgpPublicUsersQueryVariablesAdapter

/**
 * The public identities (id and handle) of players by id (root field ngpPublicUsers): one result
 * per id, the player or why there is none (not found, or the look-up failed). Read by
 * [NgpPublicUsersQueryResponseAdapter]; the members the identities request reads are named as it
 * calls them.
 */
class NgpPublicUsersQuery(val userIds: List<String>) : Query<NgpPublicUsersQuery.Data> {
    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    /**
     * The variables adapter is given the Empty scalar adapters of the com.apollographql.apollo
     * API, not the apollo3 set passed in here. The only variable is $userIds, a list of built-in
     * IDs.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) =
        writer.writeVariables {
            NgpPublicUsersQueryVariablesAdapter.serializeVariables(it, this, com.apollographql.apollo.api.CustomScalarAdapters.Empty)
        }

    /**
     * asApollo3 yields the apollo3 Adapter<Data> that this Query's signature requires.
     */
    override fun adapter(): Adapter<Data> = NgpPublicUsersQueryResponseAdapter.PublicUsers.asApollo3()

    // Only the normalized cache reads the selections, and the SDK runs without one.
    override fun rootField(): CompiledField =
        CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

    /**
     * ngpPublicUsers is null when the field comes back null; otherwise it holds one entry per
     * result the server returns.
     */
    data class Data(val ngpPublicUsers: List<NgpPublicUser>?) : Query.Data {
        fun JSONException(): List<NgpPublicUser>? = ngpPublicUsers
    }

    /**
     * Read __typename to tell which of the three branch members describes this entry.
     */
    data class NgpPublicUser(
        val __typename: String,
        val onNGPPublicUser: OnNGPPublicUser?,
        val onNGPPublicUserNotFoundError: OnNGPPublicUserNotFoundError?,
        val onNGPPublicUserLookupError: OnNGPPublicUserLookupError?,
    ) {
        fun values(): String = __typename

        fun AuthFailureError(): OnNGPPublicUser? = onNGPPublicUser

        fun NetworkError(): OnNGPPublicUserNotFoundError? = onNGPPublicUserNotFoundError

        fun valueOf(): OnNGPPublicUserLookupError? = onNGPPublicUserLookupError
    }

    /**
     * publicIdentity and its handle are both nullable, so a found player may still have no
     * fullHandle.
     */
    data class OnNGPPublicUser(val id: String, val publicIdentity: PublicIdentity?) {
        fun AuthFailureError(): String = id

        fun NetworkError(): PublicIdentity? = publicIdentity
    }

    data class PublicIdentity(val __typename: String, val handle: Handle?) {
        fun AuthFailureError(): Handle? = handle
    }

    data class Handle(val fullHandle: String?) {
        fun values(): String? = fullHandle
    }

    /**
     * The not-found and lookup errors have the same shape; userId ties each failure back to one of
     * the requested ids.
     */
    data class OnNGPPublicUserNotFoundError(val __typename: String, val userId: String, val localizedDescription: NotFoundErrorDescription?) {
        fun values(): String = userId
    }

    data class NotFoundErrorDescription(val value: String?)

    data class OnNGPPublicUserLookupError(val __typename: String, val userId: String, val localizedDescription: LookupErrorDescription?) {
        fun JSONException(): String = userId
    }

    data class LookupErrorDescription(val value: String?)

    companion object {
        // SHA-256 of the document, as the generated operations carry it
        const val OPERATION_ID: String = "985d96cf13bf08c59bbd532dee0ea4605f24bc9eee99922d73e01b74946ccf10"

        const val OPERATION_NAME: String = "NgpPublicUsers"

        /**
         * Each inline fragment here matches one nullable member of NgpPublicUser. Adding a branch
         * means adding a member and having the response adapter fill it.
         */
        const val OPERATION_DOCUMENT: String =
            "query NgpPublicUsers(\$userIds: [ID!]!) { ngpPublicUsers(userIds: \$userIds) { __typename " +
                "... on NGPPublicUser { id publicIdentity { __typename handle { fullHandle } } } " +
                "... on NGPPublicUserNotFoundError { userId localizedDescription { value } } " +
                "... on NGPPublicUserLookupError { userId localizedDescription { value } } } }"
    }
}
