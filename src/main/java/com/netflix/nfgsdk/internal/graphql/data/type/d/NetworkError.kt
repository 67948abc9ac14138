/*
 * Serializes a TimingEventArgs into JSON for a GraphQL request; reading one back always throws.
 * Its ten optional fields, such as memoryInMB, manufacturer and osApi, are checked in turn. Each
 * is written only when it is Optional.Present, so the output holds any subset of them in the fixed
 * order of the checks below.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.d

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.TimingEventArgs
import n2.b_2

internal object NetworkError : Adapter<TimingEventArgs> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TimingEventArgs {
    throw IllegalStateException("Input type used in output position")
  }

  /**
   * With every field absent nothing is written. No beginObject or endObject call appears here, so
   * the enclosing braces are not this method's job.
   */
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    networkError: TimingEventArgs
  ) {
    // memoryInMB and osApi go through b_2.k, while the eight other fields use b_2.i. Keep that
    // pairing when adding or moving a field of either kind.
    if (networkError.memoryInMB is Optional.Present) {
      writer.name("memoryInMB")
      b_2.e(b_2.k).b(writer, customScalarAdapters,
          networkError.memoryInMB)
    }

    if (networkError.manufacturer is Optional.Present) {
      writer.name("manufacturer")
      b_2.e(b_2.i).b(writer, customScalarAdapters,
          networkError.manufacturer)
    }

    if (networkError.modelName is Optional.Present) {
      writer.name("modelName")
      b_2.e(b_2.i).b(writer, customScalarAdapters,
          networkError.modelName)
    }

    if (networkError.osApi is Optional.Present) {
      writer.name("osApi")
      b_2.e(b_2.k).b(writer, customScalarAdapters,
          networkError.osApi)
    }

    if (networkError.chipset is Optional.Present) {
      writer.name("chipset")
      b_2.e(b_2.i).b(writer, customScalarAdapters,
          networkError.chipset)
    }

    if (networkError.chipsetHardware is Optional.Present) {
      writer.name("chipsetHardware")
      b_2.e(b_2.i).b(writer, customScalarAdapters,
          networkError.chipsetHardware)
    }

    if (networkError.webViewPackageName is Optional.Present) {
      writer.name("webViewPackageName")
      b_2.e(b_2.i).b(writer, customScalarAdapters,
          networkError.webViewPackageName)
    }

    if (networkError.webViewVersionName is Optional.Present) {
      writer.name("webViewVersionName")
      b_2.e(b_2.i).b(writer, customScalarAdapters,
          networkError.webViewVersionName)
    }

    if (networkError.formFactor is Optional.Present) {
      writer.name("formFactor")
      b_2.e(b_2.i).b(writer, customScalarAdapters,
          networkError.formFactor)
    }

    // This is the last check, so nrdpDeviceModel, when present, is always the final key written.
    if (networkError.nrdpDeviceModel is Optional.Present) {
      writer.name("nrdpDeviceModel")
      b_2.e(b_2.i).b(writer, customScalarAdapters,
          networkError.nrdpDeviceModel)
    }

  }
}
