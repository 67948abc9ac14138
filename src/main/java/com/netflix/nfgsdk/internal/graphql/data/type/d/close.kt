/*
 * Writes the type-package alertSender, not the alertSender adapter object in this package, as a
 * GraphQL input object with four optional fields, and rejects reads. Each Present field gets its
 * key and then its value. One field is a nested object via ProcFileReaderParseException, one goes
 * through skipPast, and two are nullable strings.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.d

import adapter.ValueAdapter
import adapter.ValueAdapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import json.JsonTokenReader
import json.JsonTokenWriter

/** Input-only adapter: writes the present optional fields and rejects reads. */
public object close : ValueAdapter<com.netflix.nfgsdk.internal.graphql.data.type.alertSender> {
  public override fun fromJson(reader: JsonTokenReader, customScalarAdapters: CustomScalarAdapters):
      com.netflix.nfgsdk.internal.graphql.data.type.alertSender {
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonTokenWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: com.netflix.nfgsdk.internal.graphql.data.type.alertSender,
  ) {
    if (value.metric is Optional.Present<*>) {
      writer.name("growthInputNode")
      ValueAdapters.present(ValueAdapters.nullable(ValueAdapters.obj(ProcFileReaderParseException, false))).write(writer,
          customScalarAdapters, value.metric as Optional.Present<*>)
    }
    // skipPast is passed to nullable directly, without the obj wrapper used for growthInputNode.
    if (value.diff() is Optional.Present<*>) {
      writer.name("growthAction")
      ValueAdapters.present(ValueAdapters.nullable(skipPast)).write(writer, customScalarAdapters,
          value.diff() as Optional.Present<*>)
    }
    // Example: with set() Present and putMetric() Absent, growthActionName is written and
    // sessionId is left out entirely.
    if (value.set() is Optional.Present<*>) {
      writer.name("growthActionName")
      ValueAdapters.present(ValueAdapters.nullableStringAdapter).write(writer, customScalarAdapters,
          value.set() as Optional.Present<*>)
    }
    if (value.putMetric() is Optional.Present<*>) {
      writer.name("sessionId")
      ValueAdapters.present(ValueAdapters.nullableStringAdapter).write(writer, customScalarAdapters,
          value.putMetric() as Optional.Present<*>)
    }
  }
}
