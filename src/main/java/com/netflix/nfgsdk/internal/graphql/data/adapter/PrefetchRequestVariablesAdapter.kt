/*
 * Writes the PrefetchRequest variables as a single "prefetch" entry whose value is encoded by
 * b_2.f. The caller supplies the enclosing object.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.i_2
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.PrefetchRequest
import n2.b_2

object PrefetchRequestVariablesAdapter {
  @JvmStatic
  fun serializeVariables(writer: JsonWriter, `value`: PrefetchRequest,
      customScalarAdapters: i_2) {
    writer.name("prefetch")
    b_2.f.toJson(writer, customScalarAdapters, value.prefetch)
  }
}
