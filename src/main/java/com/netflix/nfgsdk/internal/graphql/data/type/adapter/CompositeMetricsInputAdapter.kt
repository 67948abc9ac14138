/*
 * Writes CompositeMetrics as JSON for outgoing requests. Only the base field exists, and it is
 * emitted into the caller's open object only when it is Present. fromJson refuses to read the
 * type.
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
import com.netflix.nfgsdk.internal.graphql.`data`.type.CompositeMetrics

public object CompositeMetricsInputAdapter : Adapter<CompositeMetrics> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CompositeMetrics {
    // Reading an input type is treated as a misuse and always fails.
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: CompositeMetrics,
  ) {
    // Absent omits "base" from the output; Present with a null inner value writes an explicit
    // null.
    if (value.base is Optional.Present) {
      writer.name("base")
      // The inner value is serialized by Device, wrapped so that null is allowed and the Optional
      // is unwrapped first.
      Device.obj().nullable().present().toJson(writer, customScalarAdapters, value.base)
    }
  }
}
