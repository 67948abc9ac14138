/*
 * Converts the InGameConfigQuery response between JSON and its data classes. ConfigAdapter handles
 * the top-level Data and delegates its single field to OverriddenConfigAdapter, which keeps the
 * configuration as an untyped value produced by Adapters.jsonObject. The top-level field is
 * required, while the inner value may be absent. Each read scans its object's keys in one loop and
 * then builds the result, and each write emits a name/value pair without object delimiters.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.netflix.nfgsdk.internal.graphql.data.InGameConfigQuery
import api.Adapters
import api.JsonAdapter
import api.ReaderErrors
import json.JsonReader
import json.JsonWriter

object InGameConfigAdapter {
    object ConfigAdapter : JsonAdapter<InGameConfigQuery.Data> {
        @JvmField
        val NAMES = listOf("ngpInGameConfig")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): InGameConfigQuery.Data {
            return read(reader, customScalarAdapters)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: InGameConfigQuery.Data) {
            write(writer, customScalarAdapters, value)
        }

        fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): InGameConfigQuery.Data {
            var config: InGameConfigQuery.NgpInGameConfig? = null

            while (true) {
                when(reader.selectName(NAMES)) {
                    // This call has no Adapters.nullable wrapper, unlike the nullable fields
                    // elsewhere, so the nested object goes straight to OverriddenConfigAdapter.
                    0 -> config = Adapters.adapterOf(OverriddenConfigAdapter, false).fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // Data needs a non-null config, so when the key never appeared the value comes from
            // ReaderErrors.missingField, given the reader and the key name, instead of a null.
            return InGameConfigQuery.Data(
                config = config ?: ReaderErrors.missingField(reader, "ngpInGameConfig")
            )
        }

        fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: InGameConfigQuery.Data) {
            writer.name("ngpInGameConfig")
            Adapters.adapterOf(OverriddenConfigAdapter, false).toJson(writer, customScalarAdapters, value.config)
        }
    }

    object OverriddenConfigAdapter : JsonAdapter<InGameConfigQuery.NgpInGameConfig> {
        @JvmField
        val NAMES = listOf("overriddenInGameConfig")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): InGameConfigQuery.NgpInGameConfig {
            return read(reader, customScalarAdapters)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: InGameConfigQuery.NgpInGameConfig) {
            write(writer, customScalarAdapters, value)
        }

        fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): InGameConfigQuery.NgpInGameConfig {
            // The value is typed Any? because it is kept as whatever Adapters.jsonObject produces,
            // and it stays null when the key is absent.
            var overriddenInGameConfig: Any? = null

            while (true) {
                when(reader.selectName(NAMES)) {
                    0 -> overriddenInGameConfig = Adapters.jsonObject.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return InGameConfigQuery.NgpInGameConfig(
                overriddenInGameConfig = overriddenInGameConfig
            )
        }

        fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: InGameConfigQuery.NgpInGameConfig) {
            writer.name("overriddenInGameConfig")
            // The stored value is written back through the same jsonObject adapter that read uses.
            Adapters.jsonObject.toJson(writer, customScalarAdapters, value.overriddenInGameConfig)
        }
    }
}
