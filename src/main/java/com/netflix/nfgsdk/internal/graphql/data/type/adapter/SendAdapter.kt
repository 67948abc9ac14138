/*
 * Converts SendType to and from a JSON string. Reading passes the token to safeValueOf, and
 * writing emits rawValue, so both directions use the same raw text.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.SendType

internal object SendAdapter : Adapter<SendType> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SendType {
    // A null token throws at the !! with a NullPointerException before safeValueOf is reached.
    val rawValue = reader.nextString()!!
    return SendType.safeValueOf(rawValue)
  }

  override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SendType
  ) {
    writer.value(value.rawValue)
  }
}
