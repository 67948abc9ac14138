/*
 * Writes logReflectionException as a GraphQL input object with one optional field, base, nested
 * through the Device adapter, and rejects reads.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.d

import adapter.ValueAdapter
import adapter.ValueAdapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import json.JsonTokenReader
import json.JsonTokenWriter

/** Input-only adapter: writes the present optional fields and rejects reads. */
public object checkNotNull :
    ValueAdapter<com.netflix.nfgsdk.internal.graphql.data.type.logReflectionException> {
  /**
   * This always throws IllegalStateException, so the type can appear only in requests and can
   * never be parsed from a response.
   */
  public override fun fromJson(reader: JsonTokenReader, customScalarAdapters: CustomScalarAdapters):
      com.netflix.nfgsdk.internal.graphql.data.type.logReflectionException {
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonTokenWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: com.netflix.nfgsdk.internal.graphql.data.type.logReflectionException,
  ) {
    // diff() supplies the base value here. It is called once for the Present test and again for
    // the cast.
    if (value.diff() is Optional.Present<*>) {
      writer.name("base")
      ValueAdapters.present(ValueAdapters.nullable(ValueAdapters.obj(Device, false))).write(writer, customScalarAdapters,
          value.diff() as Optional.Present<*>)
    }
  }
}
