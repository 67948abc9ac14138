/*
 * Serializes NavigationListener as GraphQL input, writing its base field through an adapter
 * composed from BaseAdapter when it is present. Reading throws IllegalStateException.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.d

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.NavigationListener
import n2.b_2

object InputKind : Adapter<NavigationListener> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      NavigationListener {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: NavigationListener
  ) {
    // The name is written only inside this branch, so an Absent base leaves no dangling key and
    // the resulting object may be empty.
    if (value.base() is Optional.Present) {
      writer.name("base")
      b_2.e(b_2.b(b_2.d(BaseAdapter))).b(writer,
          customScalarAdapters, value.base() as Optional.Present)
    }
  }
}
