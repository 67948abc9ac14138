package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.b.asApollo3
import com.netflix.nfgsdk.internal.graphql.b.writeVariables
import com.netflix.nfgsdk.internal.graphql.data.adapter.AggregatedStatAdapters
import com.netflix.nfgsdk.internal.graphql.data.c.CompositeMetricsCollector
import com.netflix.nfgsdk.internal.graphql.data.fragment.StatResult

/**
 * The current player's aggregated value of a stat (root field ngpStat_aggregatedStatValue): the
 * value, or why there is none (an unknown stat, or no value yet). Read by
 * [AggregatedStatAdapters]; the members the stats fetcher reads are named as it calls them.
 */
class AggregatedStatValueOperation(val aggregatedStatName: String) : Query<AggregatedStatValueOperation.Data> {
    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) =
        writer.writeVariables {
            CompositeMetricsCollector.write(it, this, com.apollographql.apollo.api.CustomScalarAdapters.Empty)
        }

    override fun adapter(): Adapter<Data> = AggregatedStatAdapters.AggregatedStatFieldAdapter.asApollo3()

    // Only the normalized cache reads the selections, and the SDK runs without one.
    override fun rootField(): CompiledField =
        CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

    data class Data(val ngpStat_aggregatedStatValue: AggregatedStatValue?) : Query.Data {
        fun JSONException(): AggregatedStatValue? = ngpStat_aggregatedStatValue
    }

    data class AggregatedStatValue(val __typename: String, val aggregatedStatValueFields: StatResult) {
        fun JSONException(): String = __typename

        fun AuthFailureError(): StatResult = aggregatedStatValueFields
    }

    companion object {
        // SHA-256 of the document, as the generated operations carry it
        const val OPERATION_ID: String = "c1c5498f230d8abc644df182a21278774bf14dc1e08fffc1f88c7ac31cb272c4"

        const val OPERATION_NAME: String = "NgpStatAggregatedStatValue"

        const val OPERATION_DOCUMENT: String =
            "query NgpStatAggregatedStatValue(\$aggregatedStatName: String!) { ngpStat_aggregatedStatValue(statDefinitionName: \$aggregatedStatName) { __typename ... on NGPStat_StatValueSuccess { statDefinitionName aggregatedStatValueAsInt } } }"
    }
}
