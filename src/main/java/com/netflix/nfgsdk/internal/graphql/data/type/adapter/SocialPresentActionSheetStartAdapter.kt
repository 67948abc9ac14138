/*
 * Converts SocialPresentActionSheetStart to and from a JSON string through fromRawValue and
 * rawValue. Besides the Adapter overrides, it exposes readValue and writeValue, which do the same
 * work, for direct callers.
 */
package com.netflix.nfgsdk.internal.graphql.`data`.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.`data`.type.SocialPresentActionSheetStart

public object SocialPresentActionSheetStartAdapter : Adapter<SocialPresentActionSheetStart> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SocialPresentActionSheetStart =
      SocialPresentActionSheetStart.fromRawValue(reader.nextString()!!)

  /**
   * Identical to fromJson: it reads one string and resolves it with fromRawValue, so the two give
   * the same result for the same token.
   */
  public fun readValue(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SocialPresentActionSheetStart = SocialPresentActionSheetStart.fromRawValue(reader.nextString()!!)

  /**
   * Same output as toJson: it writes only rawValue as a JSON string.
   */
  public fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      `value`: SocialPresentActionSheetStart): Unit {
    writer.value(value.rawValue)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SocialPresentActionSheetStart,
  ) {
    writer.value(value.rawValue)
  }
}
