/*
 * Maps a SocialActionKt enum to and from its string form in JSON. Writing emits the value of
 * putMetric(), and reading takes the next string and looks it up through
 * SocialActionKt.putMetric.getMetric.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.d

import com.apollographql.apollo.api.CustomScalarAdapters
import com.netflix.nfgsdk.internal.graphql.data.type.SocialActionKt

import adapter.ValueAdapter

import json.ValueReader
import json.ValueWriter

object Presented : ValueAdapter<SocialActionKt> {
  // Writes the enum's raw value, same as toJson.
  @JvmStatic
  fun diff(
    writer: ValueWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SocialActionKt,
  ) {
    writer.value(value.putMetric())
  }

  override fun toJson(
    writer: ValueWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SocialActionKt,
  ) {
    writer.value(value.putMetric())
  }

  /**
   * The !! turns a null from nextString() into a NullPointerException before the lookup runs.
   */
  override fun fromJson(
    reader: ValueReader,
    customScalarAdapters: CustomScalarAdapters,
  ): SocialActionKt = SocialActionKt.putMetric.getMetric(reader.nextString()!!)
}
