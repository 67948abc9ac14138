/*
 * Writes AchievementNotificationShown as a GraphQL input object with a single required string
 * field, guestPlayerId. Reading it throws.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.d

import adapter.ValueAdapter
import adapter.ValueAdapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.netflix.nfgsdk.internal.graphql.data.type.AchievementNotificationShown
import json.JsonTokenReader
import json.JsonTokenWriter

/** Input-only adapter: writes the required fields and rejects reads. */
public object cancelExclusiveAction : ValueAdapter<AchievementNotificationShown> {
  public override fun fromJson(reader: JsonTokenReader, customScalarAdapters: CustomScalarAdapters):
      AchievementNotificationShown {
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonTokenWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: AchievementNotificationShown,
  ) {
    // Unlike the optional-field adapters, this key is written on every call, so value.metric is
    // always sent, and it must be written directly after the name.
    writer.name("guestPlayerId")
    ValueAdapters.stringAdapter.toJson(writer, customScalarAdapters, value.metric)
  }
}
