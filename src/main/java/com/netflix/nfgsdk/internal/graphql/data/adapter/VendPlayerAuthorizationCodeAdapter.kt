/*
 * Converts the vendPlayerAuthorizationCode response between JSON and its Kotlin model.
 * AuthorizationCodeField reads the top-level ngpVendPlayerAuthorizationCode value through a b_2.c
 * wrapper around AuthorizationCodeResult. AuthorizationCodeResult reads __typename, then handles
 * each of the two fragment types that h_2.b matches: it calls reader.c() and fills that fragment
 * from the same object, via ErrorCode for the success fragment holding code, or Description for
 * the error fragment holding description. Writing emits __typename followed by the fields of each
 * non-null fragment, flattened into one object. The adapters keep no state between calls.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.i_2
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.VendPlayerAuthorizationCodeOperation.AuthorizationCode
import com.netflix.nfgsdk.internal.graphql.data.VendPlayerAuthorizationCodeOperation.OnNGPVendPlayerAuthorizationCodeError
import com.netflix.nfgsdk.internal.graphql.data.VendPlayerAuthorizationCodeOperation.OnNGPVendPlayerAuthorizationCodeSuccess
import com.netflix.nfgsdk.internal.graphql.data.VendPlayerAuthorizationCodeOperation.VendPlayerAuthorizationCode
import n2.b_2
import n2.c_2
import n2.h_2

// region vendPlayerAuthorizationCode

/**
 * JSON adapters for the vendPlayerAuthorizationCode response
 */
object VendPlayerAuthorizationCodeAdapter {
  /**
   * A [Adapter] that can convert between [VendPlayerAuthorizationCode] and [JsonReader] instances
   */
  object AuthorizationCodeResult : Adapter<VendPlayerAuthorizationCode> {


    /**
     * Valid response field names for reading this object from a JSON stream
     */
    val TYPENAME_NAMES: List<String> = listOf("__typename")

    /**
     * A typename matching neither fragment type gives a result holding that typename with both
     * fragments null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: i_2): VendPlayerAuthorizationCode {
      var typename: String? = null
      var onNGPVendPlayerAuthorizationCodeSuccess: OnNGPVendPlayerAuthorizationCodeSuccess? = null
      var onNGPVendPlayerAuthorizationCodeError: OnNGPVendPlayerAuthorizationCodeError? = null

      while (true) {
        when (reader.W(TYPENAME_NAMES)) {
            0 -> typename = b_2.a.fromJson(reader, customScalarAdapters)
            else -> break
        }
      }
      // A missing __typename throws IllegalStateException before any fragment is tried, since both
      // matches depend on it.
      if (typename == null) throw IllegalStateException("__typename was not found")
      // These are separate ifs: if h_2.b matched both names, both adapters would run in turn, each
      // after its own reader.c() call.
      if (h_2.b(h_2.e("NGPVendPlayerAuthorizationCodeSuccess"), customScalarAdapters.c, typename, customScalarAdapters.d, null)) {
        reader.c()
        onNGPVendPlayerAuthorizationCodeSuccess = ErrorCode.fromJson(reader, customScalarAdapters)
      }
      if (h_2.b(h_2.e("NGPVendPlayerAuthorizationCodeError"), customScalarAdapters.c, typename, customScalarAdapters.d, null)) {
        reader.c()
        onNGPVendPlayerAuthorizationCodeError = Description.fromJson(reader, customScalarAdapters)
      }
      return VendPlayerAuthorizationCode(typename, onNGPVendPlayerAuthorizationCodeSuccess,
          onNGPVendPlayerAuthorizationCodeError)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: i_2,
      value: VendPlayerAuthorizationCode,
    ) {
      writer.name("__typename")
      b_2.a.toJson(writer, customScalarAdapters, value.__typename)
      // Each present fragment writes its fields straight into the object that already holds
      // __typename; absent fragments write nothing.
      if (value.onNGPVendPlayerAuthorizationCodeSuccess != null) {
        ErrorCode.toJson(writer, customScalarAdapters, value.onNGPVendPlayerAuthorizationCodeSuccess)
      }
      if (value.onNGPVendPlayerAuthorizationCodeError != null) {
        Description.toJson(writer, customScalarAdapters, value.onNGPVendPlayerAuthorizationCodeError)
      }
    }
  }

  /**
   * A [Adapter] that can convert between
   * [OnNGPVendPlayerAuthorizationCodeSuccess] and [JsonReader] instances
   */
  object ErrorCode : Adapter<OnNGPVendPlayerAuthorizationCodeSuccess> {


    /**
     * Valid response field names for reading this object from a JSON stream
     */
    val RESPONSE_NAMES: List<String> = listOf("code")

    /**
     * ErrorCode reads the success fragment. Its code is read with b_2.a, the same adapter used for
     * __typename, and unlike description it is checked after the loop.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: i_2): OnNGPVendPlayerAuthorizationCodeSuccess {
      var code: String? = null

      loop@ while (true) {
        when (reader.W(RESPONSE_NAMES)) {
            0 -> code = b_2.a.fromJson(reader, customScalarAdapters)
            else -> break@loop
        }
      }
      // Reached when code never came up in the stream; c_2.a is given the reader and the field
      // name.
      if (code == null) {
        c_2.a(reader, "code")
      }
      return OnNGPVendPlayerAuthorizationCodeSuccess(code)
    }

    /**
     * Writes code without opening an object, relying on the caller to already be inside one.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: i_2,
      value: OnNGPVendPlayerAuthorizationCodeSuccess,
    ) {
      writer.name("code")
      b_2.a.toJson(writer, customScalarAdapters, value.code)
    }
  }

  /**
   * A [Adapter] that can convert between
   * [OnNGPVendPlayerAuthorizationCodeError] and [JsonReader] instances
   */
  object Description : Adapter<OnNGPVendPlayerAuthorizationCodeError> {


    /**
     * Valid response field names for reading this object from a JSON stream
     */
    val RESPONSE_NAMES: List<String> = listOf("description")

    /**
     * Description has no null check, so an error fragment without a description field is built
     * with null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: i_2): OnNGPVendPlayerAuthorizationCodeError {
      var description: String? = null

      loop@ while (true) {
        when (reader.W(RESPONSE_NAMES)) {
            0 -> description = b_2.i.fromJson(reader, customScalarAdapters)
            else -> break@loop
        }
      }
      return OnNGPVendPlayerAuthorizationCodeError(description)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: i_2,
      value: OnNGPVendPlayerAuthorizationCodeError,
    ) {
      writer.name("description")
      b_2.i.toJson(writer, customScalarAdapters, value.description)
    }
  }

  /**
   * A [Adapter] that can convert between [AuthorizationCode] and [JsonReader] instances
   */
  object AuthorizationCodeField : Adapter<AuthorizationCode> {


    /**
     * Valid response field names for reading this object from a JSON stream
     */
    val RESPONSE_NAMES: List<String> = listOf("ngpVendPlayerAuthorizationCode")

    /**
     * As with code, the loop keeps the last ngpVendPlayerAuthorizationCode seen and stops at the
     * first reader.W result other than 0.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: i_2): AuthorizationCode {
      var ngpVendPlayerAuthorizationCode: VendPlayerAuthorizationCode? = null

      loop@ while (true) {
        when (reader.W(RESPONSE_NAMES)) {
            0 -> ngpVendPlayerAuthorizationCode = b_2.c(AuthorizationCodeResult,
                  true).fromJson(reader, customScalarAdapters)
            else -> break@loop
        }
      }
      // A missing top-level field goes to c_2.a before AuthorizationCode is constructed.
      if (ngpVendPlayerAuthorizationCode == null) {
        c_2.a(reader, "ngpVendPlayerAuthorizationCode")
      }
      return AuthorizationCode(ngpVendPlayerAuthorizationCode)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: i_2,
      value: AuthorizationCode,
    ) {
      // Mirrors fromJson, using a fresh b_2.c wrapper around AuthorizationCodeResult with the same
      // true argument.
      writer.name("ngpVendPlayerAuthorizationCode")
      b_2.c(AuthorizationCodeResult, true).toJson(writer, customScalarAdapters,
          value.ngpVendPlayerAuthorizationCode)
    }
  }
}
// endregion
