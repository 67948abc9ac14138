/*
 * Writes a NavigationLevelCollector input object whose only possible field is "base". That field
 * is taken from metric and written through the b_2 chain around addContextType. Deserialization is
 * refused, and the caller must already be inside a JSON object.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.d

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.NavigationLevelCollector
import n2.b_2

public object getId : Adapter<NavigationLevelCollector> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      NavigationLevelCollector {
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: NavigationLevelCollector,
  ) {
    // An Absent metric writes nothing, so the caller's object ends up with no fields.
    if (value.metric is Optional.Present) {
      writer.name("base")
      b_2.e(b_2.b(b_2.d(addContextType)))
          .b(writer, customScalarAdapters, value.metric as Optional.Present)
    }
  }
}
