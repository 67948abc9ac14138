/*
 * Converts the JSON result of CreateAutoLoginTokenMutation to and from its Data value, which holds
 * one string field, createAutoLoginToken. AutoLoginTokenAdapter reads by looping over matched
 * field names and writes the field name followed by the value through b_2.a, with RESPONSE_NAMES
 * tying both directions to that single key.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.i_2
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.CreateAutoLoginTokenMutation.Data
import n2.b_2
import n2.c_2

object AutoLoginTokenAdapters {
    object AutoLoginTokenAdapter : Adapter<Data> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: i_2): Data {
            var createAutoLoginToken: String? = null
            // The body runs only while W returns 0, the position of createAutoLoginToken in
            // RESPONSE_NAMES; a repeated key overwrites the earlier value.
            while (reader.W(RESPONSE_NAMES) == 0) {
                createAutoLoginToken = b_2.a.fromJson(reader, customScalarAdapters)
            }
            // If the key never matched, the variable is still null, so c_2.a gets the reader and
            // the field name and its result is used instead.
            return Data(
                createAutoLoginToken = createAutoLoginToken
                    ?: c_2.a(reader, "createAutoLoginToken"))
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: i_2, value: Data) {
            writer.name("createAutoLoginToken")
            b_2.a.toJson(writer, customScalarAdapters, value.createAutoLoginToken)
        }

        val RESPONSE_NAMES = listOf("createAutoLoginToken")
        const val ADAPTER_ID = 8
    }
}
