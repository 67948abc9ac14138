/*
 * Provides the static serializeVariables hook that turns an NgpProgressSlotOperation into its
 * request variables JSON.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.NgpProgressSlotOperation
import n2.b_2

/**
 * Writes NgpProgressSlotOperation's only variable, slotName, under that exact key.
 */
object SlotVariablesAdapter {
  @JvmStatic
  fun serializeVariables(
    writer: JsonWriter,
    `value`: NgpProgressSlotOperation,
    customScalarAdapters: CustomScalarAdapters
  ) {
    // The name must come before the value, since JsonWriter pairs each value with the preceding
    // name.
    writer.name("slotName")
    b_2.a.toJson(writer, customScalarAdapters, value.slotName)
  }
}
