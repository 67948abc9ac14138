/*
 * Converts the registerPushConsent mutation's JSON result to and from its data classes in three
 * nested steps. RegisterPushConsentAdapter reads the registerPushConsent object through
 * InfosAdapter. InfosAdapter reads the infos list and hands each element to SuccessAdapter for its
 * success flag. Writing emits the same field names in the same nesting.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.i_2
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import n2.b_2
import n2.c_2

object RegisterPushConsentResponseAdapter {
  object RegisterPushConsentAdapter : Adapter<com.netflix.nfgsdk.internal.graphql.data.RegisterPushConsentMutation.Data> {
    val NAMES: List<String> = listOf("registerPushConsent")

    override fun fromJson(reader: JsonReader,
        customScalarAdapters: i_2): com.netflix.nfgsdk.internal.graphql.data.RegisterPushConsentMutation.Data {
      // Only registerPushConsent is routed through c_2.a when absent; the nested infos and success
      // values are passed on as null instead.
      var registerPushConsent: com.netflix.nfgsdk.internal.graphql.data.RegisterPushConsentMutation.RegisterPushConsent? = null
      while(true) {
        when (reader.W(NAMES)) {
          0 -> registerPushConsent =
              b_2.d(InfosAdapter).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return com.netflix.nfgsdk.internal.graphql.data.RegisterPushConsentMutation.Data(
          registerPushConsent = registerPushConsent ?: c_2.a(reader, "registerPushConsent")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: i_2,
      value: com.netflix.nfgsdk.internal.graphql.data.RegisterPushConsentMutation.Data
    ) {
      writer.name("registerPushConsent")
      // Uses the same b_2.d(InfosAdapter) wrapper as fromJson, so the written shape matches what
      // is read.
      b_2.d(InfosAdapter).toJson(writer, customScalarAdapters, value.registerPushConsent)
    }
  }

  object InfosAdapter : Adapter<com.netflix.nfgsdk.internal.graphql.data.RegisterPushConsentMutation.RegisterPushConsent> {
    val NAMES: List<String> = listOf("infos")

    override fun fromJson(reader: JsonReader,
        customScalarAdapters: i_2): com.netflix.nfgsdk.internal.graphql.data.RegisterPushConsentMutation.RegisterPushConsent {
      // Both the list and its elements are nullable, so a response may have no infos at all or may
      // hold null entries among them.
      var infos: List<com.netflix.nfgsdk.internal.graphql.data.RegisterPushConsentMutation.Info?>? = null
      while(true) {
        when (reader.W(NAMES)) {
          // The wrappers nest from the inside out around SuccessAdapter, and toJson repeats the
          // identical chain; changing one without the other breaks the round trip.
          0 -> infos =
              b_2.b(b_2.a(b_2.b(b_2.d(SuccessAdapter)))).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return com.netflix.nfgsdk.internal.graphql.data.RegisterPushConsentMutation.RegisterPushConsent(
          infos = infos
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: i_2,
        value: com.netflix.nfgsdk.internal.graphql.data.RegisterPushConsentMutation.RegisterPushConsent) {
      writer.name("infos")
      b_2.b(b_2.a(b_2.b(b_2.d(SuccessAdapter)))).toJson(writer, customScalarAdapters, value.infos)
    }
  }

  object SuccessAdapter : Adapter<com.netflix.nfgsdk.internal.graphql.data.RegisterPushConsentMutation.Info> {
    val NAMES: List<String> = listOf("success")

    override fun fromJson(reader: JsonReader,
        customScalarAdapters: i_2): com.netflix.nfgsdk.internal.graphql.data.RegisterPushConsentMutation.Info {
      // Stays null when success is missing, and Info is built with that null rather than failing.
      var success: Boolean? = null
      while(true) {
        when (reader.W(NAMES)) {
          0 -> success = b_2.l.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return com.netflix.nfgsdk.internal.graphql.data.RegisterPushConsentMutation.Info(
          success = success
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: i_2,
        value: com.netflix.nfgsdk.internal.graphql.data.RegisterPushConsentMutation.Info) {
      writer.name("success")
      b_2.l.toJson(writer, customScalarAdapters, value.success)
    }
  }
}
