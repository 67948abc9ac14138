/*
 * Converts GameFields and its Tag entries between JSON and objects. GameFieldsAdapter reads the
 * five listed fields in one loop, then calls reader.c() and hands the reader to the core and extra
 * fragment adapters in turn. It writes the fields in list order and then appends both fragments'
 * output to the same writer. TagAdapter handles the single displayName field of each tag.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.i_2

import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import n2.b_2
import n2.c_2

object ResponseAdapters {
  object GameFieldsAdapter : Adapter<GameFields> {
    /**
     * A name's position here is the index the when branch in fromJson matches, so reordering or
     * inserting names changes which variable each branch fills.
     */
    @JvmField
    val RESPONSE_NAMES: List<String> = listOf("__typename", "gameId", "unifiedEntityId",
        "title", "tags")

    // Not read by this adapter.
    @JvmField
    val MARKER: Int = 8

    override fun fromJson(reader: JsonReader, customScalarAdapters: i_2): GameFields {
      var __typename: String? = null
      var gameId: Int? = null
      var unifiedEntityId: String? = null
      var title: String? = null
      var tags: List<GameFields.Tag?>? = null
      // Loops until W returns an index outside 0..4. A name missing from the JSON leaves its
      // variable null, and a repeated name overwrites the earlier value.
      while (true) {
        when (reader.W(RESPONSE_NAMES)) {
          0 -> __typename = b_2.a.fromJson(reader, customScalarAdapters)
          1 -> gameId = b_2.b.fromJson(reader, customScalarAdapters)
          2 -> unifiedEntityId = b_2.a.fromJson(reader, customScalarAdapters)
          3 -> title = b_2.i.fromJson(reader, customScalarAdapters)
          // Built with the same adapter wrapping as the tags writer in toJson, so reading and
          // writing use one chain around TagAdapter.
          4 -> tags =
              b_2.b(b_2.a(b_2.b(b_2.d(TagAdapter, false)))).fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // The fragment spreads read the same object again from its start.
      reader.c()
      // The fragment adapters run only after the field loop ends, and each one is preceded by its
      // own reader.c() call.
      val gameCoreFields =
          GameCoreFieldsResponseAdapters.GameCoreFieldsAdapter.fromJson(reader, customScalarAdapters)
      reader.c()
      val gameExtraFields =
          GameExtraFieldsResponseAdapters.GameExtraFieldsAdapter.fromJson(reader, customScalarAdapters)
      // title and tags may stay null. A missing __typename, gameId or unifiedEntityId is passed
      // with its field name to c_2.a, whose result fills the non-null property.
      return GameFields(
        __typename = __typename ?: c_2.a(reader, "__typename"),
        gameId = gameId ?: c_2.a(reader, "gameId"),
        unifiedEntityId = unifiedEntityId ?: c_2.a(reader, "unifiedEntityId"),
        title = title,
        tags = tags,
        gameCoreFields = gameCoreFields,
        gameExtraFields = gameExtraFields
      )
    }

    /**
     * The title and tags names are always written, whatever their values. The fragment adapters
     * then write into the same writer without a name of their own.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: i_2,
                        value: GameFields) {
      writer.name("__typename")
      b_2.a.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("gameId")
      b_2.b.toJson(writer, customScalarAdapters, value.gameId)
      writer.name("unifiedEntityId")
      b_2.a.toJson(writer, customScalarAdapters, value.unifiedEntityId)
      writer.name("title")
      b_2.i.toJson(writer, customScalarAdapters, value.title)
      writer.name("tags")
      b_2.b(b_2.a(b_2.b(b_2.d(TagAdapter, false)))).toJson(writer,
          customScalarAdapters, value.tags)
      GameCoreFieldsResponseAdapters.GameCoreFieldsAdapter.toJson(writer, customScalarAdapters,
          value.gameCoreFields)
      GameExtraFieldsResponseAdapters.GameExtraFieldsAdapter.toJson(writer, customScalarAdapters,
          value.gameExtraFields)
    }
  }

  /**
   * Reads the displayName field into a Tag, leaving it null when absent, and writes it back under
   * the same name.
   */
  object TagAdapter :
      Adapter<GameFields.Tag> {
    @JvmField
    val RESPONSE_NAMES: List<String> = listOf("displayName")

    // Not read by this adapter.
    @JvmField
    val MARKER: Int = 8

    override fun fromJson(reader: JsonReader, customScalarAdapters: i_2):
        GameFields.Tag {
      var displayName: String? = null
      while (true) {
        when (reader.W(RESPONSE_NAMES)) {
          0 -> displayName = b_2.i.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GameFields.Tag(
        displayName = displayName
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: i_2,
                        value: GameFields.Tag) {
      writer.name("displayName")
      b_2.i.toJson(writer, customScalarAdapters, value.displayName)
    }
  }
}
