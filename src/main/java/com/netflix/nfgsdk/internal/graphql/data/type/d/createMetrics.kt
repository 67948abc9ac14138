/*
 * Writes the type-package checkNotNull, not the checkNotNull adapter object in this package, as a
 * GraphQL input object. Its one optional field, capabilitiesByChildSection, is nested through
 * setImp. Reads always throw.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.d

import adapter.ValueAdapter
import adapter.ValueAdapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import json.JsonTokenReader
import json.JsonTokenWriter

/** Input-only adapter: writes the present optional fields and rejects reads. */
public object createMetrics :
    ValueAdapter<com.netflix.nfgsdk.internal.graphql.data.type.checkNotNull> {
  public override fun fromJson(reader: JsonTokenReader, customScalarAdapters: CustomScalarAdapters):
      com.netflix.nfgsdk.internal.graphql.data.type.checkNotNull {
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonTokenWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: com.netflix.nfgsdk.internal.graphql.data.type.checkNotNull,
  ) {
    // Only a Present putMetric() produces the key. When it is Absent the method writes nothing, so
    // the field does not appear in the output.
    if (value.putMetric() is Optional.Present<*>) {
      writer.name("capabilitiesByChildSection")
      ValueAdapters.present(ValueAdapters.nullable(ValueAdapters.obj(setImp, false))).write(writer, customScalarAdapters,
          value.putMetric() as Optional.Present<*>)
    }
  }
}
