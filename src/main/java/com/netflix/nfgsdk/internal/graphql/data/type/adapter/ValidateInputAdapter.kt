/*
 * Converts ValidateInput to and from a JSON string with fromRawValue and rawValue.
 * PlayerIdentityResultInputAdapter uses it to write each element of its list.
 */
package com.netflix.nfgsdk.internal.graphql.`data`.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.`data`.type.ValidateInput

public object ValidateInputAdapter : Adapter<ValidateInput> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ValidateInput =
      ValidateInput.fromRawValue(reader.nextString()!!)

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ValidateInput,
  ) {
    writer.value(value.rawValue)
  }
}
