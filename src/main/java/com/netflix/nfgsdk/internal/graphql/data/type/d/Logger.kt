/*
 * Serializes ShowParentalGate as GraphQL input with one optional field, androidParams, written
 * through an adapter composed from NetworkError. Reading throws IllegalStateException.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.d

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.ShowParentalGate
import n2.b_2

object Logger : Adapter<ShowParentalGate> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ShowParentalGate {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ShowParentalGate
  ) {
    // androidParams is read as a property rather than through a method call as in the other input
    // adapters. It is written only when it is Optional.Present.
    if (value.androidParams is Optional.Present) {
      writer.name("androidParams")
      b_2.e(b_2.b(b_2.d(NetworkError))).b(writer,
          customScalarAdapters, value.androidParams as Optional.Present)
    }
  }
}
