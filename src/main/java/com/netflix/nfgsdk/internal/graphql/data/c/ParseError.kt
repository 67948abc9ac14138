/*
 * Writes the variables of the parse-error operation: one required "input" object, serialized by
 * ParseErrorInputAdapter. The enclosing JSON object must already be open when this is called.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.ParseErrorOperation
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.ParseErrorInputAdapter
import n2.Adapters

object ParseError {
    @JvmStatic
    fun write(writer: JsonWriter, value: ParseErrorOperation, adapters: CustomScalarAdapters) {
        writer.name("input")
        Adapters.obj(ParseErrorInputAdapter, false).toJson(writer, adapters, value.input)
    }
}
