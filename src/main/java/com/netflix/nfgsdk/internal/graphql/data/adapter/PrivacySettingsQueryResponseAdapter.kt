/*
 * Converts the PrivacySettingsQuery response between JSON and its nested data classes, with one
 * adapter object per level: Data, then ngpCurrentPlayer, then privacySettings, then a list of
 * Setting entries. Each fromJson matches keys with selectName against its fieldNames and calls the
 * adapter one level down. Each toJson writes the same keys in fieldNames order, calling down the
 * same way.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import adapters.FieldChecks
import adapters.ValueAdapter
import adapters.ValueAdapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.netflix.nfgsdk.internal.graphql.data.PrivacySettingsQuery
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.SocialPresentActionSheetStartAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.SocialPresentActionSheetStart as PrivacyScope
import kotlin.collections.listOf
import json.JsonInput
import json.JsonOutput

/**
 * Reads and writes the response data of [PrivacySettingsQuery] as JSON.
 */
public object PrivacySettingsQueryResponseAdapter {
  public object NgpCurrentPlayer : ValueAdapter<PrivacySettingsQuery.NgpCurrentPlayer> {
    @JvmField
    public val fieldNames: List<String> = listOf("privacySettings")

    override fun fromJson(reader: JsonInput,
        customScalarAdapters: CustomScalarAdapters): PrivacySettingsQuery.NgpCurrentPlayer {
      var privacySettings: PrivacySettingsQuery.PrivacySettings? = null
      // Index 0 of fieldNames is the only handled result, and any other value from selectName ends
      // the loop; if a key repeats, its later value overwrites the earlier one.
      while (true) {
        when (reader.selectName(fieldNames)) {
          0 -> privacySettings = ValueAdapters.obj(PrivacySettings).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // privacySettings is required: if the loop ended without reading it, the elvis hands the
      // reader and the field name to missingField instead of a value.
      return PrivacySettingsQuery.NgpCurrentPlayer(
        privacySettings = privacySettings ?: FieldChecks.missingField(reader, "privacySettings")
      )
    }

    override fun toJson(
      writer: JsonOutput,
      customScalarAdapters: CustomScalarAdapters,
      `value`: PrivacySettingsQuery.NgpCurrentPlayer,
    ) {
      writer.name("privacySettings")
      ValueAdapters.obj(PrivacySettings).toJson(writer, customScalarAdapters, value.privacySettings)
    }
  }

  public object Data : ValueAdapter<PrivacySettingsQuery.Data> {
    @JvmField
    public val fieldNames: List<String> = listOf("ngpCurrentPlayer")

    override fun fromJson(reader: JsonInput,
        customScalarAdapters: CustomScalarAdapters): PrivacySettingsQuery.Data {
      var ngpCurrentPlayer: PrivacySettingsQuery.NgpCurrentPlayer? = null
      while (true) {
        when (reader.selectName(fieldNames)) {
          0 -> ngpCurrentPlayer = ValueAdapters.nullable(ValueAdapters.obj(NgpCurrentPlayer)).fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // Unlike privacySettings, ngpCurrentPlayer has no missingField check, so a response without
      // that key gives Data with ngpCurrentPlayer left null.
      return PrivacySettingsQuery.Data(
        ngpCurrentPlayer = ngpCurrentPlayer
      )
    }

    override fun toJson(
      writer: JsonOutput,
      customScalarAdapters: CustomScalarAdapters,
      `value`: PrivacySettingsQuery.Data,
    ) {
      writer.name("ngpCurrentPlayer")
      ValueAdapters.nullable(ValueAdapters.obj(NgpCurrentPlayer)).toJson(writer,
          customScalarAdapters, value.ngpCurrentPlayer)
    }
  }

  public object PrivacySettings : ValueAdapter<PrivacySettingsQuery.PrivacySettings> {
    @JvmField
    public val fieldNames: List<String> = listOf("settings")

    override fun fromJson(reader: JsonInput,
        customScalarAdapters: CustomScalarAdapters): PrivacySettingsQuery.PrivacySettings {
      // The declared type mirrors the adapter chain: the outer nullable covers the list and the
      // inner one covers each Setting element.
      var settings: List<PrivacySettingsQuery.Setting?>? = null
      while (true) {
        when (reader.selectName(fieldNames)) {
          0 -> settings = ValueAdapters.nullable(ValueAdapters.list(ValueAdapters.nullable(ValueAdapters.obj(
              Setting)))).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return PrivacySettingsQuery.PrivacySettings(
        settings = settings
      )
    }

    override fun toJson(
      writer: JsonOutput,
      customScalarAdapters: CustomScalarAdapters,
      `value`: PrivacySettingsQuery.PrivacySettings,
    ) {
      writer.name("settings")
      ValueAdapters.nullable(ValueAdapters.list(ValueAdapters.nullable(ValueAdapters.obj(
          Setting)))).toJson(writer, customScalarAdapters, value.settings)
    }
  }

  public object Setting : ValueAdapter<PrivacySettingsQuery.Setting> {
    @JvmField
    public val fieldNames: List<String> = listOf("id", "scope")

    override fun fromJson(reader: JsonInput,
        customScalarAdapters: CustomScalarAdapters): PrivacySettingsQuery.Setting {
      // The local named type holds the value read for the "id" key; both locals start null so that
      // an absent key can be caught below.
      var type: String? = null
      var privacyScope: PrivacyScope? = null
      while (true) {
        when (reader.selectName(fieldNames)) {
          0 -> type = ValueAdapters.StringAdapter.fromJson(reader, customScalarAdapters)
          // The scope value has the type SocialPresentActionSheetStart, imported as PrivacyScope,
          // and is decoded by that type's own adapter.
          1 -> privacyScope = SocialPresentActionSheetStartAdapter.fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // Both id and scope are required; for each key that was never read, missingField is reached
      // with that name, and Kotlin's left-to-right argument order checks id first.
      return PrivacySettingsQuery.Setting(
        id = type ?: FieldChecks.missingField(reader, "id"),
        scope = privacyScope ?: FieldChecks.missingField(reader, "scope")
      )
    }

    override fun toJson(
      writer: JsonOutput,
      customScalarAdapters: CustomScalarAdapters,
      `value`: PrivacySettingsQuery.Setting,
    ) {
      // Keys are written in fieldNames order, id before scope, with no object begin or end calls,
      // so the caller supplies the object delimiters.
      writer.name("id")
      ValueAdapters.StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("scope")
      SocialPresentActionSheetStartAdapter.toJson(writer, customScalarAdapters,
          value.scope)
    }
  }
}
