package com.netflix.nfgsdk.internal.graphql.data.type.d

import com.apollographql.apollo.api.CustomScalarAdapters
import com.netflix.nfgsdk.internal.graphql.data.type.EventSender
import n2.a_2
import r2.f_2
import r2.g_2

public object getClockTicksPerSecond : a_2<EventSender> {
  public override fun fromJson(reader: f_2, customScalarAdapters: CustomScalarAdapters):
      EventSender {
    // A JSON null fails this non-null assertion with NullPointerException before any lookup
    // happens.
    val __input = reader.nextString()!!
    return com.netflix.nfgsdk.internal.graphql.data.type.EventSender.diff.diff(__input)
  }

  public override fun toJson(
    writer: g_2,
    customScalarAdapters: CustomScalarAdapters,
    `value`: EventSender,
  ) {
    // Serialized as the string returned by putMetric().
    writer.value(value.putMetric())
  }
}
