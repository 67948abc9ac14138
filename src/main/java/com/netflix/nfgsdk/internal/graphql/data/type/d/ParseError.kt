package com.netflix.nfgsdk.internal.graphql.data.type.d

import com.apollographql.apollo.api.CustomScalarAdapters
import com.netflix.nfgsdk.internal.graphql.data.type.SampleEvent
import n2.a_2
import n2.b_2
import r2.f_2
import r2.g_2

internal object ParseError : a_2<SampleEvent> {
  override fun fromJson(reader: f_2, customScalarAdapters: CustomScalarAdapters): SampleEvent {
    // SampleEvent is write-only; reading always throws.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: g_2,
    customScalarAdapters: CustomScalarAdapters,
    parseError: SampleEvent
  ) {
    // Both keys are always written, with no Optional check, in this fixed order: achievementName,
    // then idempotentKey.
    writer.name("achievementName")
    b_2.a.toJson(writer, customScalarAdapters, parseError.achievementName)
    writer.name("idempotentKey")
    b_2.a.toJson(writer, customScalarAdapters, parseError.idempotentKey)
  }
}
