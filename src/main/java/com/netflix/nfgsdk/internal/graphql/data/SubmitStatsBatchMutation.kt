/*
 * Sends a batch of stat values using SubmitStatValuesMutation's id, name and document, but writes
 * its own variables and reads the answer through its private DataAdapter. serializeVariables turns
 * each SubmitStatInput into one object of the statsArray list. DataAdapter hands parsing to
 * StatsAdapters.SubmitStatValuesAdapter and maps each outcome to a StatResult, in the order
 * received.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.ObjectType
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.StatsAdapters
import com.netflix.nfgsdk.internal.graphql.data.type.SubmitStatInput

/**
 * Submits a batch of stat values (ngpStat_submitStatValuesAsInts) as the games stats batch sends
 * it; the outcomes, one per stat in the order sent, are read by [StatsAdapters].
 */
class SubmitStatsBatchMutation(val statRecords: List<SubmitStatInput>) : Mutation<SubmitStatsBatchMutation.Data> {
    data class Data(val results: List<StatResult>) : Mutation.Data

    /** A stat's outcome: its schema type, and the aggregated value when it was taken. */
    data class StatResult(val typename: String, val payload: Payload?)

    data class Payload(val aggregatedStat: AggregatedStat?)

    data class AggregatedStat(val name: String, val value: Long)

    /**
     * Id, name and document are all taken from SubmitStatValuesMutation. Any change to that
     * document's variable name or selection therefore changes this request too, and
     * serializeVariables must still write statsArray.
     */
    override fun id(): String = SubmitStatValuesMutation.OPERATION_ID

    override fun document(): String = SubmitStatValuesMutation.OPERATION_DOCUMENT

    override fun name(): String = SubmitStatValuesMutation.OPERATION_NAME

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        writer.name("statsArray")
        writer.beginArray()
        statRecords.forEach {
            writer.beginObject()
            // Each record becomes one object with these three keys. For example, a record with
            // name "x", value 5 and requestId "r" is written as {statDefinitionName: "x",
            // statValue: 5, idempotentKey: "r"}.
            writer.name("statDefinitionName").value(it.name)
            writer.name("statValue").value(it.value)
            writer.name("idempotentKey").value(it.requestId)
            writer.endObject()
        }
        writer.endArray()
    }

    override fun adapter(): Adapter<Data> = DataAdapter.obj()

    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Mutation").build()).build()

    /**
     * Private, so Data is built only by this adapter.
     */
    private object DataAdapter : Adapter<Data> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data =
            Data(StatsAdapters.SubmitStatValuesAdapter.fromJson(reader, customScalarAdapters).values().map { outcome ->
                val success = outcome.session.onSubmitStatValueAsIntSuccess()
                // A member other than the success one has a null onSubmitStatValueAsIntSuccess. It
                // becomes StatResult(typename, null), keeping its place in the list. On success,
                // the aggregated value is converted to Long.
                StatResult(outcome.typename, success?.let { Payload(AggregatedStat(it.statDefinitionName(), it.aggregatedStatValue().toLong())) })
            })

        // Writes the flattened shape: statDefinitionName and aggregatedStatValue are written only
        // for outcomes that have a payload, and __typename is written for every outcome.
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
            writer.name("ngpStat_submitStatValuesAsInts")
            writer.beginArray()
            value.results.forEach { result ->
                writer.beginObject()
                writer.name("__typename").value(result.typename)
                result.payload?.aggregatedStat?.let { writer.name("statDefinitionName").value(it.name).name("aggregatedStatValue").value(it.value) }
                writer.endObject()
            }
            writer.endArray()
        }
    }
}
