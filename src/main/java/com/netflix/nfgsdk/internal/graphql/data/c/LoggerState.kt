package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.InterfaceProxyHelper
import com.netflix.nfgsdk.internal.graphql.data.fragment.AuthFailureError
import com.netflix.nfgsdk.internal.graphql.data.fragment.PinotPageFragment
import n2.Adapter
import n2.Adapters
import n2.Assertions
import n2.BooleanExpressions

object LoggerState {

    object ArtworkAdapter : Adapter<InterfaceProxyHelper.Artwork> {
        /**
         * selectName returns the position in this list, so the index branches in read must follow
         * the order of names.
         */
        val names: List<String> = listOf("url")

        fun write(writer: JsonWriter, adapters: CustomScalarAdapters, metric: InterfaceProxyHelper.Artwork) {
            writer.name("url")
            Adapters.NullableStringAdapter.toJson(writer, adapters, metric.url)
        }

        override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters) = read(reader, adapters)

        override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: InterfaceProxyHelper.Artwork) = write(writer, adapters, value)

        /**
         * A missing key leaves url null. The loop ends as soon as selectName returns an index with
         * no branch.
         */
        fun read(reader: JsonReader, adapters: CustomScalarAdapters): InterfaceProxyHelper.Artwork {
            var url: String? = null

            while (true) {
                when (reader.selectName(names)) {
                    0 -> url = Adapters.NullableStringAdapter.fromJson(reader, adapters) as String?
                    else -> break
                }
            }

            return InterfaceProxyHelper.Artwork(url)
        }
    }

    object PinotGamesSdkHomePageAdapter : Adapter<InterfaceProxyHelper.PinotGamesSdkHomePage> {
        /**
         * The fragment has no key of its own. Its fields go into the same object after __typename
         * and are left out entirely when error is null.
         */
        fun write(writer: JsonWriter, adapters: CustomScalarAdapters, homePage: InterfaceProxyHelper.PinotGamesSdkHomePage) {
            writer.name("__typename")
            Adapters.StringAdapter.toJson(writer, adapters, homePage.__typename)

            if (homePage.pageFragment != null) {
                AuthFailureError.NoConnectionErrorAdapter.toJson(writer, adapters, homePage.pageFragment!!)
            }
        }

        override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters) = read(reader, adapters)

        override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: InterfaceProxyHelper.PinotGamesSdkHomePage) = write(writer, adapters, value)

        fun read(reader: JsonReader, adapters: CustomScalarAdapters): InterfaceProxyHelper.PinotGamesSdkHomePage {
            var __typename: String? = null

            while (true) {
                when (reader.selectName(names)) {
                    0 -> __typename = Adapters.StringAdapter.fromJson(reader, adapters) as String?
                    else -> break
                }
            }

            // A missing __typename throws IllegalStateException here, before the type test below,
            // which needs the name.
            check(__typename != null) { "__typename was not found" }

            // This stays null for any __typename outside the list, so write then emits only
            // __typename.
            var error: PinotPageFragment? = null

            // The fragment is only read for the page types it applies to; it re-reads the same object.
            if (BooleanExpressions.evaluate(BooleanExpressions.possibleTypes("AB71816_PinotDefaultDetailsPage", "CREX_PinotConversationalQuerySearchPage", "PinotDefaultBrowsePage", "PinotDefaultEntitySearchPage", "PinotDefaultGamesSdkHomePage", "PinotDefaultGamesSdkPage", "PinotDefaultHomePage", "PinotDefaultKidsHubHomePage", "PinotDefaultMobileFeedsPage", "PinotDefaultPostPlayPage", "PinotDefaultPreQuerySearchPage", "PinotDefaultQuerySearchPage", "PinotDetDefaultPreAppPage", "PinotMessagingDefaultPage", "PinotPausedPlaybackAdPage"), adapters.falseVariables, __typename, adapters.deferredFragmentIdentifiers, null)) {
                // Without rewinding, the fragment reader would start after the fields the loop
                // above already consumed.
                reader.rewind()
                error = AuthFailureError.NoConnectionErrorAdapter.fromJson(reader, adapters)
            }

            return InterfaceProxyHelper.PinotGamesSdkHomePage(__typename, error)
        }

        val names: List<String> = listOf("__typename")
    }

    object HomePageDataAdapter : Adapter<InterfaceProxyHelper.Data> {
        fun read(reader: JsonReader, adapters: CustomScalarAdapters): InterfaceProxyHelper.Data {
            // Both fields are optional: a missing key leaves null, and globalAssets may hold null
            // entries.
            var pinotGamesSdkHomePage: InterfaceProxyHelper.PinotGamesSdkHomePage? = null
            var globalAssets: List<InterfaceProxyHelper.GlobalAsset?>? = null

            while (true) {
                when (reader.selectName(names)) {
                    // true is passed here because PinotGamesSdkHomePageAdapter rewinds the reader;
                    // GlobalAssetAdapter never rewinds and is wrapped with false.
                    0 -> pinotGamesSdkHomePage = Adapters.nullable(Adapters.obj(PinotGamesSdkHomePageAdapter, true)).fromJson(reader, adapters) as InterfaceProxyHelper.PinotGamesSdkHomePage?
                    1 -> globalAssets = Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(GlobalAssetAdapter, false)))).fromJson(reader, adapters) as List<InterfaceProxyHelper.GlobalAsset?>?
                    else -> break
                }
            }

            return InterfaceProxyHelper.Data(pinotGamesSdkHomePage, globalAssets)
        }

        override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters) = read(reader, adapters)

        fun write(writer: JsonWriter, adapters: CustomScalarAdapters, value: InterfaceProxyHelper.Data) {
            // Both keys are always written, as JSON null when absent, in the same order as names.
            writer.name("pinotGamesSdkHomePage")
            Adapters.nullable(Adapters.obj(PinotGamesSdkHomePageAdapter, true)).toJson(writer, adapters, value.gamePage)

            writer.name("globalAssets")
            Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(GlobalAssetAdapter, false)))).toJson(writer, adapters, value.assets)
        }

        override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: InterfaceProxyHelper.Data) = write(writer, adapters, value)

        val names: List<String> = listOf("pinotGamesSdkHomePage", "globalAssets")
    }

    object GlobalAssetAdapter : Adapter<InterfaceProxyHelper.GlobalAsset> {
        fun write(writer: JsonWriter, adapters: CustomScalarAdapters, asset: InterfaceProxyHelper.GlobalAsset) {
            writer.name("unifiedEntityId")
            Adapters.StringAdapter.toJson(writer, adapters, asset.unifiedEntityId)

            writer.name("artwork")
            Adapters.nullable(Adapters.obj(ArtworkAdapter, false)).toJson(writer, adapters, asset.logo)
        }

        override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters) = read(reader, adapters)

        override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: InterfaceProxyHelper.GlobalAsset) = write(writer, adapters, value)

        fun read(reader: JsonReader, adapters: CustomScalarAdapters): InterfaceProxyHelper.GlobalAsset {
            var unifiedEntityId: String? = null
            var artwork: InterfaceProxyHelper.Artwork? = null

            while (true) {
                when (reader.selectName(names)) {
                    0 -> unifiedEntityId = Adapters.StringAdapter.fromJson(reader, adapters) as String?
                    1 -> artwork = Adapters.nullable(Adapters.obj(ArtworkAdapter, false)).fromJson(reader, adapters) as InterfaceProxyHelper.Artwork?
                    else -> break
                }
            }

            // unifiedEntityId is the only required field of an asset; artwork may be absent or
            // null.
            if (unifiedEntityId == null) {
                Assertions.missingField(reader, "unifiedEntityId")
            }
            return InterfaceProxyHelper.GlobalAsset(unifiedEntityId, artwork)
        }

        val names: List<String> = listOf("unifiedEntityId", "artwork")
    }
}
