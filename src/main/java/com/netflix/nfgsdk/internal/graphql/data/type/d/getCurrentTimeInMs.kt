/*
 * Serializes a createContextId input object whose only possible field is "base", written through
 * the b_2 chain wrapping Device. The type cannot be deserialized. The caller owns the object
 * braces around these pairs.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.d

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.createContextId
import n2.b_2

public object getCurrentTimeInMs : Adapter<createContextId> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      createContextId {
    // Deserializing throws because the type is only used as an input.
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: createContextId,
  ) {
    // When set() is Absent, nothing is written. The cast re-invokes set() because the call result
    // is not smart-cast.
    if (value.set() is Optional.Present) {
      writer.name("base")
      b_2.e(b_2.b(b_2.d(Device))).b(writer,
          customScalarAdapters, value.set() as Optional.Present)
    }
  }
}
