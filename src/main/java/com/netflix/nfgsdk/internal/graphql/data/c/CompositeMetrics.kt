/*
 * Writes an InputOperation's variables as JSON: it emits the name "input" and then serializes
 * value.input through the object form of InputTypeAdapter, inside an object the caller has already
 * begun.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.InputOperation
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.InputTypeAdapter
import n2.b_2

object CompositeMetrics {
  @JvmStatic
  fun write(writer: JsonWriter, value: InputOperation, customScalarAdapters: CustomScalarAdapters) {
    writer.name("input")
    b_2.a(InputTypeAdapter.obj()).b(writer, customScalarAdapters, value.input)
  }
}
