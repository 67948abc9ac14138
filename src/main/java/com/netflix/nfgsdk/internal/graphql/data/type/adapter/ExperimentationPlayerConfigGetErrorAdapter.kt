/*
 * Converts ExperimentationPlayerConfigGetError to and from a JSON string. It reads through
 * safeValueOf rather than fromRawValue, as the neighbouring adapters do, and writes rawValue.
 */
package com.netflix.nfgsdk.internal.graphql.`data`.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.`data`.type.ExperimentationPlayerConfigGetError

public object ExperimentationPlayerConfigGetErrorAdapter : Adapter<ExperimentationPlayerConfigGetError> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ExperimentationPlayerConfigGetError =
      ExperimentationPlayerConfigGetError.safeValueOf(reader.nextString()!!)

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ExperimentationPlayerConfigGetError,
  ) {
    writer.value(value.rawValue)
  }
}
