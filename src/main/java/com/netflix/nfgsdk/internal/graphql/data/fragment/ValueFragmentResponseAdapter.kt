/*
 * Converts the value fragment, a `__typename` plus an optional `value` string, between JSON and
 * its model.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

public object ValueFragmentResponseAdapter {
    public object ValueFragmentAdapter : Adapter<ValueFragment> {
        public val RESPONSE_NAMES: List<String> = listOf("__typename", "value")

        /**
         * Reads the listed fields in any order. A missing `__typename` raises a missing-field
         * error, while a missing or null `value` gives null; for example, `{"__typename": "X"}`
         * gives a fragment whose value is null.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ValueFragment {
            var __typename: String? = null
            var value: String? = null
            loop@ while(true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            return ValueFragment(
                __typename = __typename ?: missingField(reader, "__typename"),
                value = value
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: ValueFragment
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            // `value` is always written, as JSON null when absent, so the output always contains
            // both names.
            writer.name("value")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
        }
    }
}
