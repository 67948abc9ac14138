/*
 * Writes ProfileSettings as a GraphQL input object with two required string fields and throws on
 * any read.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.d

import adapter.ValueAdapter
import adapter.ValueAdapters
import com.apollographql.apollo.api.CustomScalarAdapters
import json.JsonTokenReader
import json.JsonTokenWriter

/** Input-only adapter: writes the required fields and rejects reads. */
public object createInterfaceProxy :
    ValueAdapter<com.netflix.nfgsdk.internal.graphql.data.type.ProfileSettings> {
  public override fun fromJson(reader: JsonTokenReader, customScalarAdapters: CustomScalarAdapters):
      com.netflix.nfgsdk.internal.graphql.data.type.ProfileSettings {
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonTokenWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: com.netflix.nfgsdk.internal.graphql.data.type.ProfileSettings,
  ) {
    // Both keys are written on every call: achievementName from metric, then idempotentKey from
    // putMetric(). Each name must be followed directly by its value.
    writer.name("achievementName")
    ValueAdapters.stringAdapter.toJson(writer, customScalarAdapters, value.metric)
    writer.name("idempotentKey")
    ValueAdapters.stringAdapter.toJson(writer, customScalarAdapters, value.putMetric())
  }
}
