/*
 * Converts a KeyedUrl to and from a JSON object with two fields, key and url, both of which go
 * through the same adapter, b_2.i.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.i_2
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import n2.b_2

object CollectorFragment {
    object CollectorAdapter : Adapter<KeyedUrl> {
        /**
         * The when branch in fromJson matches these list positions: 0 fills key and 1 fills url.
         */
        val FIELD_NAMES = listOf("key", "url")

        override fun fromJson(reader: JsonReader, customScalarAdapters: i_2): KeyedUrl {
            var key: String? = null
            var url: String? = null

            // Fields may arrive in either order. A field that is absent leaves its variable null,
            // and that null is passed to KeyedUrl unchanged because no fallback is applied here.
            loop@while (true) {
                when (reader.W(FIELD_NAMES)) {
                    0 -> key = b_2.i.fromJson(reader, customScalarAdapters)
                    1 -> url = b_2.i.fromJson(reader, customScalarAdapters)

                    else -> break@loop
                }
            }

            return KeyedUrl(
                key = key,
                url = url
            )
        }

        /**
         * Writes key and then url, following FIELD_NAMES order. No object is begun or ended here,
         * so the caller owns the enclosing object.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: i_2, value: KeyedUrl) {
            writer.name("key")
            b_2.i.toJson(writer, customScalarAdapters, value.key)
            writer.name("url")
            b_2.i.toJson(writer, customScalarAdapters, value.url)
        }
    }
}
