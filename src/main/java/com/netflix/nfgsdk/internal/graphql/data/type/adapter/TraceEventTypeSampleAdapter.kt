/*
 * Converts NetflixTraceEventTypeSample to and from a JSON string through fromRawValue and
 * rawValue. The same conversion has two pairs of entry points: readValue and writeValue, and the
 * Adapter overrides fromJson and toJson.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.NetflixTraceEventTypeSample

public object TraceEventTypeSampleAdapter : Adapter<NetflixTraceEventTypeSample> {
  /**
   * Same logic as fromJson, so it can be called without going through the Adapter interface.
   */
  public fun readValue(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      NetflixTraceEventTypeSample {
    // A null token fails at the !! with a NullPointerException, so fromRawValue only ever receives
    // a non-null string.
    val rawValue = reader.nextString()!!
    return NetflixTraceEventTypeSample.fromRawValue(rawValue)
  }

  /**
   * Emits rawValue exactly as toJson does, so output from either path can be read by either
   * reader.
   */
  public fun writeValue(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: NetflixTraceEventTypeSample
  ) {
    writer.value(value.rawValue)
  }

  /**
   * The body repeats readValue, so a parsing change has to be copied into both methods to keep
   * them giving the same result.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      NetflixTraceEventTypeSample {
    val rawValue = reader.nextString()!!
    return NetflixTraceEventTypeSample.fromRawValue(rawValue)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: NetflixTraceEventTypeSample
  ) {
    // Writing rawValue keeps this output symmetric with fromRawValue on the read side.
    writer.value(value.rawValue)
  }
}
