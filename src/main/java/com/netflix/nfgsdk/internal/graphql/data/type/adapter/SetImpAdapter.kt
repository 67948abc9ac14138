/*
 * Converts setImp to and from a JSON string. Writing emits the result of diff(), and reading
 * passes the next string to setImp.putMetric.
 */
package com.netflix.nfgsdk.internal.graphql.`data`.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.`data`.type.setImp

public object SetImpAdapter : Adapter<setImp> {
  @JvmStatic
  public fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, imp: setImp): Unit {
    writer.value(imp.diff())
  }

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): setImp =
      setImp.putMetric(reader.nextString()!!)

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: setImp,
  ) {
    writer.value(value.diff())
  }
}
