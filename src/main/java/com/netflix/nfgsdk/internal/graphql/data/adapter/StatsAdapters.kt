/*
 * Converts the stat-submission mutation response between JSON and the SubmitStatValuesMutation
 * models. SubmitStatValuesAdapter reads the required ngpStat_submitStatValuesAsInts list and hands
 * each element to ErrorWithSessionAdapter. That adapter reads __typename, then passes the same
 * reader to StatFragmentAdapters.SubmitStatResultAdapter for the fragment fields. Writing emits
 * the same names in the same order.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.SubmitStatValuesMutation.AuthFailureError as ErrorWithSession
import com.netflix.nfgsdk.internal.graphql.data.SubmitStatValuesMutation.valueOf as SubmitStatValues
import com.netflix.nfgsdk.internal.graphql.data.fragment.StatFragmentAdapters

import n2.b_2
import n2.c_2

object StatsAdapters {
    object SubmitStatValuesAdapter : Adapter<SubmitStatValues> {
        @JvmField
        val RESPONSE_NAMES = listOf(
            "ngpStat_submitStatValuesAsInts"
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SubmitStatValues {
            var ngpStatSubmitStatValuesAsInts: List<ErrorWithSession>? = null
            loop@while (true) {
                when (reader.W(RESPONSE_NAMES)) {
                    // Each list element goes through ErrorWithSessionAdapter, wrapped by b_2.c and
                    // then b_2.a.
                    0 -> ngpStatSubmitStatValuesAsInts = b_2.a(b_2.c(ErrorWithSessionAdapter, true)).fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // The list is required: if the loop ends without it, c_2.a is called with the field
            // name.
            return SubmitStatValues(
                ngpStatSubmitStatValuesAsInts = ngpStatSubmitStatValuesAsInts ?: c_2.a(reader, "ngpStat_submitStatValuesAsInts")
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: SubmitStatValues) {
            writer.name("ngpStat_submitStatValuesAsInts")
            b_2.a(b_2.c(ErrorWithSessionAdapter, true)).b(writer, customScalarAdapters, value.ngpStatSubmitStatValuesAsInts)
        }
    }

    object ErrorWithSessionAdapter : Adapter<ErrorWithSession> {
        @JvmField
        val RESPONSE_NAMES = listOf(
            "__typename"
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ErrorWithSession {
            var __typename: String? = null
            loop@while (true) {
                when (reader.W(RESPONSE_NAMES)) {
                    0 -> __typename = b_2.a.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // Unlike ProfileSwitchResultAdapter, the fragment is read every time: reader.c() runs
            // after __typename, then SubmitStatResultAdapter reads the rest of the same object.
            reader.c()
            val session = StatFragmentAdapters.SubmitStatResultAdapter.fromJson(reader,
                customScalarAdapters)
            // __typename is checked only after the fragment is read, so the c_2.a fallback runs
            // after that parse.
            return ErrorWithSession(
                typename = __typename ?: c_2.a(reader, "__typename"),
                session = session
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: ErrorWithSession) {
            writer.name("__typename")
            b_2.a.toJson(writer, customScalarAdapters, value.typename)
            // Fragment fields are written inline after __typename, with no name of their own,
            // matching how fromJson reads them.
            StatFragmentAdapters.SubmitStatResultAdapter.toJson(writer, customScalarAdapters, value.session)
        }
    }


}
