/*
 * Serializes PlayerIdentityResult into an already-open JSON object. It writes base, then
 * canHandleActions, and each key appears only when its Optional is Present. The list elements are
 * written through ValidateInputAdapter, and reading the type always throws.
 */
package com.netflix.nfgsdk.internal.graphql.`data`.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.netflix.nfgsdk.internal.graphql.`data`.type.PlayerIdentityResult

public object PlayerIdentityResultInputAdapter : Adapter<PlayerIdentityResult> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PlayerIdentityResult {
    // Input objects are only written, so any read fails immediately.
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: PlayerIdentityResult,
  ) {
    // Absent skips the key, while Present(null) writes "base": null through addContextType.
    if (value.base is Optional.Present) {
      writer.name("base")
      addContextType.obj().nullable().present().toJson(writer, customScalarAdapters, value.base)
    }
    // Each field is checked on its own, so either key may appear without the other.
    if (value.canHandleActions is Optional.Present) {
      writer.name("canHandleActions")
      // Each element is written by ValidateInputAdapter as its rawValue. Present(listOf(a, b))
      // gives "canHandleActions": [a.rawValue, b.rawValue], and Present(null) gives null. Elements
      // themselves have no nullable() wrapper.
      ValidateInputAdapter.list().nullable().present().toJson(writer, customScalarAdapters,
          value.canHandleActions)
    }
  }
}
