package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.ObjectType
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.json.writeAny
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.fragment.PlayerExtraFields
import com.netflix.nfgsdk.internal.graphql.data.fragment.PlayerFieldsResponseAdapter

/**
 * What the social operations share (Apollo 4, run by the GraphQL client): each carries its
 * document as text and its variables as a map, and reads its data with the layer's response
 * adapter of its root field. Only the normalized cache reads the selections, and the SDK runs
 * without one.
 */
abstract class SocialQuery<D : Query.Data>(
    private val name: String,
    private val document: String,
    private val data: Adapter<D>,
    private val variables: Map<String, Any?> = emptyMap(),
) : Query<D> {
    override fun id(): String = name

    override fun name(): String = name

    override fun document(): String = document

    override fun adapter(): Adapter<D> = data.obj()

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) =
        writeVariables(writer, variables)

    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()
}

/** The mutations' counterpart of [SocialQuery]. */
abstract class SocialMutation<D : Mutation.Data>(
    private val name: String,
    private val document: String,
    private val data: Adapter<D>,
    private val variables: Map<String, Any?> = emptyMap(),
) : Mutation<D> {
    override fun id(): String = name

    override fun name(): String = name

    override fun document(): String = document

    override fun adapter(): Adapter<D> = data.obj()

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) =
        writeVariables(writer, variables)

    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Mutation").build()).build()
}

private fun writeVariables(writer: JsonWriter, variables: Map<String, Any?>) {
    for ((name, value) in variables) {
        writer.name(name)
        writer.writeAny(value)
    }
}

/** The player fragments' definitions, appended to the documents that spread them. */
internal const val PLAYER_FRAGMENTS = " " + PlayerFieldsResponseAdapter.FRAGMENT + " " + PlayerExtraFields.FRAGMENT

/** The selection of a player with both fragments. */
internal const val PLAYER_SELECTION = "{ __typename ...PlayerFields ...PlayerExtraFields }"
