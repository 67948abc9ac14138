/*
 * Converts the response of the games SDK home page query between JSON and its Kotlin classes.
 * HomePageDataAdapter reads the top-level object, passing the page field to
 * PinotGamesSdkHomePageAdapter and each entry of the asset list to GlobalAssetAdapter, which uses
 * ArtworkAdapter for its artwork. The page adapter reads __typename first and uses it to decide
 * whether to rewind and read the same object again as a page fragment. Each read method accepts
 * fields in any order and builds the result after its loop; each write method emits fields in a
 * fixed order.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.PinotGamesSdkHomePageQuery
import com.netflix.nfgsdk.internal.graphql.data.fragment.AuthFailureError
import com.netflix.nfgsdk.internal.graphql.data.fragment.PinotPageFragment
import n2.Adapters
import n2.Assertions
import n2.BooleanExpressions

object PinotGamesSdkHomePageQuery_ResponseAdapter {

    /**
     * Reads and writes the artwork object; its only field, url, may be null or absent, and both
     * cases yield a null url.
     */
    object ArtworkAdapter : Adapter<PinotGamesSdkHomePageQuery.Artwork> {
        val names: List<String> = listOf("url")

        fun write(writer: JsonWriter, adapters: CustomScalarAdapters, metric: PinotGamesSdkHomePageQuery.Artwork) {
            writer.name("url")
            Adapters.NullableStringAdapter.toJson(writer, adapters, metric.url)
        }

        override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters) = read(reader, adapters)

        override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: PinotGamesSdkHomePageQuery.Artwork) = write(writer, adapters, value)

        fun read(reader: JsonReader, adapters: CustomScalarAdapters): PinotGamesSdkHomePageQuery.Artwork {
            var url: String? = null

            while (true) {
                when (reader.selectName(names)) {
                    0 -> url = Adapters.NullableStringAdapter.fromJson(reader, adapters) as String?
                    else -> break
                }
            }

            return PinotGamesSdkHomePageQuery.Artwork(url)
        }
    }

    /**
     * Handles the page object: a required __typename plus an optional page fragment whose fields
     * sit at the same level as the type name.
     */
    object PinotGamesSdkHomePageAdapter : Adapter<PinotGamesSdkHomePageQuery.PinotGamesSdkHomePage> {
        fun write(writer: JsonWriter, adapters: CustomScalarAdapters, homePage: PinotGamesSdkHomePageQuery.PinotGamesSdkHomePage) {
            writer.name("__typename")
            Adapters.StringAdapter.toJson(writer, adapters, homePage.__typename)

            // Only a non-null fragment is written, so a page whose fragment was skipped on reading
            // writes back as just its __typename.
            if (homePage.pageFragment != null) {
                AuthFailureError.NoConnectionErrorAdapter.toJson(writer, adapters, homePage.pageFragment!!)
            }
        }

        override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters) = read(reader, adapters)

        override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: PinotGamesSdkHomePageQuery.PinotGamesSdkHomePage) = write(writer, adapters, value)

        fun read(reader: JsonReader, adapters: CustomScalarAdapters): PinotGamesSdkHomePageQuery.PinotGamesSdkHomePage {
            var __typename: String? = null

            while (true) {
                when (reader.selectName(names)) {
                    0 -> __typename = Adapters.StringAdapter.fromJson(reader, adapters) as String?
                    else -> break
                }
            }

            // Unlike the other adapters in this file, a missing __typename here fails through
            // check with an IllegalStateException, because the type test below cannot run without
            // it.
            check(__typename != null) { "__typename was not found" }

            var error: PinotPageFragment? = null

            // The fragment is only read for the page types it applies to; it re-reads the same object.
            if (BooleanExpressions.evaluate(BooleanExpressions.possibleTypes("AB71816_PinotDefaultDetailsPage", "CREX_PinotConversationalQuerySearchPage", "PinotDefaultBrowsePage", "PinotDefaultEntitySearchPage", "PinotDefaultGamesSdkHomePage", "PinotDefaultGamesSdkPage", "PinotDefaultHomePage", "PinotDefaultKidsHubHomePage", "PinotDefaultMobileFeedsPage", "PinotDefaultPostPlayPage", "PinotDefaultPreQuerySearchPage", "PinotDefaultQuerySearchPage", "PinotDetDefaultPreAppPage", "PinotMessagingDefaultPage", "PinotPausedPlaybackAdPage"), adapters.falseVariables, __typename, adapters.deferredFragmentIdentifiers, null)) {
                // For example, a __typename of PinotDefaultGamesSdkHomePage is in the list, so the
                // reader goes back to the start of the object and the fragment adapter reads all
                // its fields, __typename included; for a type not in the list, error stays null.
                reader.rewind()
                error = AuthFailureError.NoConnectionErrorAdapter.fromJson(reader, adapters)
            }

            return PinotGamesSdkHomePageQuery.PinotGamesSdkHomePage(__typename, error)
        }

        val names: List<String> = listOf("__typename")
    }

    /**
     * Reads the top-level data object; both fields are nullable, so a missing or null key leaves
     * the matching property null without any error.
     */
    object HomePageDataAdapter : Adapter<PinotGamesSdkHomePageQuery.Data> {
        fun read(reader: JsonReader, adapters: CustomScalarAdapters): PinotGamesSdkHomePageQuery.Data {
            var pinotGamesSdkHomePage: PinotGamesSdkHomePageQuery.PinotGamesSdkHomePage? = null
            var globalAssets: List<PinotGamesSdkHomePageQuery.GlobalAsset?>? = null

            while (true) {
                when (reader.selectName(names)) {
                    // The page wrapper uses obj with true, matching the rewind inside
                    // PinotGamesSdkHomePageAdapter.read; the asset list may be null and may also
                    // hold null entries.
                    0 -> pinotGamesSdkHomePage = Adapters.nullable(Adapters.obj(PinotGamesSdkHomePageAdapter, true)).fromJson(reader, adapters) as PinotGamesSdkHomePageQuery.PinotGamesSdkHomePage?
                    1 -> globalAssets = Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(GlobalAssetAdapter, false)))).fromJson(reader, adapters) as List<PinotGamesSdkHomePageQuery.GlobalAsset?>?
                    else -> break
                }
            }

            return PinotGamesSdkHomePageQuery.Data(pinotGamesSdkHomePage, globalAssets)
        }

        override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters) = read(reader, adapters)

        fun write(writer: JsonWriter, adapters: CustomScalarAdapters, value: PinotGamesSdkHomePageQuery.Data) {
            writer.name("pinotGamesSdkHomePage")
            // The properties gamePage and assets are written under the keys pinotGamesSdkHomePage
            // and globalAssets, the same keys the names list matches on reading.
            Adapters.nullable(Adapters.obj(PinotGamesSdkHomePageAdapter, true)).toJson(writer, adapters, value.gamePage)

            writer.name("globalAssets")
            Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(GlobalAssetAdapter, false)))).toJson(writer, adapters, value.assets)
        }

        override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: PinotGamesSdkHomePageQuery.Data) = write(writer, adapters, value)

        val names: List<String> = listOf("pinotGamesSdkHomePage", "globalAssets")
    }

    /**
     * Reads and writes one global asset: a required unifiedEntityId and an optional artwork
     * object.
     */
    object GlobalAssetAdapter : Adapter<PinotGamesSdkHomePageQuery.GlobalAsset> {
        fun write(writer: JsonWriter, adapters: CustomScalarAdapters, asset: PinotGamesSdkHomePageQuery.GlobalAsset) {
            writer.name("unifiedEntityId")
            Adapters.StringAdapter.toJson(writer, adapters, asset.unifiedEntityId)

            writer.name("artwork")
            Adapters.nullable(Adapters.obj(ArtworkAdapter, false)).toJson(writer, adapters, asset.logo)
        }

        override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters) = read(reader, adapters)

        override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: PinotGamesSdkHomePageQuery.GlobalAsset) = write(writer, adapters, value)

        fun read(reader: JsonReader, adapters: CustomScalarAdapters): PinotGamesSdkHomePageQuery.GlobalAsset {
            var unifiedEntityId: String? = null
            var artwork: PinotGamesSdkHomePageQuery.Artwork? = null

            while (true) {
                when (reader.selectName(names)) {
                    0 -> unifiedEntityId = Adapters.StringAdapter.fromJson(reader, adapters) as String?
                    1 -> artwork = Adapters.nullable(Adapters.obj(ArtworkAdapter, false)).fromJson(reader, adapters) as PinotGamesSdkHomePageQuery.Artwork?
                    else -> break
                }
            }

            // Only unifiedEntityId is checked; a missing or null artwork is left null without
            // being reported.
            if (unifiedEntityId == null) {
                Assertions.missingField(reader, "unifiedEntityId")
            }
            return PinotGamesSdkHomePageQuery.GlobalAsset(unifiedEntityId, artwork)
        }

        /**
         * selectName returns an index into this list, so index 0 must stay unifiedEntityId and
         * index 1 artwork to match the when branches in read.
         */
        val names: List<String> = listOf("unifiedEntityId", "artwork")
    }
}
