/*
 * Converts the OAuth2PKCEInit mutation response between JSON and model objects through Data,
 * OAuth2PKCEInit and PkceFields. OAuth2PKCEInit reads in two passes: it first scans its object for
 * __typename, then rewinds the reader so that PkceFields scans the same object for codeChallenge,
 * state and authorize_url. Writing mirrors this, so the PKCE fields sit beside __typename and not
 * under a key of their own.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import adapters.FieldAdapter
import adapters.FieldAdapters
import adapters.FieldAssertions
import com.apollographql.apollo.api.i_2
import json.JsonFieldReader
import json.JsonFieldWriter

object OAuth2PKCEInitMutationAdapter {
  /**
   * Only codeChallenge is required; state and authorize_url may be absent or null.
   */
  object PkceFields : FieldAdapter<com.netflix.nfgsdk.internal.graphql.data.OAuth2PKCEInitMutation.PkceFields> {
    val RESPONSE_NAMES: List<String> = listOf(
      "codeChallenge",
      "state",
      "authorize_url"
    )

    override fun fromJson(reader: JsonFieldReader, customScalarAdapters: i_2):
        com.netflix.nfgsdk.internal.graphql.data.OAuth2PKCEInitMutation.PkceFields {
      var codeChallenge: String? = null
      var state: String? = null
      var authorizeUrl: String? = null
      while (true) {
        // selectName returns the index of the matched name in RESPONSE_NAMES, so 0, 1 and 2 map to
        // the three fields and any other result ends the loop. A repeated key overwrites the
        // earlier value.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> codeChallenge = FieldAdapters.string.fromJson(reader, customScalarAdapters)
          1 -> state = FieldAdapters.nullableString.fromJson(reader, customScalarAdapters)
          2 -> authorizeUrl = FieldAdapters.nullableString.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // For {"codeChallenge":"c","authorize_url":"u"} this builds codeChallenge c, state null and
      // authorizeUrl u. If codeChallenge is absent, the call goes to FieldAssertions.missingField
      // and the object is not built.
      return com.netflix.nfgsdk.internal.graphql.data.OAuth2PKCEInitMutation.PkceFields(
          codeChallenge ?: FieldAssertions.missingField(reader, "codeChallenge"),
          state,
          authorizeUrl
      )
    }

    /**
     * Writes no object braces, so OAuth2PKCEInit.toJson can inline these fields. writer.name is
     * called for every field, even when state or authorize_url is null.
     */
    override fun toJson(writer: JsonFieldWriter, customScalarAdapters: i_2,
        `value`: com.netflix.nfgsdk.internal.graphql.data.OAuth2PKCEInitMutation.PkceFields) {
      writer.name("codeChallenge")
      FieldAdapters.string.toJson(writer, customScalarAdapters, value.codeChallenge())
      writer.name("state")
      FieldAdapters.nullableString.toJson(writer, customScalarAdapters, value.state())
      writer.name("authorize_url")
      FieldAdapters.nullableString.toJson(writer, customScalarAdapters, value.authorizeUrl())
    }
  }

  object Data : FieldAdapter<com.netflix.nfgsdk.internal.graphql.data.OAuth2PKCEInitMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("oAuth2PKCEInit")

    override fun fromJson(reader: JsonFieldReader, customScalarAdapters: i_2):
        com.netflix.nfgsdk.internal.graphql.data.OAuth2PKCEInitMutation.Data {
      var oAuth2PKCEInit: com.netflix.nfgsdk.internal.graphql.data.OAuth2PKCEInitMutation.OAuth2PKCEInit? = null
      // Only index 0 keeps the loop going, so the first other result from selectName ends reading.
      // A missing oAuth2PKCEInit goes to FieldAssertions.missingField.
      while (reader.selectName(RESPONSE_NAMES) == 0) {
        // obj gets true here, as it does everywhere in these adapters that it wraps a fromJson
        // which rewinds the reader.
        oAuth2PKCEInit = FieldAdapters.obj(OAuth2PKCEInit, true).fromJson(reader, customScalarAdapters)
      }
      return com.netflix.nfgsdk.internal.graphql.data.OAuth2PKCEInitMutation.Data(
          oAuth2PKCEInit ?: FieldAssertions.missingField(reader, "oAuth2PKCEInit")
      )
    }

    override fun toJson(writer: JsonFieldWriter, customScalarAdapters: i_2,
        `value`: com.netflix.nfgsdk.internal.graphql.data.OAuth2PKCEInitMutation.Data) {
      writer.name("oAuth2PKCEInit")
      FieldAdapters.obj(OAuth2PKCEInit, true).toJson(writer, customScalarAdapters, value.oAuth2PKCEInit())
    }
  }

  object OAuth2PKCEInit : FieldAdapter<com.netflix.nfgsdk.internal.graphql.data.OAuth2PKCEInitMutation.OAuth2PKCEInit> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonFieldReader, customScalarAdapters: i_2):
        com.netflix.nfgsdk.internal.graphql.data.OAuth2PKCEInitMutation.OAuth2PKCEInit {
      var __typename: String? = null
      // This first pass keeps only __typename, and the loop stops at the first selectName result
      // that is not 0.
      while (reader.selectName(RESPONSE_NAMES) == 0) {
        __typename = FieldAdapters.string.fromJson(reader, customScalarAdapters)
      }
      // The PKCE fields are read again from the start of the same object.
      reader.rewind()
      val json = PkceFields.fromJson(reader, customScalarAdapters)
      return com.netflix.nfgsdk.internal.graphql.data.OAuth2PKCEInitMutation.OAuth2PKCEInit(
          __typename ?: FieldAssertions.missingField(reader, "__typename"),
          json
      )
    }

    override fun toJson(writer: JsonFieldWriter, customScalarAdapters: i_2,
        `value`: com.netflix.nfgsdk.internal.graphql.data.OAuth2PKCEInitMutation.OAuth2PKCEInit) {
      writer.name("__typename")
      FieldAdapters.string.toJson(writer, customScalarAdapters, value.typename())
      PkceFields.toJson(writer, customScalarAdapters, value.pkceFields())
    }
  }
}
