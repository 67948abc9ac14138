/*
 * Turns the seven fields of an achievement object into AchievementDefinition and back. fromJson
 * gathers the fields by name in any order and then checks the three required texts. toJson writes
 * them in the fixed order of RESPONSE_NAMES. Neither method opens or closes the object, so the
 * caller must already have begun it before calling either one.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.m_2
import n2.b_2
import n2.c_2

/** The AchievementDefinition fragment: what a player is shown of an achievement (fragment/d/CompositeMetrics selects it). */
data class AchievementDefinition(
    val title: String,
    val lockedDescription: String,
    val lockedIconUrl: String?,
    val unlockedDescription: String,
    val unlockedIconUrl: String?,
    val createdAt: Any?,
    val lockedSortOrder: Int?,
) : m_2

object AchievementDefinitionAdapter : Adapter<AchievementDefinition> {
    /**
     * The position of each name is the index that fromJson's when matches. Reordering this list
     * without renumbering the branches would put values into the wrong fields.
     */
    val RESPONSE_NAMES = listOf("title", "lockedDescription", "lockedIconUrl", "unlockedDescription", "unlockedIconUrl", "createdAt", "lockedSortOrder")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AchievementDefinition {
        var title: String? = null
        var lockedDescription: String? = null
        var lockedIconUrl: String? = null
        var unlockedDescription: String? = null
        var unlockedIconUrl: String? = null
        var createdAt: Any? = null
        var lockedSortOrder: Int? = null
        // reader.W is selectName: it skips names not in the list and returns -1 once the object
        // has no more fields, which ends the loop. A name seen twice keeps its last value.
        while (true) {
            when (reader.W(RESPONSE_NAMES)) {
                0 -> title = b_2.a.fromJson(reader, customScalarAdapters)
                1 -> lockedDescription = b_2.a.fromJson(reader, customScalarAdapters)
                2 -> lockedIconUrl = b_2.i.fromJson(reader, customScalarAdapters)
                3 -> unlockedDescription = b_2.a.fromJson(reader, customScalarAdapters)
                4 -> unlockedIconUrl = b_2.i.fromJson(reader, customScalarAdapters)
                5 -> createdAt = b_2.m.fromJson(reader, customScalarAdapters)
                6 -> lockedSortOrder = b_2.k.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Only title, lockedDescription and unlockedDescription go through c_2.a when absent or
        // null. The other four may stay null, so
        // {"title":"A","lockedDescription":"B","unlockedDescription":"C"} yields nulls for both
        // icon URLs, createdAt and lockedSortOrder.
        return AchievementDefinition(
            title ?: c_2.a(reader, "title"),
            lockedDescription ?: c_2.a(reader, "lockedDescription"),
            lockedIconUrl,
            unlockedDescription ?: c_2.a(reader, "unlockedDescription"),
            unlockedIconUrl,
            createdAt,
            lockedSortOrder,
        )
    }

    /**
     * Each field is written with the same b_2 member that fromJson reads it with, and every name
     * is written, the nullable ones included.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AchievementDefinition) {
        writer.name("title")
        b_2.a.toJson(writer, customScalarAdapters, value.title)
        writer.name("lockedDescription")
        b_2.a.toJson(writer, customScalarAdapters, value.lockedDescription)
        writer.name("lockedIconUrl")
        b_2.i.toJson(writer, customScalarAdapters, value.lockedIconUrl)
        writer.name("unlockedDescription")
        b_2.a.toJson(writer, customScalarAdapters, value.unlockedDescription)
        writer.name("unlockedIconUrl")
        b_2.i.toJson(writer, customScalarAdapters, value.unlockedIconUrl)
        writer.name("createdAt")
        b_2.m.toJson(writer, customScalarAdapters, value.createdAt)
        writer.name("lockedSortOrder")
        b_2.k.toJson(writer, customScalarAdapters, value.lockedSortOrder)
    }
}
