/*
 * Writes a ContextListener input object whose only possible field is "base". That field is taken
 * from CompositeMetrics() and passed through the b_2 chain around addContextType. Reading is
 * rejected. The caller must have opened the JSON object before toJson runs.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.d

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.ContextListener
import n2.b_2

public object getErrorReporter : Adapter<ContextListener> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ContextListener {
    // Throws on read because this type is only ever serialized.
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ContextListener,
  ) {
    // The Present check uses CompositeMetrics(), not set(), so "base" depends solely on that
    // accessor.
    if (value.CompositeMetrics() is Optional.Present) {
      writer.name("base")
      b_2.e(b_2.b(b_2.d(addContextType)))
          .b(writer, customScalarAdapters, value.CompositeMetrics() as Optional.Present)
    }
  }
}
