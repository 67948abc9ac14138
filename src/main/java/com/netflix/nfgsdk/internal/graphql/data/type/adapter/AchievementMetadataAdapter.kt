/*
 * Converts AchievementMetadata to and from one JSON string. Reading takes the next string token
 * and maps it through fromRawValue, and writing emits the value's rawValue.
 */
package com.netflix.nfgsdk.internal.graphql.`data`.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.`data`.type.AchievementMetadata

public object AchievementMetadataAdapter : Adapter<AchievementMetadata> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AchievementMetadata =
      AchievementMetadata.fromRawValue(reader.nextString()!!)

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: AchievementMetadata,
  ) {
    writer.value(value.rawValue)
  }
}
