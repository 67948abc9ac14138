package com.netflix.nfgsdk.internal.graphql.data.type.d

import com.apollographql.apollo.api.CustomScalarAdapters
import com.netflix.nfgsdk.internal.graphql.data.type.SecondarySocialAction
import n2.a_2
import r2.f_2
import r2.g_2

object LocalNotificationScheduled : a_2<SecondarySocialAction> {
  override fun fromJson(reader: f_2, customScalarAdapters: CustomScalarAdapters):
      SecondarySocialAction {
    // The !! turns a null reading into NullPointerException before fromString runs.
    val rawValue = reader.nextString()!!
    return SecondarySocialAction.fromString(rawValue)
  }

  override fun toJson(
    writer: g_2,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SecondarySocialAction
  ) {
    // Output is the serialize() string, the same form fromJson expects.
    writer.value(value.serialize())
  }
}
