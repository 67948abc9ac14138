/*
 * Writes the signup-fields mutation's variables as four name/value pairs into an object the caller
 * opens and closes: flowKey, the fields input object, the isTrialOnly flag and a nullable locale,
 * in that order.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.SignupFieldsMutation
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.FieldsInputAdapter

public object SignupFieldsMutationVariablesAdapter {
  @JvmStatic
  public fun write(
    writer: JsonWriter,
    `value`: SignupFieldsMutation,
    customScalarAdapters: CustomScalarAdapters
  ) {
    writer.name("flowKey")
    StringAdapter.toJson(writer, customScalarAdapters, value.flowKey)
    writer.name("fields")
    // obj() wraps the input adapter so that the fields value is written as its own nested JSON
    // object under the key.
    FieldsInputAdapter.obj().toJson(writer, customScalarAdapters, value.fields)
    writer.name("isTrialOnly")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.isTrialOnly)
    writer.name("locale")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.locale)
  }
}
