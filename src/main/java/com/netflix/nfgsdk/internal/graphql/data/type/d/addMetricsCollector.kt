/*
 * Serializes getClockTicksPerSecond as a GraphQL input object and refuses to deserialize it.
 * toJson checks two Optional fields in turn. For each one that is Present, it writes the key and
 * then passes the Present wrapper to a composed present, nullable and obj adapter for the nested
 * object. It writes no object braces of its own, only name and value pairs.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.d

import adapter.ValueAdapter
import adapter.ValueAdapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import json.JsonTokenReader
import json.JsonTokenWriter

/** Input-only adapter: writes the present optional fields and rejects reads. */
public object addMetricsCollector :
    ValueAdapter<com.netflix.nfgsdk.internal.graphql.data.type.getClockTicksPerSecond> {
  public override fun fromJson(reader: JsonTokenReader, customScalarAdapters: CustomScalarAdapters):
      com.netflix.nfgsdk.internal.graphql.data.type.getClockTicksPerSecond {
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonTokenWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: com.netflix.nfgsdk.internal.graphql.data.type.getClockTicksPerSecond,
  ) {
    // An Absent field writes neither key nor value, so if only metric is present the output holds
    // just capabilitiesByButton.
    if (value.putMetric() is Optional.Present<*>) {
      writer.name("base")
      ValueAdapters.present(ValueAdapters.nullable(ValueAdapters.obj(addContextType, false))).write(writer, customScalarAdapters,
          value.putMetric() as Optional.Present<*>)
    }
    if (value.metric is Optional.Present<*>) {
      writer.name("capabilitiesByButton")
      ValueAdapters.present(ValueAdapters.nullable(ValueAdapters.obj(alertSender, false))).write(writer, customScalarAdapters,
          value.metric as Optional.Present<*>)
    }
  }
}
