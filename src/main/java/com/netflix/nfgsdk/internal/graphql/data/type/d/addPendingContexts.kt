/*
 * Writes AuthType as a GraphQL input object with one optional list field and fails on any read.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.d

import adapter.ValueAdapter
import adapter.ValueAdapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.netflix.nfgsdk.internal.graphql.data.type.AuthType
import json.JsonTokenReader
import json.JsonTokenWriter

/** Input-only adapter: writes the present optional fields and rejects reads. */
public object addPendingContexts : ValueAdapter<AuthType> {
  /**
   * This always throws, so the adapter can never parse a response.
   */
  public override fun fromJson(reader: JsonTokenReader, customScalarAdapters: CustomScalarAdapters): AuthType {
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonTokenWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: AuthType,
  ) {
    // The key is written only when metric is Present, and it comes before the value. The list
    // elements go through dumpEvent via the list, nullable and present wrappers.
    if (value.metric is Optional.Present<*>) {
      writer.name("canHandleActions")
      ValueAdapters.present(ValueAdapters.nullable(ValueAdapters.list(dumpEvent))).write(writer, customScalarAdapters,
          value.metric as Optional.Present<*>)
    }
  }
}
