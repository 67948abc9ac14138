/*
 * Turns MetricInput into request JSON; reading is refused with an exception. toJson writes two
 * optional fields into the caller's open object, base and then capabilitiesByButton, each only
 * when Present. If both are Absent, nothing is written at all.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.MetricInput

internal object MetricAdapter : Adapter<MetricInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) = throw IllegalStateException("Input type used in output position")

  override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: MetricInput
  ) {
    // Each field is checked on its own, so any of the four Present/Absent combinations yields only
    // the keys that are set.
    if (value.base is Optional.Present) {
      writer.name("base")
      Adapters.e(Adapters.b(Adapters.d(BaseInputAdapter, false, 1, null))).toJson(writer, customScalarAdapters, value.base)
    }
    // capabilitiesByButton is written after base whenever both are present, each key immediately
    // followed by its value from the wrapped CapabilitiesByButtonAdapter.
    if (value.capabilitiesByButton is Optional.Present) {
      writer.name("capabilitiesByButton")
      Adapters.e(Adapters.b(Adapters.d(CapabilitiesByButtonAdapter, false, 1, null))).toJson(writer, customScalarAdapters, value.capabilitiesByButton)
    }
  }
}
