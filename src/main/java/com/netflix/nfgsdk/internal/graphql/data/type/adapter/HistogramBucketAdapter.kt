/*
 * Writes a HistogramBucket as fields inside an already open JSON object, and is usable only for
 * requests, since fromJson always throws. userLoginId and password are written on every call, and
 * countryCode only when its Optional is Present.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import n2.b_2 as Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.HistogramBucket

internal object HistogramBucketAdapter : Adapter<HistogramBucket> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) = throw IllegalStateException("Input type used in output position")

  override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: HistogramBucket
  ) {
    // Both keys are written unconditionally, so every serialized bucket carries userLoginId and
    // password in this order, each with its value right after its name.
    writer.name("userLoginId")
    Adapters.a.toJson(writer, customScalarAdapters, value.userLoginId)
    writer.name("password")
    Adapters.a.toJson(writer, customScalarAdapters, value.password)
    // An Absent countryCode leaves the key out entirely. Only a Present one reaches the wrapped
    // adapter after its name is written.
    if (value.countryCode is Optional.Present) {
      writer.name("countryCode")
      Adapters.e(Adapters.i).toJson(writer, customScalarAdapters, value.countryCode)
    }
  }
}
