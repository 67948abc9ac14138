/*
 * Converts the section edge fragment between JSON and model objects. EdgeAdapter reads id, cursor
 * and an optional node. NodeAdapter reads the node's __typename and, for section types, rewinds
 * and passes the same node object to ReceiveFragment.ReceiveAdapter. Writing follows the same
 * route in reverse, putting the section fields next to __typename.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import adapters.Adapter
import adapters.Adapters
import adapters.Assertions
import adapters.BooleanExpressions
import com.apollographql.apollo.api.CustomScalarAdapters
import json.JsonReader
import json.JsonWriter

/**
 * Adapters for SectionEdgeFragment and its Node. When the node has a section type, its section fields sit in the
 * node object itself.
 */
object NetworkError {
  object EdgeAdapter : Adapter<SectionEdgeFragment> {
    val RESPONSE_NAMES: List<String> = listOf("id", "cursor", "node")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SectionEdgeFragment {
      var id: String? = null
      var cursor: String? = null
      var node: SectionEdgeFragment.Node? = null
      while (true) {
        // Indices 0, 1 and 2 follow RESPONSE_NAMES, and any other result from selectName ends the
        // loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> cursor = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          // node stays null when it is absent or a JSON null. NodeAdapter is wrapped with the true
          // flag because it rewinds the reader.
          2 -> node = Adapters.nullable(Adapters.obj(NodeAdapter, true)).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // id and cursor are both required. id is checked first, then cursor, each through
      // Assertions.missingField.
      if (id == null) Assertions.missingField(reader, "id")
      if (cursor == null) Assertions.missingField(reader, "cursor")
      return SectionEdgeFragment(id, cursor, node)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SectionEdgeFragment) {
      writer.name("id")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("cursor")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.cursor)
      writer.name("node")
      Adapters.nullable(Adapters.obj(NodeAdapter, true)).toJson(writer, customScalarAdapters, value.node)
    }
  }

  object NodeAdapter : Adapter<SectionEdgeFragment.Node> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SectionEdgeFragment.Node {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // checkNotNull throws IllegalStateException with this message when the node has no
      // __typename.
      checkNotNull(__typename) { "__typename was not found" }

      // the section fields are only present for these types and are read from the start of the same object
      val section: PinotSectionFragment? = if (BooleanExpressions.evaluate(BooleanExpressions.possibleTypes(
        "AB71816_PinotContainerSection",
        "PinotCarouselSection",
        "PinotGallerySection",
        "PinotListSection",
        "PinotNestedCarouselSection",
        "PinotSingleItemSection",
        "PinotZeroItemsSection"
      ), customScalarAdapters.c, __typename, customScalarAdapters.d, null))
      {
        // For example, with __typename "PinotListSection" the reader returns to the node's start
        // and ReceiveAdapter builds the PinotSectionFragment. For any __typename outside the seven
        // listed, section is null and the node is not read again.
        reader.rewind()
        ReceiveFragment.ReceiveAdapter.fromJson(reader, customScalarAdapters)
      } else null

      // The node keeps its __typename even when section is null, so callers can still tell which
      // type it was.
      return SectionEdgeFragment.Node(__typename, section)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SectionEdgeFragment.Node) {
      writer.name("__typename")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // PinotSectionFragment fields are written into the node object beside __typename. Nothing is written for
      // them when section is null.
      value.section?.let { ReceiveFragment.ReceiveAdapter.toJson(writer, customScalarAdapters, it) }
    }
  }
}
