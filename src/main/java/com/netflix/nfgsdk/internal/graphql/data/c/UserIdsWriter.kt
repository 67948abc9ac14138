/*
 * Writes the NgpPlayersQuery userIds list under the single name "userIds", inside a JSON object
 * that the caller opens and closes.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo.api.i_2

import com.apollographql.apollo.api.json.JsonWriter
import n2.b_2

/** Writer for the "userIds" variable */
object UserIdsWriter {

    @JvmStatic
    fun write(
        writer: JsonWriter,
        data: com.netflix.nfgsdk.internal.graphql.data.NgpPlayersQuery,
        customScalarAdapters: i_2
    ) {
        writer.name("userIds")
        b_2.a(b_2.a).b(writer, customScalarAdapters, data.userIds)
    }

}
