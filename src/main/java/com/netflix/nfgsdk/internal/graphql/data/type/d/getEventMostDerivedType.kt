/*
 * Writes an onBlockRemoved input object with up to four optional fields: appVersion,
 * appVersionState, osVersion and sdkVersion, always in that order. Each field is written only when
 * its Optional is Present. Three fields use the b_2.i chain, and appVersionState wraps getPath.
 * Reading throws, and the caller opens the surrounding object.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.d

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.onBlockRemoved
import n2.b_2

public object getEventMostDerivedType : Adapter<onBlockRemoved> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      onBlockRemoved {
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: onBlockRemoved,
  ) {
    // appVersion comes from the metric property, and any Absent field is simply omitted.
    if (value.metric is Optional.Present) {
      writer.name("appVersion")
      b_2.e(b_2.i).b(writer, customScalarAdapters, value.metric as Optional.Present)
    }
    // appVersionState is taken from CompositeMetrics() and, unlike the three other fields, goes
    // through b_2.b(getPath).
    if (value.CompositeMetrics() is Optional.Present) {
      writer.name("appVersionState")
      b_2.e(b_2.b(getPath)).b(writer, customScalarAdapters,
          value.CompositeMetrics() as Optional.Present)
    }
    // osVersion is read from diff(), which must be called twice because its result cannot be
    // smart-cast.
    if (value.diff() is Optional.Present) {
      writer.name("osVersion")
      b_2.e(b_2.i).b(writer, customScalarAdapters, value.diff() as Optional.Present)
    }
    // sdkVersion comes from putMetric(). With all four fields Absent, nothing is written.
    if (value.putMetric() is Optional.Present) {
      writer.name("sdkVersion")
      b_2.e(b_2.i).b(writer, customScalarAdapters, value.putMetric() as Optional.Present)
    }
  }
}
