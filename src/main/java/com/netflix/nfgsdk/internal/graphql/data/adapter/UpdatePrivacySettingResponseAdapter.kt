/*
 * Converts the privacy-setting update mutation's JSON result to and from data classes, where the
 * result is either a success shape or an error shape. PrivacySettingAdapter reads the
 * ngpPlayerPrivacy_updatePrivacySetting field through UpdateSettingAdapter. UpdateSettingAdapter
 * reads __typename, then rewinds for each shape whose typename check passes and rereads the object
 * with SettingAdapter or DescriptionAdapter. The result is one UpdatePrivacySetting holding
 * __typename and up to two shape fields, each null when its check fails. Writing puts __typename
 * first and then inlines each non-null shape's fields into the same JSON object.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.i_2
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import n2.b_2
import n2.c_2
import n2.h_2

object UpdatePrivacySettingResponseAdapter {
  object PrivacySettingAdapter : Adapter<com.netflix.nfgsdk.internal.graphql.data.UpdatePrivacySettingOperation.Data> {
    val NAMES: List<String> = listOf("ngpPlayerPrivacy_updatePrivacySetting")

    override fun fromJson(reader: JsonReader,
        customScalarAdapters: i_2): com.netflix.nfgsdk.internal.graphql.data.UpdatePrivacySettingOperation.Data {
      // A missing field is routed through c_2.a with its JSON name rather than being passed
      // straight to Data as null.
      var updatePrivacySetting: com.netflix.nfgsdk.internal.graphql.data.UpdatePrivacySettingOperation.UpdatePrivacySetting? = null
      while(true) {
        when (reader.W(NAMES)) {
          0 -> updatePrivacySetting =
              b_2.c(UpdateSettingAdapter,
                  true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return com.netflix.nfgsdk.internal.graphql.data.UpdatePrivacySettingOperation.Data(
          updatePrivacySetting = updatePrivacySetting ?: c_2.a(reader, "ngpPlayerPrivacy_updatePrivacySetting")
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: i_2,
        value: com.netflix.nfgsdk.internal.graphql.data.UpdatePrivacySettingOperation.Data) {
      writer.name("ngpPlayerPrivacy_updatePrivacySetting")
      // Same wrapper and flag as the read path, so the written field matches what fromJson
      // expects.
      b_2.c(UpdateSettingAdapter,
          true).toJson(writer, customScalarAdapters, value.updatePrivacySetting)
    }
  }

  object UpdateSettingAdapter : Adapter<com.netflix.nfgsdk.internal.graphql.data.UpdatePrivacySettingOperation.UpdatePrivacySetting> {
    val NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader,
        customScalarAdapters: i_2): com.netflix.nfgsdk.internal.graphql.data.UpdatePrivacySettingOperation.UpdatePrivacySetting {
      var typename: String? = null
      // metric holds the success shape and isError the error shape; both start null and are set
      // only by their own check below.
      var metric: com.netflix.nfgsdk.internal.graphql.data.UpdatePrivacySettingOperation.OnUpdatePrivacySettingSuccess? = null
      var isError: com.netflix.nfgsdk.internal.graphql.data.UpdatePrivacySettingOperation.OnUpdatePrivacySettingError? = null
      while(true) {
        when (reader.W(NAMES)) {
          0 -> typename = b_2.a.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing __typename throws, since both shape checks depend on it.
      if (typename == null) {
        throw IllegalStateException("__typename was not found")
      } else {
        // Each inline fragment is read from the rewound reader only when the typename matches.
        if (h_2.b(h_2.e("NGPPlayerPrivacy_UpdatePrivacySettingSuccess"),
                customScalarAdapters.c, typename,
                customScalarAdapters.d, null)) {
          reader.c()
          metric = SettingAdapter.fromJson(reader, customScalarAdapters)
        }
        // This is a separate if rather than an else-if, so the error check runs whatever the
        // success check decided. Because each read starts from the rewound reader, both adapters
        // see the whole object.
        if (h_2.b(h_2.e("NGPPlayerPrivacy_UpdatePrivacySettingError"),
                customScalarAdapters.c, typename,
                customScalarAdapters.d, null)) {
          reader.c()
          isError = DescriptionAdapter.fromJson(reader, customScalarAdapters)
        }

        return com.netflix.nfgsdk.internal.graphql.data.UpdatePrivacySettingOperation.UpdatePrivacySetting(
            __typename = typename,
            asNGPPlayerPrivacy_UpdatePrivacySettingSuccess = metric,
            asNGPPlayerPrivacy_UpdatePrivacySettingError = isError
        )
      }
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: i_2,
        value: com.netflix.nfgsdk.internal.graphql.data.UpdatePrivacySettingOperation.UpdatePrivacySetting) {
      writer.name("__typename")
      b_2.a.toJson(writer, customScalarAdapters, value.__typename)
      // Each non-null shape is written with no enclosing name, so its setting or description field
      // sits beside __typename in one object, the layout fromJson expects.
      if (value.asNGPPlayerPrivacy_UpdatePrivacySettingSuccess != null) {
        SettingAdapter.toJson(writer, customScalarAdapters,
            value.asNGPPlayerPrivacy_UpdatePrivacySettingSuccess)
      }
      if (value.asNGPPlayerPrivacy_UpdatePrivacySettingError != null) {
        DescriptionAdapter.toJson(writer, customScalarAdapters,
            value.asNGPPlayerPrivacy_UpdatePrivacySettingError)
      }
    }
  }

  object SettingAdapter : Adapter<com.netflix.nfgsdk.internal.graphql.data.UpdatePrivacySettingOperation.OnUpdatePrivacySettingSuccess> {
    val NAMES: List<String> = listOf("setting")

    override fun fromJson(reader: JsonReader,
        customScalarAdapters: i_2): com.netflix.nfgsdk.internal.graphql.data.UpdatePrivacySettingOperation.OnUpdatePrivacySettingSuccess {
      var setting: String? = null
      while(true) {
        when (reader.W(NAMES)) {
          0 -> setting = b_2.a.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // setting is treated as required and routed through c_2.a when absent, whereas
      // DescriptionAdapter's description has no such fallback.
      return com.netflix.nfgsdk.internal.graphql.data.UpdatePrivacySettingOperation.OnUpdatePrivacySettingSuccess(
          setting = setting ?: c_2.a(reader, "setting")
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: i_2,
        value: com.netflix.nfgsdk.internal.graphql.data.UpdatePrivacySettingOperation.OnUpdatePrivacySettingSuccess) {
      writer.name("setting")
      b_2.a.toJson(writer, customScalarAdapters, value.setting)
    }
  }

  object DescriptionAdapter : Adapter<com.netflix.nfgsdk.internal.graphql.data.UpdatePrivacySettingOperation.OnUpdatePrivacySettingError> {
    val NAMES: List<String> = listOf("description")

    override fun fromJson(reader: JsonReader,
        customScalarAdapters: i_2): com.netflix.nfgsdk.internal.graphql.data.UpdatePrivacySettingOperation.OnUpdatePrivacySettingError {
      var description: String? = null
      while(true) {
        when (reader.W(NAMES)) {
          // An absent description yields an error shape with description = null, with no fallback
          // applied.
          0 -> description = b_2.i.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return com.netflix.nfgsdk.internal.graphql.data.UpdatePrivacySettingOperation.OnUpdatePrivacySettingError(
          description = description
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: i_2,
        value: com.netflix.nfgsdk.internal.graphql.data.UpdatePrivacySettingOperation.OnUpdatePrivacySettingError) {
      writer.name("description")
      b_2.i.toJson(writer, customScalarAdapters, value.description)
    }
  }
}
