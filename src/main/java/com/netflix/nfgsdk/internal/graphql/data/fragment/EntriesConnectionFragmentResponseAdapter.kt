/*
 * Reads a leaderboard page in two layers: FragmentAdapter takes pageInfo and the edges list, and
 * each edge holds one node. Both the pageInfo object and each node are read twice, first for
 * __typename and then, after a rewind, by the fragment adapter that fills in the rest. The rewinds
 * only work because those two objects are read through obj(true), which buffers the whole object
 * before the adapter sees it. Writing walks the same path in the same order and flattens each
 * fragment's fields into the object that holds __typename.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

/**
 * Adapters for a page of leaderboard entries (the fragment that the top-entries, more-entries and
 * player-centric responses spread on their NGPLeaderboard_EntriesConnection): pageInfo, then each
 * edge's node, whose fields are the leaderboard entry fragment ([MetricFragment]). Like the other
 * fragment adapters, read and write take the fields of an object that the caller has opened.
 */
object EntriesConnectionFragmentResponseAdapter {
    object FragmentAdapter : Adapter<EntriesConnectionFragment> {
        val RESPONSE_NAMES: List<String> = listOf("pageInfo", "edges")

        /**
         * Delegates to read, so Apollo's adapter calls and code holding an already opened object
         * share one path.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EntriesConnectionFragment =
            read(reader, customScalarAdapters)

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EntriesConnectionFragment) =
            write(writer, customScalarAdapters, value)

        fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EntriesConnectionFragment {
            var pageInfo: EntriesConnectionFragment.PageInfoField? = null
            var edges: List<EntriesConnectionFragment.Edge>? = null
            // selectName returns -1 at the end of the object, which ends the loop, and it skips
            // unknown names. Both fields are required, so a missing or null one makes missingField
            // throw.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // Buffered, because PageInfoFieldAdapter rewinds the object it reads.
                    0 -> pageInfo = PageInfoFieldAdapter.obj(true).fromJson(reader, customScalarAdapters)
                    // Each edge is a plain object, since EdgeAdapter reads only node and never
                    // rewinds. An empty array gives an empty edges list.
                    1 -> edges = EdgeAdapter.obj().list().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return EntriesConnectionFragment(
                pageInfo = pageInfo ?: missingField(reader, "pageInfo"),
                edges = edges ?: missingField(reader, "edges"),
            )
        }

        fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EntriesConnectionFragment) {
            writer.name("pageInfo")
            PageInfoFieldAdapter.obj(true).toJson(writer, customScalarAdapters, value.pageInfo)
            writer.name("edges")
            EdgeAdapter.obj().list().toJson(writer, customScalarAdapters, value.edges)
        }
    }

    /** __typename, then the page info fragment from the same object. */
    object PageInfoFieldAdapter : Adapter<EntriesConnectionFragment.PageInfoField> {
        val RESPONSE_NAMES: List<String> = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EntriesConnectionFragment.PageInfoField {
            var typename: String? = null
            // The loop reads __typename until selectName stops matching. Because the list holds
            // one name and other names are skipped, that only happens at the end of the object.
            while (reader.selectName(RESPONSE_NAMES) == 0) {
                typename = com.apollographql.apollo.api.StringAdapter.fromJson(reader, customScalarAdapters)
            }
            // rewind goes back to the start of the buffered object, so PageInfoAdapter sees all of
            // its fields, __typename included, instead of an exhausted object.
            reader.rewind()
            val pageInfo = PageInfoAdapters.PageInfoAdapter.fromJson(reader, customScalarAdapters)
            // __typename is checked only after the page info has been read, so a page missing it
            // fails after that read.
            return EntriesConnectionFragment.PageInfoField(typename ?: missingField(reader, "__typename"), pageInfo)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EntriesConnectionFragment.PageInfoField) {
            writer.name("__typename")
            com.apollographql.apollo.api.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            // No nested object is written: the page info fields follow __typename inside the same
            // object, matching how fromJson reads them.
            PageInfoAdapters.PageInfoAdapter.toJson(writer, customScalarAdapters, value.pageInfo)
        }
    }

    object EdgeAdapter : Adapter<EntriesConnectionFragment.Edge> {
        val RESPONSE_NAMES: List<String> = listOf("node")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EntriesConnectionFragment.Edge {
            var node: EntriesConnectionFragment.Node? = null
            while (reader.selectName(RESPONSE_NAMES) == 0) {
                // Buffered for the same reason: NodeAdapter rewinds.
                node = NodeAdapter.obj(true).fromJson(reader, customScalarAdapters)
            }
            // An edge without node, or with node null, makes missingField throw.
            return EntriesConnectionFragment.Edge(node ?: missingField(reader, "node"))
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EntriesConnectionFragment.Edge) {
            writer.name("node")
            NodeAdapter.obj(true).toJson(writer, customScalarAdapters, value.node)
        }
    }

    /** __typename, then the leaderboard entry fragment from the same object. */
    object NodeAdapter : Adapter<EntriesConnectionFragment.Node> {
        val RESPONSE_NAMES: List<String> = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EntriesConnectionFragment.Node {
            var typename: String? = null
            while (reader.selectName(RESPONSE_NAMES) == 0) {
                typename = com.apollographql.apollo.api.StringAdapter.fromJson(reader, customScalarAdapters)
            }
            // After the rewind, MetricFragment.MetricAdapter reads the entry's fields from the
            // whole node, including the __typename already passed over.
            reader.rewind()
            val entry = MetricFragment.MetricAdapter.fromJson(reader, customScalarAdapters)
            return EntriesConnectionFragment.Node(typename ?: missingField(reader, "__typename"), entry)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EntriesConnectionFragment.Node) {
            writer.name("__typename")
            com.apollographql.apollo.api.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            MetricFragment.MetricAdapter.toJson(writer, customScalarAdapters, value.leaderboardEntry)
        }
    }
}
