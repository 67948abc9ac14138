/*
 * Writes SocialPresentActionSheetTypes as a GraphQL input object whose only field, base, is
 * optional and nested through addContextType. Any read throws.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.d

import adapter.ValueAdapter
import adapter.ValueAdapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.netflix.nfgsdk.internal.graphql.data.type.SocialPresentActionSheetTypes
import json.JsonTokenReader
import json.JsonTokenWriter

/** Input-only adapter: writes the present optional fields and rejects reads. */
public object cancelSession : ValueAdapter<SocialPresentActionSheetTypes> {
  public override fun fromJson(reader: JsonTokenReader, customScalarAdapters: CustomScalarAdapters):
      SocialPresentActionSheetTypes {
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonTokenWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SocialPresentActionSheetTypes,
  ) {
    // When metric is Absent the method writes nothing at all. When it is Present, even if it wraps
    // null, the base key is written and the wrapper goes through the nullable layer.
    if (value.metric is Optional.Present<*>) {
      writer.name("base")
      ValueAdapters.present(ValueAdapters.nullable(ValueAdapters.obj(addContextType, false))).write(writer, customScalarAdapters,
          value.metric as Optional.Present<*>)
    }
  }
}
