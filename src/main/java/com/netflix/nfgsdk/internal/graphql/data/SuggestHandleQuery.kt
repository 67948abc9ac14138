package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.ObjectType
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.c.`AppView` as SuggestHandleAdapters

/**
 * A handle for the current player that no player has (root field ngpPlayer_suggestHandle), or
 * why none is given (the pool of suggestions is exhausted, or the player asked too often). (The
 * layer's adapter, c/AppView, names it data.ServerError.)
 */
class SuggestHandleQuery : Query<SuggestHandleQuery.Data> {
    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
    }

    override fun adapter(): Adapter<Data> = SuggestHandleAdapters.DataAdapter.obj()

    // Only the normalized cache reads the selections, and the SDK runs without one.
    override fun rootField(): CompiledField =
        CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

    data class Data(val suggestHandleResult: SuggestHandleResult) : Query.Data

    data class SuggestHandleResult(
        val __typename: String,
        val suggestedHandle: SuggestedHandle?,
        val poolExhaustedError: PoolExhaustedError?,
        val throttledError: ThrottledError?,
    )

    data class SuggestedHandle(val handle: String, val nextAvailableAfterMillis: Int)

    data class PoolExhaustedError(val message: String)

    data class ThrottledError(val message: String)

    companion object {
        // No persisted query: the document goes with each request.
        const val OPERATION_ID: String = ""

        const val OPERATION_NAME: String = "NgpPlayerSuggestHandle"

        const val OPERATION_DOCUMENT: String =
            "query NgpPlayerSuggestHandle { ngpPlayer_suggestHandle { __typename " +
                "... on NGPPlayer_SuggestedHandle { handle nextAvailableAfterMillis } " +
                "... on NGPPlayer_HandleSuggestionsPoolExhaustedError { message } " +
                "... on NGPPlayer_SuggestHandleThottledError { message } } }"
    }
}
