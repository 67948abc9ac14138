/*
 * Converts the tile fragment between JSON and its Kotlin model using one Apollo adapter per nested
 * type. TileAdapter reads the tile's three optional children and hands each one to its own
 * adapter. The unified-entity, press and icon adapters first pick out `__typename`, then rewind
 * and read the same object again with fragment adapters. For that reason their objects are wrapped
 * with `obj(true)`, which buffers them. Fragment fields sit in the parent's JSON object rather
 * than under a name of their own, and writing mirrors this by emitting each fragment's fields
 * inline after `__typename`.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.possibleTypes
import com.netflix.nfgsdk.internal.graphql.data.fragment.Tile.Artwork
import com.netflix.nfgsdk.internal.graphql.data.fragment.Tile.GameInfo
import com.netflix.nfgsdk.internal.graphql.data.fragment.Tile.Icon
import com.netflix.nfgsdk.internal.graphql.data.fragment.Tile.Press
import com.netflix.nfgsdk.internal.graphql.data.fragment.Tile.Tag
import com.netflix.nfgsdk.internal.graphql.data.fragment.Tile.UnifiedEntity
import com.netflix.nfgsdk.internal.graphql.data.type.DetailsPageType
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.DetailsPageTypeAdapter

/**
 * Each nested adapter is a stateless object, so they share no state and can be called in any
 * order.
 */
public object TileResponseAdapter {
    public object ArtworkAdapter : Adapter<Artwork> {
        /**
         * The position of each name here is the index that `selectName` returns, so reordering
         * this list requires reordering the `when` branches to match.
         */
        public val RESPONSE_NAMES: List<String> = listOf("icon")

        /**
         * Loops until no listed name remains, then returns straight from the `else` branch. A
         * missing `icon` field stays null.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Artwork {
            var icon: Icon? = null
            while(true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // `obj(true)` buffers the icon object so that IconAdapter's `rewind` can
                    // return to the object's start.
                    0 -> icon = IconAdapter.obj(true).nullable().fromJson(reader,
                            customScalarAdapters)
                    else -> {
                        return Artwork(
                            icon = icon
                        )
                    }
                }
            }
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: Artwork
        ) {
            writer.name("icon")
            // A null icon is written as JSON null, so the `icon` name is always present in the
            // output.
            IconAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.icon)
        }
    }

    public object IconAdapter : Adapter<Icon> {
        public val RESPONSE_NAMES: List<String> = listOf("__typename")

        /**
         * Makes two passes over one object: the first keeps only `__typename`, and the second
         * rewinds and lets the metrics adapter read its own fields from the same object. The
         * second pass depends on the buffered reader supplied by `obj(true)` in ArtworkAdapter.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Icon {
            var __typename: String? = null
            loop@ while(true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // The fragment's fields are read again from the start of the same object
            reader.rewind()
            val metrics: IconMetrics = IconMetricsResponseAdapter.IconMetricsAdapter.fromJson(reader,
                    customScalarAdapters)
            // A missing `__typename` raises a missing-field error only after the metrics pass has
            // already run.
            return Icon(
                __typename = __typename ?: missingField(reader, "__typename"),
                metrics = metrics
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: Icon
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            // The metrics fields are written into the same object right after `__typename`, which
            // matches the rewind done on read.
            IconMetricsResponseAdapter.IconMetricsAdapter.toJson(writer, customScalarAdapters,
                    value.metrics)
        }
    }

    public object GameInfoAdapter : Adapter<GameInfo> {
        public val RESPONSE_NAMES: List<String> = listOf("gameId", "detailsPageType",
                "unifiedEntityId", "title", "tags")

        /**
         * `gameId`, `detailsPageType` and `unifiedEntityId` are required. `title` and `tags` may
         * be absent or null.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GameInfo {
            var gameId: Int? = null
            var detailsPageType: DetailsPageType? = null
            var unifiedEntityId: String? = null
            var title: String? = null
            var tags: List<Tag?>? = null
            loop@ while(true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> gameId = IntAdapter.fromJson(reader, customScalarAdapters)
                    1 -> detailsPageType = DetailsPageTypeAdapter.fromJson(reader,
                            customScalarAdapters)
                    2 -> unifiedEntityId = StringAdapter.fromJson(reader, customScalarAdapters)
                    3 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    // The list and each element are both nullable. For example, `"tags": null`
                    // gives null, and `[null, {"id": 1}]` gives a two-element list whose first
                    // element is null.
                    4 -> tags = TagAdapter.obj().nullable().list().nullable().fromJson(reader,
                            customScalarAdapters)
                    else -> break@loop
                }
            }
            // A missing required field raises a missing-field error, checked in this order. For
            // example, an object holding only `gameId` fails on `detailsPageType`.
            return GameInfo(
                gameId = gameId ?: missingField(reader, "gameId"),
                detailsPageType = detailsPageType ?: missingField(reader, "detailsPageType"),
                unifiedEntityId = unifiedEntityId ?: missingField(reader, "unifiedEntityId"),
                title = title,
                tags = tags
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: GameInfo
        ) {
            // Fields are written in the same order as RESPONSE_NAMES.
            writer.name("gameId")
            IntAdapter.toJson(writer, customScalarAdapters, value.gameId)
            writer.name("detailsPageType")
            DetailsPageTypeAdapter.toJson(writer, customScalarAdapters, value.detailsPageType)
            writer.name("unifiedEntityId")
            StringAdapter.toJson(writer, customScalarAdapters, value.unifiedEntityId)
            writer.name("title")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
            writer.name("tags")
            TagAdapter.obj().nullable().list().nullable().toJson(writer, customScalarAdapters,
                    value.tags)
        }
    }

    public object PressAdapter : Adapter<Press> {
        public val RESPONSE_NAMES: List<String> = listOf("__typename")

        /**
         * Uses the same two-pass read as IconAdapter: take `__typename`, rewind, then let the
         * press metrics adapter read the same object. The buffering comes from `obj(true)` in
         * TileAdapter.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Press {
            var __typename: String? = null
            loop@ while(true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // The fragment's fields are read again from the start of the same object
            reader.rewind()
            val metrics: PressMetrics = PressMetricsResponseAdapter.PressMetricsAdapter.fromJson(reader,
                    customScalarAdapters)
            return Press(
                __typename = __typename ?: missingField(reader, "__typename"),
                metrics = metrics
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: Press
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            PressMetricsResponseAdapter.PressMetricsAdapter.toJson(writer, customScalarAdapters,
                    value.metrics)
        }
    }

    public object TileAdapter : Adapter<Tile> {
        public val RESPONSE_NAMES: List<String> = listOf("unifiedEntity", "onPress",
                "contextualArtwork")

        /**
         * All three children are optional, and a field absent from the JSON stays null in the
         * Tile.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Tile {
            var unifiedEntity: UnifiedEntity? = null
            var onPress: Press? = null
            var contextualArtwork: Artwork? = null
            loop@ while(true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // `obj(true)` is needed here because UnifiedEntityAdapter and PressAdapter
                    // rewind. `contextualArtwork` uses plain `obj()` since ArtworkAdapter itself
                    // never rewinds, and its icon is buffered separately.
                    0 -> unifiedEntity = UnifiedEntityAdapter.obj(true).nullable().fromJson(
                            reader, customScalarAdapters)
                    1 -> onPress = PressAdapter.obj(true).nullable().fromJson(reader,
                            customScalarAdapters)
                    2 -> contextualArtwork = ArtworkAdapter.obj().nullable().fromJson(reader,
                            customScalarAdapters)
                    else -> break@loop
                }
            }
            return Tile(
                unifiedEntity = unifiedEntity,
                onPress = onPress,
                contextualArtwork = contextualArtwork
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: Tile
        ) {
            writer.name("unifiedEntity")
            UnifiedEntityAdapter.obj(true).nullable().toJson(writer, customScalarAdapters,
                    value.unifiedEntity)
            writer.name("onPress")
            PressAdapter.obj(true).nullable().toJson(writer, customScalarAdapters,
                    value.onPress)
            writer.name("contextualArtwork")
            ArtworkAdapter.obj().nullable().toJson(writer, customScalarAdapters,
                    value.contextualArtwork)
        }
    }

    public object TagAdapter : Adapter<Tag> {
        public val RESPONSE_NAMES: List<String> = listOf("id", "displayName", "isDisplayable")

        /**
         * Every field is nullable, so a Tag is built even from an empty object; fields missing
         * from the JSON become null.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Tag {
            var id: Int? = null
            var displayName: String? = null
            var isDisplayable: Boolean? = null
            loop@ while(true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> id = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    1 -> displayName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> isDisplayable = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    else -> {
                        return Tag(
                            id = id,
                            displayName = displayName,
                            isDisplayable = isDisplayable
                        )
                    }
                }
            }
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: Tag
        ) {
            writer.name("id")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("displayName")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.displayName)
            writer.name("isDisplayable")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isDisplayable)
        }
    }

    public object UnifiedEntityAdapter : Adapter<UnifiedEntity> {
        public val RESPONSE_NAMES: List<String> = listOf("__typename")

        /**
         * Unlike Icon and Press, a missing `__typename` fails through `checkNotNull` before any
         * fragment is read, because the typename decides which fragments apply.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UnifiedEntity {
            var __typename: String? = null
            loop@ while(true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            checkNotNull(__typename) {
                "__typename was not found"
            }
            // Each fragment that applies to the type is read again from the start of the object
            var gameInfo: GameInfo? = null
            var gameFragment: GameFragment? = null
            // The fragment is read only when `__typename` matches "Game" under the current false
            // variables and deferred fragment identifiers. Any other type yields an entity with
            // both fragments null, and "Game" reads both, each after its own rewind.
            if(possibleTypes("Game").evaluate(customScalarAdapters.falseVariables, __typename,
                    customScalarAdapters.deferredFragmentIdentifiers, null)) {
                // The previous pass left the reader at the end of the object, so the reader must
                // rewind before each fragment pass.
                reader.rewind()
                gameInfo = GameInfoAdapter.fromJson(reader, customScalarAdapters)
            }
            if(possibleTypes("Game").evaluate(customScalarAdapters.falseVariables, __typename,
                    customScalarAdapters.deferredFragmentIdentifiers, null)) {
                reader.rewind()
                gameFragment = GameFragmentResponseAdapter.GameFragmentAdapter.fromJson(reader,
                        customScalarAdapters)
            }
            return UnifiedEntity(
                __typename = __typename,
                gameInfo = gameInfo,
                gameFragment = gameFragment
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: UnifiedEntity
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            // Only present fragments are written, and their fields go inline into this object. A
            // null fragment emits nothing, not even a null.
            if(value.gameInfo != null) {
                GameInfoAdapter.toJson(writer, customScalarAdapters, value.gameInfo)
            }
            if(value.gameFragment != null) {
                GameFragmentResponseAdapter.GameFragmentAdapter.toJson(writer, customScalarAdapters,
                        value.gameFragment)
            }
        }
    }
}
