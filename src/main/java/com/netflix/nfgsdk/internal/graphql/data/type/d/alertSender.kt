/*
 * Writes EngagementType as a GraphQL input object with ten optional nested-object fields and
 * rejects reads. toJson walks the fields in a fixed order. For each Present field it writes the
 * key, then passes the Present wrapper through present, nullable and obj with that field's own
 * adapter. Absent fields leave no trace, so the JSON key order follows these checks, not the order
 * in which the values were set.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.d

import adapter.ValueAdapter
import adapter.ValueAdapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.netflix.nfgsdk.internal.graphql.data.type.EngagementType
import json.JsonTokenReader
import json.JsonTokenWriter

/** Input-only adapter: writes the present optional fields and rejects reads. */
public object alertSender : ValueAdapter<EngagementType> {
  /**
   * Any attempt to read this type from a response ends here with an IllegalStateException.
   */
  public override fun fromJson(reader: JsonTokenReader, customScalarAdapters: CustomScalarAdapters): EngagementType {
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonTokenWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: EngagementType,
  ) {
    // Example: if only set() and metric are Present, the output holds pinotPlayback, then
    // pinotTextWithChevron, and nothing else.
    if (value.set() is Optional.Present<*>) {
      writer.name("pinotPlayback")
      ValueAdapters.present(ValueAdapters.nullable(ValueAdapters.obj(NetflixTraceStatus, false))).write(writer,
          customScalarAdapters, value.set() as Optional.Present<*>)
    }
    // Each block pairs one accessor with one key and one adapter, so changing an adapter here
    // changes how only that key's nested object is written.
    if (value.CompositeMetrics() is Optional.Present<*>) {
      writer.name("pinotAddToList")
      ValueAdapters.present(ValueAdapters.nullable(ValueAdapters.obj(reportOnStartSession, false))).write(writer,
          customScalarAdapters, value.CompositeMetrics() as Optional.Present<*>)
    }
    if (value.metric is Optional.Present<*>) {
      writer.name("pinotTextWithChevron")
      ValueAdapters.present(ValueAdapters.nullable(ValueAdapters.obj(AddedMultipleContexs, false))).write(writer,
          customScalarAdapters, value.metric as Optional.Present<*>)
    }
    if (value.diff() is Optional.Present<*>) {
      writer.name("pinotPrePostPlayCountdown")
      ValueAdapters.present(ValueAdapters.nullable(ValueAdapters.obj(TimingEvent, false))).write(writer,
          customScalarAdapters, value.diff() as Optional.Present<*>)
    }
    if (value.putMetric() is Optional.Present<*>) {
      writer.name("pinotPrePostPlayCountdownWithProgressBar")
      ValueAdapters.present(ValueAdapters.nullable(ValueAdapters.obj(SampleEvent, false))).write(writer,
          customScalarAdapters, value.putMetric() as Optional.Present<*>)
    }
    // equals() here is a no-argument accessor that returns this field's Optional, not the equality
    // method.
    if (value.equals() is Optional.Present<*>) {
      writer.name("pinotPrePostPlayDefault")
      ValueAdapters.present(ValueAdapters.nullable(ValueAdapters.obj(SampleEventArgs, false))).write(writer,
          customScalarAdapters, value.equals() as Optional.Present<*>)
    }
    if (value.metrics is Optional.Present<*>) {
      writer.name("pinotHawkins")
      ValueAdapters.present(ValueAdapters.nullable(ValueAdapters.obj(Data, false))).write(writer,
          customScalarAdapters, value.metrics as Optional.Present<*>)
    }
    if (value.setIsValid() is Optional.Present<*>) {
      writer.name("pinotCountdownHawkins")
      ValueAdapters.present(ValueAdapters.nullable(ValueAdapters.obj(PlatformErrorReporter, false)))
          .write(writer, customScalarAdapters, value.setIsValid() as Optional.Present<*>)
    }
    // The key string is written exactly as given, prefix included. obj(hashCode, false) refers to
    // an object named hashCode, not to the hashCode method.
    if (value.isValid() is Optional.Present<*>) {
      writer.name("ab74220_pinotHawkinsIcon")
      ValueAdapters.present(ValueAdapters.nullable(ValueAdapters.obj(hashCode, false))).write(writer,
          customScalarAdapters, value.isValid() as Optional.Present<*>)
    }
    if (value.snapshot is Optional.Present<*>) {
      writer.name("ab67034_pinotArtwork")
      ValueAdapters.present(ValueAdapters.nullable(ValueAdapters.obj(StatefulSystemMetricsCollector, false)))
          .write(writer, customScalarAdapters, value.snapshot as Optional.Present<*>)
    }
  }
}
