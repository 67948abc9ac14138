/*
 * Converts a list of achievement entries between JSON and PlayerAchievements, in both directions.
 * AchievementsListAdapter reads or writes the "ngpAchievements" array and hands each element to
 * TypenameAdapter. TypenameAdapter reads the element's __typename, then rewinds the reader so
 * AchievementFragmentAdapter can read the same element's fragment fields. On write, the fragment's
 * fields follow __typename inside the same element object, with no nested name.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.fragment.isValid.AchievementFragmentAdapter
import com.netflix.nfgsdk.internal.graphql.data.putMetric.PlayerAchievements
import com.netflix.nfgsdk.internal.graphql.data.putMetric.TypenameData
import kotlin.collections.listOf
import n2.Adapters
import n2.ResponseNames

object AchievementsAdapter {
  public object AchievementsListAdapter : Adapter<PlayerAchievements> {
    public val names: List<String> = listOf(
      "ngpAchievements",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        PlayerAchievements {
      var list: List<TypenameData>? = null
      // Reads names until one is not in names: index 0 means "ngpAchievements", and any other
      // result ends the loop.
      while (true) {
        when (reader.selectName(names)) {
          0 -> list = Adapters.list(Adapters.obj(TypenameAdapter, true)).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A response without the array is reported through ResponseNames.missingValue rather than
      // being turned into an empty list.
      if (list == null) {
        ResponseNames.missingValue(reader, "ngpAchievements")
      }
      return PlayerAchievements(
        list 
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: PlayerAchievements
    ) {
      writer.name("ngpAchievements")
      // Uses the same element adapter as fromJson, so each element round-trips as __typename
      // followed by its fragment fields.
      Adapters.list(Adapters.obj(TypenameAdapter, true)).toJson(writer, customScalarAdapters, value.list)
    }
  }

  public object TypenameAdapter : Adapter<TypenameData> {
    public val names: List<String> = listOf(
      "__typename",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TypenameData {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(names)) {
          0 -> __typename = Adapters.string.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Read the same object again for the fragment's fields
      reader.rewind()
      val metrics = AchievementFragmentAdapter.fromJson(reader, customScalarAdapters)
      // The missing-value check runs only after the fragment has been read, so the fragment is
      // parsed even when __typename is absent.
      if (__typename == null) {
        ResponseNames.missingValue(reader, "__typename")
      }
      return TypenameData(
        __typename,
        metrics,
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: TypenameData
    ) {
      writer.name("__typename")
      Adapters.string.toJson(writer, customScalarAdapters, value.typename)
      // No name is written for the fragment, so its fields land in the same JSON object right
      // after __typename, matching how fromJson reads them from that one object.
      AchievementFragmentAdapter.toJson(writer, customScalarAdapters, value.metrics)
    }
  }
}
