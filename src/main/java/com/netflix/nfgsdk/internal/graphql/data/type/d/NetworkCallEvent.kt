/*
 * Serializes a CallResult into JSON for a GraphQL request; it is write-only, so fromJson always
 * throws. Only base can be written, and only when it is present.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.d

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.CallResult
import n2.b_2

internal object NetworkCallEvent : Adapter<CallResult> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CallResult {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    networkCallEvent: CallResult
  ) {
    val compositeAdapter0 = ContextType
    // An absent base writes neither name nor value, so the key is left out instead of sent as
    // null.
    if (networkCallEvent.base is Optional.Present) {
      writer.name("base")
      b_2.e(b_2.b(b_2.d(compositeAdapter0))).b(writer, customScalarAdapters,
          networkCallEvent.base)
    }

  }
}
