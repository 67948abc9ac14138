/*
 * Converts the JSON result of the gaming web-socket access-token request into
 * CreateGamingWebSocketAccessTokenRequest objects and back. DataAdapter hands its single field to
 * NgpCreateGamingWebSocketAccessTokenAdapter, which reads __typename and then parses the same
 * object again with SuccessAdapter or FailureAdapter, depending on that name. Each fromJson loops
 * over reader.W(RESPONSE_NAMES), whose branch numbers follow the order of that list, and leaves
 * the loop at any other value. Required fields still null afterwards are passed with their names
 * to c_2.a.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.i_2
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.CreateGamingWebSocketAccessTokenRequest.Data
import com.netflix.nfgsdk.internal.graphql.data.CreateGamingWebSocketAccessTokenRequest.Failure
import com.netflix.nfgsdk.internal.graphql.data.CreateGamingWebSocketAccessTokenRequest.NgpCreateGamingWebSocketAccessToken
import com.netflix.nfgsdk.internal.graphql.data.CreateGamingWebSocketAccessTokenRequest.Success
import com.netflix.nfgsdk.internal.graphql.data.type.AccessTokenFailureReason
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.AccessTokenFailureReasonAdapter
import n2.b_2
import n2.c_2
import n2.h_2

object CreateGamingWebSocketAccessTokenResponseAdapter {
  object DataAdapter : Adapter<Data> {
    val RESPONSE_NAMES: List<String> = listOf(
      "ngpCreateGamingWebSocketAccessToken"
    )

    /**
     * Only ngpCreateGamingWebSocketAccessToken is read, and the nested adapter is wrapped by b_2.c
     * with true here and in toJson alike, so reading and writing go through the same wrapper.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: i_2): Data {
      var ngpCreateGamingWebSocketAccessToken: NgpCreateGamingWebSocketAccessToken? = null
      while (true) {
        when (reader.W(RESPONSE_NAMES)) {
          0 -> ngpCreateGamingWebSocketAccessToken =
              b_2.c(NgpCreateGamingWebSocketAccessTokenAdapter, true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      if (ngpCreateGamingWebSocketAccessToken == null) {
        c_2.a(reader, "ngpCreateGamingWebSocketAccessToken")
      }
      return Data(
        ngpCreateGamingWebSocketAccessToken = ngpCreateGamingWebSocketAccessToken
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: i_2,
      `value`: Data
    ) {
      writer.name("ngpCreateGamingWebSocketAccessToken")
      b_2.c(NgpCreateGamingWebSocketAccessTokenAdapter, true).toJson(writer, customScalarAdapters, value.ngpCreateGamingWebSocketAccessToken)
    }
  }

  object NgpCreateGamingWebSocketAccessTokenAdapter : Adapter<NgpCreateGamingWebSocketAccessToken> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    // Reads __typename first, then rewinds the reader to parse the matching result type.
    override fun fromJson(reader: JsonReader, customScalarAdapters: i_2): NgpCreateGamingWebSocketAccessToken {
      var __typename: String? = null
      while (true) {
        when (reader.W(RESPONSE_NAMES)) {
          0 -> __typename = b_2.a.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Without a __typename the variant cannot be chosen, so parsing fails with
      // IllegalStateException instead of returning an empty result.
      if (__typename == null) {
        throw IllegalStateException("__typename was not found")
      }
      // The two type checks run independently, so asSuccess and asFailure are both null when
      // __typename matches neither name; in that case only __typename is kept.
      var asSuccess: Success? = null
      if (h_2.b(
        h_2.e("NGPCreateGamingWebSocketAccessTokenSuccess"), customScalarAdapters.c, __typename, customScalarAdapters.d, null)
      ) {
        reader.c()
        asSuccess = SuccessAdapter.fromJson(reader, customScalarAdapters)
      }
      var asFailure: Failure? = null
      if (h_2.b(
        h_2.e("NGPCreateGamingWebSocketAccessTokenFailure"), customScalarAdapters.c, __typename, customScalarAdapters.d, null)
      ) {
        reader.c()
        asFailure = FailureAdapter.fromJson(reader, customScalarAdapters)
      }
      return NgpCreateGamingWebSocketAccessToken(
        __typename = __typename,
        asSuccess = asSuccess,
        asFailure = asFailure
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: i_2,
      `value`: NgpCreateGamingWebSocketAccessToken
    ) {
      // The variant's fields are written right after __typename in the same object, matching how
      // fromJson reads both from one object.
      writer.name("__typename")
      b_2.a.toJson(writer, customScalarAdapters, value.`__typename`)
      value.asSuccess?.let { SuccessAdapter.toJson(writer, customScalarAdapters, it) }
      value.asFailure?.let { FailureAdapter.toJson(writer, customScalarAdapters, it) }
    }
  }

  object SuccessAdapter : Adapter<Success> {
    val RESPONSE_NAMES: List<String> = listOf(
      "gamingWebSocketAccessToken",
      "nonceB64"
    )

    /**
     * Both fields are required: a missing token or nonce goes to c_2.a under its own name, and the
     * token is checked first.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: i_2): Success {
      var gamingWebSocketAccessToken: String? = null
      var nonceB64: String? = null
      while (true) {
        when (reader.W(RESPONSE_NAMES)) {
          0 -> gamingWebSocketAccessToken = b_2.a.fromJson(reader, customScalarAdapters)
          1 -> nonceB64 = b_2.a.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      if (gamingWebSocketAccessToken == null) {
        c_2.a(reader, "gamingWebSocketAccessToken")
      }
      if (nonceB64 == null) {
        c_2.a(reader, "nonceB64")
      }
      return Success(
        gamingWebSocketAccessToken = gamingWebSocketAccessToken,
        nonceB64 = nonceB64
      )
    }

    /**
     * Writes only name and value pairs, with no object start or end, so the caller must already
     * have the enclosing object open; this is how the parent adapter places these fields beside
     * __typename.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: i_2,
      `value`: Success
    ) {
      writer.name("gamingWebSocketAccessToken")
      b_2.a.toJson(writer, customScalarAdapters, value.gamingWebSocketAccessToken)
      writer.name("nonceB64")
      b_2.a.toJson(writer, customScalarAdapters, value.nonceB64)
    }
  }

  object FailureAdapter : Adapter<Failure> {
    val RESPONSE_NAMES: List<String> = listOf(
      "reason"
    )

    /**
     * reason is decoded by AccessTokenFailureReasonAdapter into an AccessTokenFailureReason, and
     * its absence is reported like any other required field.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: i_2): Failure {
      var reason: AccessTokenFailureReason? = null
      while (true) {
        when (reader.W(RESPONSE_NAMES)) {
          0 -> reason = AccessTokenFailureReasonAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      if (reason == null) {
        c_2.a(reader, "reason")
      }
      return Failure(
        reason = reason
      )
    }

    /**
     * Like SuccessAdapter.toJson, emits the reason pair into the object the caller already has
     * open.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: i_2,
      `value`: Failure
    ) {
      writer.name("reason")
      AccessTokenFailureReasonAdapter.toJson(writer, customScalarAdapters, value.reason)
    }
  }
}
