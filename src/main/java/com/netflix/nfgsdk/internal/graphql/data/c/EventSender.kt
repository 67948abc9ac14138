/*
 * Writes a NgpProgressDeleteSlotMutation's slotName and snapShotId into a JSON object that the
 * caller opens and closes, passing slotName through b_2.a and snapShotId through b_2.i.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo.api.i_2
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.NgpProgressDeleteSlotMutation
import n2.b_2

object EventSender {
  @JvmStatic
  fun writeInitializer(
      writer: JsonWriter,
      initializer: NgpProgressDeleteSlotMutation,
      customScalarAdapters: i_2,
  ) {
    writer.name("slotName")
    b_2.a.toJson(writer, customScalarAdapters, initializer.slotName)

    writer.name("snapShotId")
    b_2.i.toJson(writer, customScalarAdapters, initializer.snapShotId)
  }
}
