/*
 * Writes getAppViews as a GraphQL input object with a single optional base field, encoded through
 * the Device adapter, and throws on any read.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.d

import adapter.ValueAdapter
import adapter.ValueAdapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.netflix.nfgsdk.internal.graphql.data.type.getAppViews
import json.JsonTokenReader
import json.JsonTokenWriter

/** Input-only adapter: writes the present optional fields and rejects reads. */
public object addStringToJson : ValueAdapter<getAppViews> {
  public override fun fromJson(reader: JsonTokenReader, customScalarAdapters: CustomScalarAdapters): getAppViews {
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonTokenWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: getAppViews,
  ) {
    // putMetric() is called twice, once to test for Present and once for the cast. When it is
    // Absent, no base key is written at all.
    if (value.putMetric() is Optional.Present<*>) {
      writer.name("base")
      ValueAdapters.present(ValueAdapters.nullable(ValueAdapters.obj(Device, false))).write(writer, customScalarAdapters,
          value.putMetric() as Optional.Present<*>)
    }
  }
}
