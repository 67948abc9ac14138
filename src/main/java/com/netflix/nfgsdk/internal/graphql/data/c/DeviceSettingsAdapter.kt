/*
 * Writes a DeviceSettings value as JSON name/value pairs in a fixed order: the three strings (push
 * token, app version, SDK version) and then the five boolean flags. It writes only names and
 * values, so the caller must begin an object on the writer before calling it and end the object
 * afterwards.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.DeviceSettings

object DeviceSettingsAdapter {
  @JvmStatic
  fun toJson(
    writer: JsonWriter,
    `value`: DeviceSettings,
    customScalarAdapters: CustomScalarAdapters,
  ) {
    writer.name("pushDeviceToken")
    // StringAdapter is the non-null adapter, so each of the three string fields is always written
    // as a JSON string and never as null.
    StringAdapter.toJson(writer, customScalarAdapters, value.pushDeviceToken)
    writer.name("appVersion")
    StringAdapter.toJson(writer, customScalarAdapters, value.appVersion)
    writer.name("sdkVersion")
    StringAdapter.toJson(writer, customScalarAdapters, value.sdkVersion)
    writer.name("isEasyModeEnabled")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.isEasyModeEnabled)
    writer.name("isAlertEnabled")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.isAlertEnabled)
    writer.name("isBadgeEnabled")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.isBadgeEnabled)
    writer.name("isSoundEnabled")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.isSoundEnabled)
    writer.name("isVibrateEnabled")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.isVibrateEnabled)
  }
}
