/*
 * Writes PlayerIdentity as JSON, sending base only when it is Present. The name/value pair goes
 * into whatever object the caller already has open. Reads always throw.
 */
package com.netflix.nfgsdk.internal.graphql.`data`.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.netflix.nfgsdk.internal.graphql.`data`.type.PlayerIdentity

public object PlayerIdentityInputAdapter : Adapter<PlayerIdentity> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PlayerIdentity {
    // Any read attempt fails, because this adapter only handles the outgoing direction.
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: PlayerIdentity,
  ) {
    // For example, base = Absent produces no output, and base = Present(null) produces "base":
    // null.
    if (value.base is Optional.Present) {
      writer.name("base")
      // The writer needs the name first; Device then writes the value, with nullable() allowing
      // null.
      Device.obj().nullable().present().toJson(writer, customScalarAdapters, value.base)
    }
  }
}
