/*
 * Converts getControllerId to and from a single JSON string: reading passes the string to
 * getControllerId.CompositeMetrics.diff, and writing emits the value's metric.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.d

import adapter.ValueAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.netflix.nfgsdk.internal.graphql.data.type.getControllerId
import json.JsonTokenReader
import json.JsonTokenWriter

/** Reads and writes getControllerId as a JSON string. */
public object addSessionListeners : ValueAdapter<getControllerId> {
  public override fun fromJson(reader: JsonTokenReader, customScalarAdapters: CustomScalarAdapters): getControllerId {
    // The !! turns a null from nextString into a NullPointerException instead of passing null on
    // to diff.
    val custom = reader.nextString()!!
    return getControllerId.CompositeMetrics.diff(custom)
  }

  public override fun toJson(
    writer: JsonTokenWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: getControllerId,
  ) {
    writer.value(value.metric)
  }
}
