/*
 * Writes a SocialPresentActionSheetEnd input object with two required fields, "setting" and
 * "scope", and never reads one. Unlike the optional-field adapters, nothing is checked, so both
 * keys are always written.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.d

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.SocialPresentActionSheetEnd
import n2.b_2

public object getExclusiveActionSession : Adapter<SocialPresentActionSheetEnd> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SocialPresentActionSheetEnd {
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SocialPresentActionSheetEnd,
  ) {
    // setting takes CompositeMetrics() unwrapped and passes it to b_2.a.toJson.
    writer.name("setting")
    b_2.a.toJson(writer, customScalarAdapters, value.CompositeMetrics())
    writer.name("scope")
    // scope writes the scalar from putMetric().diff() directly, so putMetric() must not return
    // null.
    writer.value(value.putMetric().diff())
  }
}
