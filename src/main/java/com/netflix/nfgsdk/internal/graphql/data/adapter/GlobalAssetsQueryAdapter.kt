/*
 * Converts the GlobalAssetsQuery response between JSON and its data classes through three nested
 * adapters. GlobalAssetsAdapter handles the top-level Data, ArtworkAdapter handles each
 * GlobalAsset in its list, and UrlAdapter handles the Artwork inside each asset. Reading goes
 * top-down: each level's read hands its one field to the next level's adapter, and writing follows
 * the same path. Every field here is nullable, so an absent key yields null rather than an error.
 * In each adapter, fromJson and toJson only forward to read and write, which hold the actual
 * logic.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.netflix.nfgsdk.internal.graphql.data.GlobalAssetsQuery
import api.Adapters
import api.JsonAdapter
import json.JsonReader
import json.JsonWriter

object GlobalAssetsQueryAdapter {
    object UrlAdapter : JsonAdapter<GlobalAssetsQuery.Artwork> {
        @JvmField
        val NAMES = listOf("url")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GlobalAssetsQuery.Artwork {
            return read(reader, customScalarAdapters)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GlobalAssetsQuery.Artwork) {
            write(writer, customScalarAdapters, value)
        }

        fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GlobalAssetsQuery.Artwork {
            var url: String? = null

            // The loop reads url while selectName returns 0 and stops at any other result. If the
            // key comes twice, the later value overwrites the earlier one, and if it never comes,
            // url stays null.
            while (true) {
                when(reader.selectName(NAMES)) {
                    0 -> url = Adapters.nullableString.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return GlobalAssetsQuery.Artwork(
                url = url
            )
        }

        /**
         * Emits only the key and value, with no object delimiters, so opening and closing the
         * Artwork object is left to whoever calls it; a null url goes through nullableString.
         */
        fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GlobalAssetsQuery.Artwork) {
            writer.name("url")
            Adapters.nullableString.toJson(writer, customScalarAdapters, value.url)
        }
    }

    object GlobalAssetsAdapter : JsonAdapter<GlobalAssetsQuery.Data> {
        @JvmField
        val NAMES = listOf("globalAssets")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GlobalAssetsQuery.Data {
            return read(reader, customScalarAdapters)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GlobalAssetsQuery.Data) {
            write(writer, customScalarAdapters, value)
        }

        fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GlobalAssetsQuery.Data {
            var globalAssets: List<GlobalAssetsQuery.GlobalAsset?>? = null

            while (true) {
                when(reader.selectName(NAMES)) {
                    // The adapter stack matches the declared type List<GlobalAsset?>?. The outer
                    // nullable lets the whole list be null, list reads the array, and the inner
                    // nullable lets each element be null, so an array holding a null and one
                    // object gives a two-element list whose first entry is null.
                    0 -> globalAssets = Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.adapterOf(ArtworkAdapter, false)))).fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return GlobalAssetsQuery.Data(
                globalAssets = globalAssets
            )
        }

        fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GlobalAssetsQuery.Data) {
            writer.name("globalAssets")
            // Uses the same adapter stack as read, so both a null list and null elements inside it
            // are accepted on the way out.
            Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.adapterOf(ArtworkAdapter, false)))).toJson(writer, customScalarAdapters, value.globalAssets)
        }
    }

    object ArtworkAdapter : JsonAdapter<GlobalAssetsQuery.GlobalAsset> {
        @JvmField
        val NAMES = listOf("artwork")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GlobalAssetsQuery.GlobalAsset {
            return read(reader, customScalarAdapters)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GlobalAssetsQuery.GlobalAsset) {
            write(writer, customScalarAdapters, value)
        }

        fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GlobalAssetsQuery.GlobalAsset {
            var artwork: GlobalAssetsQuery.Artwork? = null

            while (true) {
                when(reader.selectName(NAMES)) {
                    // artwork is read through UrlAdapter, so the nested object contributes only
                    // its url, and the nullable wrapper accepts a JSON null here.
                    0 -> artwork = Adapters.nullable(Adapters.adapterOf(UrlAdapter, false)).fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return GlobalAssetsQuery.GlobalAsset(
                artwork = artwork
            )
        }

        fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GlobalAssetsQuery.GlobalAsset) {
            writer.name("artwork")
            Adapters.nullable(Adapters.adapterOf(UrlAdapter, false)).toJson(writer, customScalarAdapters, value.artwork)
        }
    }
}
