/*
 * Converts a StatefulSystemMetricsCollector and its nested Block between a JSON response stream
 * and Kotlin objects. CollectorAdapter reads the "block" key and passes the nested object to
 * BlockAdapter, wrapped by BuiltInAdapters.obj. BlockAdapter reads "status" through
 * SocialListBlocksStartAdapter and "createdAt" as an untyped nullable value. Each reader loops on
 * selectName until the index is outside its name list, then builds the object and calls
 * FieldAssertions.missingField when a required key was never seen. Writers emit the same keys in a
 * fixed order.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import adapters.BuiltInAdapters
import adapters.FieldAssertions
import adapters.ResponseAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.netflix.nfgsdk.internal.graphql.data.type.SocialListBlocksStart
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.SocialListBlocksStartAdapter
import json.ResponseReader
import json.ResponseWriter

@Suppress("NAME_SHADOWING", "UNCHECKED_CAST")
object BlockAdapters {
  object BlockAdapter : ResponseAdapter<StatefulSystemMetricsCollector.Block> {
    /**
     * selectName returns an index into this list, so 0 means status and 1 means createdAt in the
     * when below; reordering the list means changing both.
     */
    val names = listOf("status", "createdAt")

    /**
     * Hands off to the extension reader below, which runs with the ResponseReader as receiver.
     */
    override fun fromJson(reader: ResponseReader, customScalarAdapters: CustomScalarAdapters): StatefulSystemMetricsCollector.Block = reader.fromJson(customScalarAdapters)

    override fun toJson(writer: ResponseWriter, customScalarAdapters: CustomScalarAdapters, value: StatefulSystemMetricsCollector.Block) = writer.toJson(customScalarAdapters, value)

    fun ResponseReader.fromJson(customScalarAdapters: CustomScalarAdapters): StatefulSystemMetricsCollector.Block {
      var status: SocialListBlocksStart? = null
      var createdAt: Any? = null
      // Keys may arrive in any order. A repeated key overwrites the earlier value, and the loop
      // ends on the first result that is neither 0 nor 1.
      while (true) {
        when (selectName(names)) {
          0 -> status = SocialListBlocksStartAdapter.fromJson(this, customScalarAdapters)
          1 -> createdAt = BuiltInAdapters.nullableAnyAdapter.fromJson(this, customScalarAdapters)
          else -> break
        }
      }
      // status is required and an absent key goes to missingField, while an absent createdAt
      // simply stays null.
      return StatefulSystemMetricsCollector.Block(
        status = status ?: FieldAssertions.missingField(this, "status"),
        createdAt = createdAt
      )
    }

    /**
     * Both keys are always written, status first, even when createdAt is null.
     */
    fun ResponseWriter.toJson(customScalarAdapters: CustomScalarAdapters, value: StatefulSystemMetricsCollector.Block) {
      name("status")
      SocialListBlocksStartAdapter.toJson(this, customScalarAdapters, value.status)
      name("createdAt")
      BuiltInAdapters.nullableAnyAdapter.toJson(this, customScalarAdapters, value.createdAt)
    }
  }

  object CollectorAdapter : ResponseAdapter<StatefulSystemMetricsCollector> {
    val names = listOf("block")

    override fun fromJson(reader: ResponseReader, customScalarAdapters: CustomScalarAdapters): StatefulSystemMetricsCollector = reader.fromJson(customScalarAdapters)

    override fun toJson(writer: ResponseWriter, customScalarAdapters: CustomScalarAdapters, value: StatefulSystemMetricsCollector) = writer.toJson(customScalarAdapters, value)

    fun ResponseReader.fromJson(customScalarAdapters: CustomScalarAdapters): StatefulSystemMetricsCollector {
      var block: StatefulSystemMetricsCollector.Block? = null
      while (true) {
        when (selectName(names)) {
          // The nested Block is read by BlockAdapter after BuiltInAdapters.obj wraps it, so the
          // same BlockAdapter instance serves every call.
          0 -> block = BuiltInAdapters.obj<StatefulSystemMetricsCollector.Block>(BlockAdapter).fromJson(this, customScalarAdapters)
          else -> break
        }
      }
      // block is required, so a response without it reaches missingField instead of producing a
      // collector.
      return StatefulSystemMetricsCollector(
        block = block ?: FieldAssertions.missingField(this, "block")
      )
    }

    /**
     * Writes the single "block" key through the same obj-wrapped BlockAdapter used for reading,
     * keeping the two directions symmetric.
     */
    fun ResponseWriter.toJson(customScalarAdapters: CustomScalarAdapters, value: StatefulSystemMetricsCollector) {
      name("block")
      BuiltInAdapters.obj<StatefulSystemMetricsCollector.Block>(BlockAdapter).toJson(this, customScalarAdapters, value.block)
    }
  }
}
