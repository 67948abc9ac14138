package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.b.asApollo3
import com.netflix.nfgsdk.internal.graphql.data.a.StatRecord
import com.netflix.nfgsdk.internal.graphql.data.a.e.StatRecordAdapter
import com.netflix.nfgsdk.internal.graphql.data.adapter.StatsAdapters
import com.netflix.nfgsdk.internal.graphql.data.fragment.SubmitStatResult

/**
 * Submits a batch of stat values (root field ngpStat_submitStatValuesAsInts); the answer holds one
 * outcome per stat, in the order sent. Read by [StatsAdapters]; the members the stats submitter
 * reads are named as it calls them.
 */
class SubmitStatValuesMutation(val statsArray: List<StatRecord>) : Mutation<SubmitStatValuesMutation.valueOf> {
    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        writer.name("statsArray")
        StatRecordAdapter.obj().list().toJson(writer, customScalarAdapters, statsArray)
    }

    override fun adapter(): Adapter<valueOf> = StatsAdapters.SubmitStatValuesAdapter.asApollo3()

    // Only the normalized cache reads the selections, and the SDK runs without one.
    override fun rootField(): CompiledField =
        CompiledField.Builder("data", ObjectType.Builder("Mutation").build()).build()

    data class valueOf(val ngpStatSubmitStatValuesAsInts: List<AuthFailureError>) : Mutation.Data {
        fun values(): List<AuthFailureError> = ngpStatSubmitStatValuesAsInts
    }

    data class AuthFailureError(val typename: String, val session: SubmitStatResult) {
        fun values(): String = typename

        fun AuthFailureError(): SubmitStatResult = session
    }

    companion object {
        // SHA-256 of the document, as the generated operations carry it
        const val OPERATION_ID: String = "44221f1259b32e025668a93ff971ea3a62a62d43c72331bb640d723ac3f034fd"

        const val OPERATION_NAME: String = "NgpStatSubmitStatValuesAsInts"

        const val OPERATION_DOCUMENT: String =
            "mutation NgpStatSubmitStatValuesAsInts(\$statsArray: [NGPStat_StatRecordInput!]!) { ngpStat_submitStatValuesAsInts(statRecords: \$statsArray) { __typename ... on NGPStat_SubmitStatValueAsIntSuccess { statDefinitionName statValue aggregatedStatValue } } }"
    }
}
