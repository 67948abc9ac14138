/*
 * Writes the addJsonToJson input object as JSON name/value pairs. It opens no object itself, so
 * the caller must already be inside a JSON object. Reading the type back always throws.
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
import com.netflix.nfgsdk.internal.graphql.`data`.type.addJsonToJson

public object AddJsonToJsonInputAdapter : Adapter<addJsonToJson> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): addJsonToJson {
    // Input objects only travel outward, so any attempt to parse one fails at once.
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: addJsonToJson,
  ) {
    // An Absent base leaves the key out entirely, while Present(null) still writes "base": null
    // because the chain includes nullable().
    if (value.base is Optional.Present) {
      writer.name("base")
      // present() unwraps the Optional, and obj() hands the inner value to addContextType.
      addContextType.obj().nullable().present().toJson(writer, customScalarAdapters, value.base)
    }
  }
}
