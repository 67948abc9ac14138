/*
 * Converts BlockStatus, imported here as SocialListBlocksStart, to and from a JSON string using
 * fromRawValue and rawValue. Two pairs of entry points do the same work: readValue and writeValue,
 * and the Adapter overrides fromJson and toJson.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.BlockStatus as SocialListBlocksStart

public object SocialListBlocksStartAdapter : Adapter<SocialListBlocksStart> {
  /**
   * Gives the same result as fromJson. Callers can use it directly, without going through the
   * Adapter interface.
   */
  public fun readValue(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SocialListBlocksStart {
    // The !! throws if nextString() returns null, before fromRawValue runs.
    val rawValue = reader.nextString()!!
    return SocialListBlocksStart.fromRawValue(rawValue)
  }

  /**
   * Writes rawValue exactly as toJson does, so output from either path reads back through
   * fromRawValue.
   */
  public fun writeValue(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SocialListBlocksStart
  ) {
    writer.value(value.rawValue)
  }

  /**
   * The body repeats readValue step by step, so any change to parsing must be made in both places
   * to keep the two entry points in agreement.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SocialListBlocksStart {
    val rawValue = reader.nextString()!!
    return SocialListBlocksStart.fromRawValue(rawValue)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SocialListBlocksStart
  ) {
    // Mirrors writeValue; emitting rawValue keeps the output compatible with fromRawValue on the
    // reading side.
    writer.value(value.rawValue)
  }
}
