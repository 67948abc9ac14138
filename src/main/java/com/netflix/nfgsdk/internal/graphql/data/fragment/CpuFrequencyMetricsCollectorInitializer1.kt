/*
 * Converts a paginated connection and its nested edge, node and page-info objects between JSON and
 * Kotlin values. Each adapter object has fromJson and toJson methods that hand off to its own read
 * and write. PinotEntityConnectionAdapter drives the outer object: it passes pageInfo to
 * PageInfoAdapter and each element of edges to EdgeAdapter, which passes node on to NodeAdapter.
 * NodeAdapter and PageInfoAdapter take only __typename in their key loop, then give the same
 * reader to a details adapter in another object for the remaining fields. The only state kept
 * between calls is each adapter's constant names list.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.i_2
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import n2.b_2
import n2.c_2

object CpuFrequencyMetricsCollectorInitializer1 {


    /**
     * Reads and writes [PinotEntityConnection.Edge] values.
     */
    object EdgeAdapter : Adapter<PinotEntityConnection.Edge> {
        /**
         * A key's position in this list is the index its when branch in read matches, so a new key
         * needs a branch with the same index.
         */
        val names: List<String> = listOf(
            "node",
        )

        override fun fromJson(reader: JsonReader, adapters: i_2): PinotEntityConnection.Edge {
            return read(reader, adapters)
        }

        fun write(writer: JsonWriter, adapters: i_2, value: PinotEntityConnection.Edge) {
            writer.name("node")
            b_2.c(NodeAdapter, true).toJson(writer, adapters, value.node)
        }

        fun read(reader: JsonReader, adapters: i_2): PinotEntityConnection.Edge {
            var pinotUIEntity: PinotEntityConnection.Node? = null

            // The loop keeps consuming keys until the selector result matches no branch; if a key
            // appears twice, the later value overwrites the earlier one.
            loop@ while (true) {
                when(reader.W(names)) {
                    0 -> pinotUIEntity = b_2.c(NodeAdapter, true).fromJson(reader, adapters)
                    else -> break@loop
                }
            }

            // Node is required, so a node still null after the loop is passed with its JSON name
            // to c_2.a before the Edge is built.
            if (pinotUIEntity == null) {
                c_2.a(reader, "node")
            }
            return PinotEntityConnection.Edge(
                pinotUIEntity,
            )
        }

        override fun toJson(writer: JsonWriter, adapters: i_2, value: PinotEntityConnection.Edge) {
            return write(writer, adapters, value)
        }

        const val VERSION = 8
    }

    /**
     * Reads and writes [PinotEntityConnection] values.
     */
    object PinotEntityConnectionAdapter : Adapter<PinotEntityConnection> {
        val names: List<String> = listOf(
            "pageInfo",
            "edges",
        )

        override fun fromJson(reader: JsonReader, adapters: i_2): PinotEntityConnection {
            return read(reader, adapters)
        }

        fun write(writer: JsonWriter, adapters: i_2, value: PinotEntityConnection) {
            writer.name("pageInfo")
            b_2.c(PageInfoAdapter, true).toJson(writer, adapters, value.pageInfo)
            writer.name("edges")
            // The same wrapper chain around EdgeAdapter appears in read, so a change to one must
            // be mirrored in the other to keep edges round-tripping.
            b_2.a(b_2.d(EdgeAdapter, false, 1, null)).b(writer, adapters, value.edges)
        }

        fun read(reader: JsonReader, adapters: i_2): PinotEntityConnection {
            var pageInfo: PinotEntityConnection.PageInfo? = null
            var edges: List<PinotEntityConnection.Edge>? = null

            // Keys may arrive in any order: index 0 fills pageInfo and index 1 fills edges.
            loop@ while (true) {
                when(reader.W(names)) {
                    0 -> pageInfo = b_2.c(PageInfoAdapter, true).fromJson(reader, adapters)
                    1 -> edges = b_2.a(b_2.d(EdgeAdapter, false, 1, null)).fromJson(reader, adapters)
                    else -> break@loop
                }
            }

            // Both required fields are checked only after the whole loop, pageInfo before edges.
            if (pageInfo == null) {
                c_2.a(reader, "pageInfo")
            }
            if (edges == null) {
                c_2.a(reader, "edges")
            }
            return PinotEntityConnection(
                pageInfo,
                edges,
            )
        }

        override fun toJson(writer: JsonWriter, adapters: i_2, value: PinotEntityConnection) {
            return write(writer, adapters, value)
        }

        const val VERSION = 8
    }

    /**
     * Reads and writes [PinotEntityConnection.Node] values.
     */
    object NodeAdapter : Adapter<PinotEntityConnection.Node> {
        val names: List<String> = listOf(
            "__typename",
        )

        override fun fromJson(reader: JsonReader, adapters: i_2): PinotEntityConnection.Node {
            return read(reader, adapters)
        }

        fun write(writer: JsonWriter, adapters: i_2, value: PinotEntityConnection.Node) {
            writer.name("__typename")
            b_2.a.toJson(writer, adapters, value.typename)
            // The remaining node fields are written straight after __typename into the same JSON
            // object, with no key of their own.
            NodeValueAdapters.NodeValueAdapter.write(writer, adapters, value.value)
        }

        fun read(reader: JsonReader, adapters: i_2): PinotEntityConnection.Node {
            var typename: String? = null
            loop@ while (true) {
                when(reader.W(names)) {
                    0 -> typename = b_2.a.fromJson(reader, adapters)
                    else -> break@loop
                }
            }
            // The details adapter reads from this same reader right after this call, so its fields
            // come from the object that held __typename.
            reader.c()
            val value = NodeValueAdapters.NodeValueAdapter.read(reader, adapters)
            // Typename is checked only after the details have been read, so the details adapter
            // runs even when __typename is absent.
            if (typename == null) {
                c_2.a(reader, "__typename")
            }
            return PinotEntityConnection.Node(
                typename,
                value,
            )
        }

        override fun toJson(writer: JsonWriter, adapters: i_2, value: PinotEntityConnection.Node) {
            return write(writer, adapters, value)
        }

        const val VERSION = 8
    }

    /**
     * Reads and writes [PinotEntityConnection.PageInfo] values.
     */
    object PageInfoAdapter : Adapter<PinotEntityConnection.PageInfo> {
        val names: List<String> = listOf(
            "__typename",
        )

        override fun fromJson(reader: JsonReader, adapters: i_2): PinotEntityConnection.PageInfo {
            return read(reader, adapters)
        }

        fun write(writer: JsonWriter, adapters: i_2, value: PinotEntityConnection.PageInfo) {
            writer.name("__typename")
            b_2.a.toJson(writer, adapters, value.typename)
            // As with Node, the details fields are written into the same object right after
            // __typename.
            PageInfoDetailsAdapters.PageInfoDetailsAdapter.write(writer, adapters, value.details)
        }

        fun read(reader: JsonReader, adapters: i_2): PinotEntityConnection.PageInfo {
            var typename: String? = null
            loop@ while (true) {
                when(reader.W(names)) {
                    0 -> typename = b_2.a.fromJson(reader, adapters)
                    else -> break@loop
                }
            }
            reader.c()
            val details = PageInfoDetailsAdapters.PageInfoDetailsAdapter.read(reader, adapters)
            // As in NodeAdapter, the missing-typename check comes after the details read.
            if (typename == null) {
                c_2.a(reader, "__typename")
            }
            return PinotEntityConnection.PageInfo(
                typename,
                details,
            )
        }

        override fun toJson(writer: JsonWriter, adapters: i_2, value: PinotEntityConnection.PageInfo) {
            return write(writer, adapters, value)
        }

        const val VERSION = 8
    }
}
