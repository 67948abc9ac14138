/*
 * Converts the allocate-synthetic-tests mutation response between Apollo JSON and its data
 * classes. The outer adapter reads or writes one list field and hands each element to the inner
 * adapter, which handles two integer fields. Reading loops on the reader, matching keys by their
 * index in each adapter's NAMES list, and any result outside that list ends the loop. Inner fields
 * still null after the loop go to c_2.a with their name, while the outer list may stay null.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.i_2
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import n2.b_2
import n2.c_2

object AllocateSyntheticTestsMutation_ResponseAdapter {
  object AllocateSyntheticTestsAdapter : Adapter<com.netflix.nfgsdk.internal.graphql.data.AllocateSyntheticTestsMutation.Data> {
    val NAMES: List<String> = listOf("allocateSyntheticTests")

    override fun fromJson(reader: JsonReader, customScalarAdapters: i_2): com.netflix.nfgsdk.internal.graphql.data.AllocateSyntheticTestsMutation.Data {
      var allocateSyntheticTests: List<com.netflix.nfgsdk.internal.graphql.data.AllocateSyntheticTestsMutation.AllocateSyntheticTest>? = null
      while (true) {
        // Index 0 is the only position in NAMES; any other value breaks out. Keep NAMES order and
        // the when branches in step.
        when (reader.W(NAMES)) {
          0 -> allocateSyntheticTests = b_2.b(b_2.a(b_2.c(AllocateSyntheticTestAdapter))).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If the key never appeared, the list stays null and Data gets null, unlike the inner
      // adapter's required fields.
      return com.netflix.nfgsdk.internal.graphql.data.AllocateSyntheticTestsMutation.Data(
        allocateSyntheticTests = allocateSyntheticTests
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: i_2,
      value: com.netflix.nfgsdk.internal.graphql.data.AllocateSyntheticTestsMutation.Data
    ) {
      writer.name("allocateSyntheticTests")
      // Uses the same wrapped adapter chain as fromJson, so a value written here reads back
      // through the same nesting.
      b_2.b(b_2.a(b_2.c(AllocateSyntheticTestAdapter))).toJson(writer, customScalarAdapters, value.allocateSyntheticTests)
    }
  }

  object AllocateSyntheticTestAdapter : Adapter<com.netflix.nfgsdk.internal.graphql.data.AllocateSyntheticTestsMutation.AllocateSyntheticTest> {
    /**
     * testId is index 0 and cell is index 1, as the when branches below expect.
     */
    val NAMES: List<String> = listOf("testId", "cell")

    override fun fromJson(reader: JsonReader, customScalarAdapters: i_2): com.netflix.nfgsdk.internal.graphql.data.AllocateSyntheticTestsMutation.AllocateSyntheticTest {
      var testId: Int? = null
      var cell: Int? = null
      while (true) {
        when (reader.W(NAMES)) {
          0 -> testId = b_2.b.fromJson(reader, customScalarAdapters)
          1 -> cell = b_2.b.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing testId or cell is not kept as null; c_2.a is called with the reader and the
      // field name instead.
      return com.netflix.nfgsdk.internal.graphql.data.AllocateSyntheticTestsMutation.AllocateSyntheticTest(
        testId = testId ?: c_2.a(reader, "testId"),
        cell = cell ?: c_2.a(reader, "cell")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: i_2,
      value: com.netflix.nfgsdk.internal.graphql.data.AllocateSyntheticTestsMutation.AllocateSyntheticTest
    ) {
      // Keys are written in the same order as NAMES.
      writer.name("testId")
      b_2.b.toJson(writer, customScalarAdapters, value.testId)
      writer.name("cell")
      b_2.b.toJson(writer, customScalarAdapters, value.cell)
    }
  }
}
