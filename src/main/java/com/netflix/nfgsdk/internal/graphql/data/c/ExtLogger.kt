package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo.api.i_2
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.SaveSlotMutation
import n2.b_2

/**
 * Writes a SaveSlotMutation's four fields into an object the caller has already opened and closes. Field
 * names must match the names the receiver expects.
 */
object ExtLogger {

    @JvmStatic
    fun writeRewind(
        writer: JsonWriter,
        rewind: SaveSlotMutation,
        customScalarAdapters: i_2,
    ) {
        // slotName and snapShotId use the same adapters as in EventSender.writeInitializer, so
        // both inputs encode these two fields alike.
        writer.name("slotName")
        b_2.a.toJson(writer, customScalarAdapters, rewind.slotName)

        writer.name("snapShotId")
        b_2.i.toJson(writer, customScalarAdapters, rewind.snapShotId)

        // base64Data goes through b_2.a and crc through b_2.i, following the same pairing as
        // slotName and snapShotId.
        writer.name("base64Data")
        b_2.a.toJson(writer, customScalarAdapters, rewind.base64Data)

        writer.name("crc")
        b_2.i.toJson(writer, customScalarAdapters, rewind.crc)
    }

}
