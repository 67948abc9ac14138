/*
 * Reads and writes ButtonFragment, a __typename plus optional PinotHawkinsButtonFields. fromJson
 * scans for __typename and throws if it is absent. It reads the button fields, after reader.c(),
 * only when the h_2.b check on "PinotHawkinsButton" against the typename and customScalarAdapters
 * passes; otherwise buttonFields stays null. toJson writes putMetric() as __typename and writes
 * the fields from set() only when set() is non-null.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.i_2
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import n2.b_2
import n2.h_2

object PinotHawkinsButtonAdapter {
  object Root : Adapter<ButtonFragment> {
    val responseNames: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: i_2): ButtonFragment {
      var typename: String? = null
      while (reader.W(responseNames) == 0) {
        typename = b_2.a.fromJson(reader, customScalarAdapters)
      }

      if (typename == null) {
        throw IllegalStateException("__typename was not found")
      } else {
        var buttonFields: PinotHawkinsButtonFields? = null
        // The button fields are only present when the typename matches PinotHawkinsButton
        if (h_2.b(h_2.e("PinotHawkinsButton"), customScalarAdapters.c, typename, customScalarAdapters.d, null)
        ) {
          reader.c()
          buttonFields = PinotHawkinsButtonFieldsAdapter.CompositeMetrics.fromJson(reader, customScalarAdapters)
        }

        return ButtonFragment(typename, buttonFields)
      }
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: i_2, value: ButtonFragment) {
      writer.name("__typename")
      b_2.a.toJson(writer, customScalarAdapters, value.putMetric())
      if (value.set() != null) {
        PinotHawkinsButtonFieldsAdapter.CompositeMetrics.toJson(writer, customScalarAdapters, value.set())
      }
    }
  }
}
