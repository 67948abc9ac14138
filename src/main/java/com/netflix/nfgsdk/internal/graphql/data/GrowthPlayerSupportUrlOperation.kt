/*
 * Fetches the game's help-page URL, writing the input object by hand instead of through a
 * generated adapter. gameId is always sent, while appVersion and sdkVersion are sent only when
 * they are Optional.Present. An Absent value leaves its key out entirely rather than sending null.
 * The url comes back untyped as Any?, inside a nullable result.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.ObjectType
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.c.CompositeMetricsCollectorBuilder
import com.netflix.nfgsdk.internal.graphql.data.type.GrowthPlayerSupportUrlInput

/**
 * The help page of the game (root field growthPlayerSupportUrl), read by
 * [CompositeMetricsCollectorBuilder.GrowthPlayerSupportUrlAdapter].
 */
class GrowthPlayerSupportUrlOperation(val input: GrowthPlayerSupportUrlInput) : Query<GrowthPlayerSupportUrlOperation.Data> {
    override fun id(): String = OPERATION_NAME

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    /**
     * customScalarAdapters and withDefaultValues are not used. Every value is written directly.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        // beginObject here must be paired with the endObject below, or the variables JSON is left
        // unclosed.
        writer.name("input").beginObject()
        // For example, appVersion Present with sdkVersion Absent writes an input object holding
        // gameId and appVersion only.
        writer.name("gameId").value(input.gameId)
        (input.appVersion as? Optional.Present)?.let { writer.name("appVersion").value(it.value) }
        (input.sdkVersion as? Optional.Present)?.let { writer.name("sdkVersion").value(it.value) }
        writer.endObject()
    }

    override fun adapter(): Adapter<Data> = CompositeMetricsCollectorBuilder.GrowthPlayerSupportUrlAdapter.obj()

    // Only the normalized cache reads the selections, and the SDK runs without one.
    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

    data class Data(val growthPlayerSupportUrl: GrowthPlayerSupportUrl?) : Query.Data

    /**
     * url is Any? because it is passed through without a type. It and the whole result may be
     * null.
     */
    data class GrowthPlayerSupportUrl(val url: Any?)

    companion object {
        const val OPERATION_NAME: String = "GrowthPlayerSupportUrl"

        const val OPERATION_DOCUMENT: String =
            "query GrowthPlayerSupportUrl(\$input: GrowthPlayerSupportUrlInput!) { growthPlayerSupportUrl(input: \$input) { url } }"
    }
}
