/*
 * Converts the InterfaceProxy fragment between JSON and its model objects. InterfaceProxyAdapter
 * reads and writes displayString, loggingData and buttons, handing each loggingData object to
 * LoggingDataAdapter and each button to ButtonAdapter. A button object holds its __typename
 * together with the tracking fragment's fields, so ButtonAdapter reads that object twice: once for
 * __typename and once, after a rewind, through TrackingInfoAdapters. Writing mirrors this by
 * putting both sets of fields into one object.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import adapters.Adapter
import adapters.Adapters
import adapters.Assertions
import com.apollographql.apollo.api.CustomScalarAdapters
import json.JsonReader
import json.JsonWriter

object InterfaceProxyHelper {

  object ButtonAdapter : Adapter<InterfaceProxy.Button> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters,
    ): InterfaceProxy.Button {
      var __typename: String? = null
      // The loop keeps reading while the selected name is __typename (index 0). Any other result
      // ends this first pass, and the tracking fields are left for the rewound pass below.
      while (reader.selectName(RESPONSE_NAMES) == 0) {
        __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
      }

      // the fragment's fields are read again from the start of the same object
      reader.rewind()
      val tracking = TrackingInfoAdapters.TrackingInfoAdapter.fromJson(reader, customScalarAdapters)

      // __typename is required here, so a button without it goes to Assertions.missingField
      // instead of the constructor.
      return InterfaceProxy.Button(__typename ?: Assertions.missingField(reader, "__typename"), tracking)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: InterfaceProxy.Button,
    ) {
      writer.name("__typename")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // No name is written before the tracking fields, so they land in the button's own object
      // beside __typename. That is the shape fromJson expects when it rewinds.
      TrackingInfoAdapters.TrackingInfoAdapter.toJson(writer, customScalarAdapters, value.tracking)
    }
  }

  object LoggingDataAdapter : Adapter<InterfaceProxy.LoggingData> {
    val RESPONSE_NAMES: List<String> = listOf("impressionToken")

    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters,
    ): InterfaceProxy.LoggingData {
      var impressionToken: String? = null
      // impressionToken is optional: an absent name or a JSON null both leave it null.
      while (reader.selectName(RESPONSE_NAMES) == 0) {
        impressionToken = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
      }
      return InterfaceProxy.LoggingData(impressionToken)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: InterfaceProxy.LoggingData,
    ) {
      writer.name("impressionToken")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.impressionToken)
    }
  }

  object InterfaceProxyAdapter : Adapter<InterfaceProxy> {
    val RESPONSE_NAMES: List<String> = listOf("displayString", "loggingData", "buttons")

    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters,
    ): InterfaceProxy {
      var displayString: String? = null
      var loggingData: InterfaceProxy.LoggingData? = null
      var buttons: List<InterfaceProxy.Button?>? = null

      while (true) {
        // selectName gives the name's position in RESPONSE_NAMES, so 0, 1 and 2 map to
        // displayString, loggingData and buttons, and any other result ends the loop. All three
        // fields stay null when absent.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> {
            displayString = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          }
          1 -> {
            loggingData = Adapters.nullable(Adapters.obj(LoggingDataAdapter)).fromJson(reader, customScalarAdapters)
          }
          2 -> {
            // The list itself may be null, and so may each element. For example, "buttons":
            // [{...}, null] gives a two-element list whose second entry is null.
            buttons =
              Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(ButtonAdapter, true))))
                .fromJson(reader, customScalarAdapters)
          }
          else -> break
        }
      }

      return InterfaceProxy(displayString, loggingData, buttons)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: InterfaceProxy,
    ) {
      // Fields are written in RESPONSE_NAMES order, with their names taken from the constants at
      // the end of the object.
      writer.name(DISPLAY_STRING_NAME)
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.displayString)

      writer.name(LOGGING_DATA)
      Adapters.nullable(Adapters.obj(LoggingDataAdapter)).toJson(writer, customScalarAdapters, value.loggingData)

      writer.name(BUTTONS)
      Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(ButtonAdapter, true))))
        .toJson(writer, customScalarAdapters, value.buttons)
    }
  }

  private const val DISPLAY_STRING_NAME = "displayString"
  private const val LOGGING_DATA = "loggingData"
  private const val BUTTONS = "buttons"
}
