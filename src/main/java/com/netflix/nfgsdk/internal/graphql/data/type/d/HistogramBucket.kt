/*
 * Serializes HistogramBucketValue as GraphQL input holding only an optional base field. fromJson
 * always throws IllegalStateException, so this adapter can only write.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.d

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.HistogramBucketValue
import n2.b_2

object HistogramBucket : Adapter<HistogramBucketValue> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      HistogramBucketValue {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: HistogramBucketValue
  ) {
    // An Absent base writes nothing. The as-cast mirrors the is-check, so the Present wrapper
    // reaches the adapter composed from BaseAdapter.
    if (value.base() is Optional.Present) {
      writer.name("base")
      b_2.e(b_2.b(b_2.d(BaseAdapter))).b(writer,
          customScalarAdapters, value.base() as Optional.Present)
    }
  }
}
