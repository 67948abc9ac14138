package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Fragment
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

/**
 * Who another player is (fragment PlayerFields on NGPPlayer): the player ID, the handle and the
 * avatar's URL. The social operations read their players with it.
 */
data class PlayerFields(val id: String, val handle: String?, val avatarUrl: String?) : Fragment.Data {
    companion object {
        const val FRAGMENT = "fragment PlayerFields on NGPPlayer { id handle avatarUrl }"
    }
}

object PlayerFieldsResponseAdapter {
    object PlayerFieldsAdapter : Adapter<PlayerFields> {
        private val names = listOf("id", "handle", "avatarUrl")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PlayerFields {
            var id: String? = null
            var handle: String? = null
            var avatarUrl: String? = null
            while (true) {
                when (reader.selectName(names)) {
                    0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> handle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> avatarUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return PlayerFields(id ?: missingField(reader, "id"), handle, avatarUrl)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PlayerFields) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("handle")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.handle)
            writer.name("avatarUrl")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.avatarUrl)
        }
    }
}
