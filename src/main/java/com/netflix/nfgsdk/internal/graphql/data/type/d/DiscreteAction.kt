/*
 * Maps getFriends to and from a bare JSON string. fromJson passes the read string to
 * getFriends.putMetric.set, and toJson writes the value's diff property.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.d

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.getFriends

object DiscreteAction : Adapter<getFriends> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): getFriends {
        // A JSON null fails here at the !! with NullPointerException.
        return getFriends.putMetric.set(reader.nextString()!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: getFriends) {
        writer.value(value.`diff`)
    }
}
