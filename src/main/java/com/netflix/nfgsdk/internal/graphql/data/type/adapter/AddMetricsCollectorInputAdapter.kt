/*
 * Serializes addMetricsCollector into JSON by emitting at most one key, base, into an object the
 * caller has already opened. Deserialization is unsupported and always throws.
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
import com.netflix.nfgsdk.internal.graphql.`data`.type.addMetricsCollector

public object AddMetricsCollectorInputAdapter : Adapter<addMetricsCollector> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): addMetricsCollector {
    // This type is never read from a response, so every read ends here with an
    // IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: addMetricsCollector,
  ) {
    // The key is skipped when base is Absent. For example, Present(null) yields "base": null, and
    // Absent yields nothing.
    if (value.base is Optional.Present) {
      writer.name("base")
      // Name must be written before the value; the nullable, unwrapped value then goes through
      // addContextType via obj().
      addContextType.obj().nullable().present().toJson(writer, customScalarAdapters, value.base)
    }
  }
}
