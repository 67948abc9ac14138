/*
 * Converts the JSON of a revoke-push-consent mutation response to and from RevokePushConsent
 * objects. RevokePushConsentAdapter requires the top-level revokePushConsent object and passes it
 * to RevokePushConsentDataAdapter. That adapter reads an optional list of optional entries, and
 * RevokePushConsentSuccessAdapter reads each entry into a nullable Boolean. No type name is read
 * and the reader is never rewound, so each object is read in one pass.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import adapters.Adapter
import adapters.Adapters
import adapters.Assertions
import com.apollographql.apollo.api.CustomScalarAdapters
import com.netflix.nfgsdk.internal.graphql.data.revokepushconsent.RevokePushConsent
import com.netflix.nfgsdk.internal.graphql.data.revokepushconsent.RevokePushConsentData
import com.netflix.nfgsdk.internal.graphql.data.revokepushconsent.RevokePushConsentSuccess
import json.JsonReader
import json.JsonWriter

object RevokePushConsentAdapters {
  /**
   * The top-level field is required: when it never arrives, the result comes from
   * Assertions.missingField instead of a null.
   */
  object RevokePushConsentAdapter : Adapter<RevokePushConsent> {
    @JvmField
    val RESPONSE_NAMES: List<String> = listOf("revokePushConsent")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RevokePushConsent {
      var revokePushConsent: RevokePushConsentData? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj is called without the second argument used for the player block result, as nothing
          // under this field rewinds the reader.
          0 ->
            revokePushConsent =
                Adapters
                    .obj(RevokePushConsentDataAdapter)
                    .fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return RevokePushConsent(
          revokePushConsent = revokePushConsent ?: Assertions.missingField(reader,
              "revokePushConsent"),
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: RevokePushConsent,
    ) {
      writer.name("revokePushConsent")
      Adapters
          .obj(RevokePushConsentDataAdapter)
          .toJson(writer, customScalarAdapters, value.revokePushConsent)
    }
  }
  object RevokePushConsentDataAdapter : Adapter<RevokePushConsentData> {
    @JvmField
    val RESPONSE_NAMES: List<String> = listOf("infos")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RevokePushConsentData {
      var infos: List<RevokePushConsentSuccess?>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // infos has three levels of null: the field, the list and each element. For example,
          // {"infos": [{"success": true}, null]} gives a two-entry list whose second entry is
          // null, "infos": null gives null, and a missing infos also stays null.
          0 ->
            infos =
                Adapters
                    .nullable(
                        Adapters
                            .list(
                                Adapters
                                    .nullable(
                                        Adapters
                                            .obj(RevokePushConsentSuccessAdapter)
                                    )
                            )
                    )
                    .fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return RevokePushConsentData(
          infos = infos
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: RevokePushConsentData,
    ) {
      writer.name("infos")
      // Mirrors the nesting used in fromJson, so a null list and null elements are written back as
      // JSON nulls.
      Adapters
          .nullable(
              Adapters
                  .list(
                      Adapters
                          .nullable(
                              Adapters
                                  .obj(RevokePushConsentSuccessAdapter)
                          )
                  )
          )
          .toJson(writer, customScalarAdapters, value.infos)
    }
  }
  /**
   * success is a nullable Boolean; a missing field and a JSON null both give null, so callers
   * cannot tell the two apart.
   */
  object RevokePushConsentSuccessAdapter : Adapter<RevokePushConsentSuccess> {
    @JvmField
    val RESPONSE_NAMES: List<String> = listOf("success")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RevokePushConsentSuccess {
      var success: Boolean? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 ->
            success = Adapters.NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return RevokePushConsentSuccess(
          success = success
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: RevokePushConsentSuccess,
    ) {
      // The success name is always written, so a null value appears in the output as an explicit
      // JSON null.
      writer.name("success")
      Adapters.NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.success)
    }
  }
}
