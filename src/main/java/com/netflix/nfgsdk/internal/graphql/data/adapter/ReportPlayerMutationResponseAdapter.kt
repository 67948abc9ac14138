/*
 * Converts the report-player mutation response between JSON and its Kotlin models. DataAdapter
 * reads the reportPlayer field through ReportPlayerAdapter wrapped by b_2.c(..., true).
 * ReportPlayerAdapter reads __typename, calls reader.c(), and then lets ReportPlayerResultAdapter
 * read isSuccess from the same reader, so both values come from one JSON object. Writing mirrors
 * this by emitting __typename and isSuccess side by side.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.ReportPlayerMutation
import n2.b_2
import n2.c_2

object ReportPlayerMutationResponseAdapter {
  object ReportPlayerResultAdapter : Adapter<ReportPlayerMutation.ReportPlayerResult> {
    val RESPONSE_NAMES: List<String> = listOf("isSuccess")

    override fun fromJson(reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters): ReportPlayerMutation.ReportPlayerResult = read(reader, customScalarAdapters)

    /**
     * isSuccess is optional: if reader.W never returns 0 it stays null, and the result is still
     * built.
     */
    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ReportPlayerMutation.ReportPlayerResult {
      var isSuccess: Boolean? = null
      loop@ while (true) {
        when (reader.W(RESPONSE_NAMES)) {
          0 -> isSuccess = b_2.l.fromJson(reader, customScalarAdapters) as Boolean?
          else -> break@loop
        }
      }
      return ReportPlayerMutation.ReportPlayerResult(
          isSuccess
      )
    }

    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: ReportPlayerMutation.ReportPlayerResult) {
      writer.name("isSuccess")
      b_2.l.toJson(writer, customScalarAdapters, value.isSuccess)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        `value`: ReportPlayerMutation.ReportPlayerResult) = write(writer, customScalarAdapters, value)
  }

  object ReportPlayerAdapter : Adapter<ReportPlayerMutation.ReportPlayer> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters): ReportPlayerMutation.ReportPlayer = read(reader, customScalarAdapters)

    /**
     * __typename is required, but its null check comes only after ReportPlayerResultAdapter has
     * read from the reader. c_2.a therefore receives the reader in the state that adapter left it.
     */
    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ReportPlayerMutation.ReportPlayer {
      var __typename: String? = null
      loop@ while (true) {
        when (reader.W(RESPONSE_NAMES)) {
          0 -> __typename = b_2.a.fromJson(reader, customScalarAdapters) as String
          else -> break@loop
        }
      }
      // The result fields are read again from the start of the object
      reader.c()
      val reportPlayerResult: ReportPlayerMutation.ReportPlayerResult = ReportPlayerResultAdapter.read(reader, customScalarAdapters)
      if (__typename == null) {
        c_2.a(reader, "__typename")
      }
      return ReportPlayerMutation.ReportPlayer(
          __typename,
          reportPlayerResult
      )
    }

    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: ReportPlayerMutation.ReportPlayer) {
      writer.name("__typename")
      b_2.a.toJson(writer, customScalarAdapters, value.__typename)
      // No field name is written for the result, so isSuccess lands in the same object as
      // __typename. This matches how read takes both from one object.
      ReportPlayerResultAdapter.write(writer, customScalarAdapters, value.reportPlayerResult)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        `value`: ReportPlayerMutation.ReportPlayer) = write(writer, customScalarAdapters, value)
  }

  object DataAdapter : Adapter<ReportPlayerMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("reportPlayer")

    fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ReportPlayerMutation.Data
    ) {
      // Uses the same b_2.c(..., true) wrapping as read, so both directions pass the nested object
      // through the same adapter chain.
      writer.name("reportPlayer")
      b_2.c(ReportPlayerAdapter,
          true).toJson(writer, customScalarAdapters, value.reportPlayer)
    }

    override fun fromJson(reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters): ReportPlayerMutation.Data = read(reader, customScalarAdapters)

    /**
     * Same single-field loop as the other Data adapters. A 0 stores the parsed ReportPlayer and
     * anything else stops the loop. A missing field leads to c_2.a being called with the name
     * reportPlayer.
     */
    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ReportPlayerMutation.Data {
      var reportPlayer: ReportPlayerMutation.ReportPlayer? = null
      loop@ while (true) {
        when (reader.W(RESPONSE_NAMES)) {
          0 -> reportPlayer = b_2.c(ReportPlayerAdapter, true).fromJson(reader, customScalarAdapters) as ReportPlayerMutation.ReportPlayer
          else -> break@loop
        }
      }
      if (reportPlayer == null) {
        c_2.a(reader, "reportPlayer")
      }
      return ReportPlayerMutation.Data(
          reportPlayer
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ReportPlayerMutation.Data
    ) = write(writer, customScalarAdapters, value)
  }
}
