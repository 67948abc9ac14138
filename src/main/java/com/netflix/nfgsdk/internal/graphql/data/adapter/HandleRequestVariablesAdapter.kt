/*
 * Writes the HandleRequest variables as a single "handle" entry, encoding value.handle with
 * HandleInputAdapter wrapped by b_2.d. It emits only that pair, so the caller opens and closes the
 * variables object.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.i_2
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.HandleRequest
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.HandleInputAdapter
import n2.b_2

object HandleRequestVariablesAdapter {
  @JvmStatic
  fun serializeVariables(writer: JsonWriter, `value`: HandleRequest,
      customScalarAdapters: i_2) {
    writer.name("handle")
    b_2.d(HandleInputAdapter).toJson(writer, customScalarAdapters, value.handle)
  }
}
