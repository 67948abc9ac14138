package com.netflix.nfgsdk.internal.graphql.data.type.d

import com.apollographql.apollo.api.CustomScalarAdapters
import com.netflix.nfgsdk.internal.graphql.data.type.DropdownActions
import n2.a_2
import r2.f_2
import r2.g_2

internal object PerformanceTraceReported : a_2<DropdownActions> {
  @JvmStatic
  fun diff(
    writer: g_2,
    customScalarAdapters: CustomScalarAdapters,
    value: DropdownActions
  ) {
    writer.value(value.rawValue)
  }

  override fun fromJson(reader: f_2, customScalarAdapters: CustomScalarAdapters): DropdownActions {
    // A null from nextString fails the !! check with NullPointerException.
    val entry = reader.nextString()
    return DropdownActions.safeValueOf(entry!!)
  }

  override fun toJson(
    writer: g_2,
    customScalarAdapters: CustomScalarAdapters,
    performanceTraceReported: DropdownActions
  ) {
    writer.value(performanceTraceReported.rawValue)
  }
}
