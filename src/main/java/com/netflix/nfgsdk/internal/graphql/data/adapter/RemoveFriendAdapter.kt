/*
 * Converts the removeFriend mutation response between JSON and its Kotlin model. RemoveFriendField
 * reads the top-level data object and passes the ngpFriendship_removeFriend value to
 * RemoveFriendResult through b_2.c. RemoveFriendResult reads __typename first. For each of three
 * fragment types that h_2.b matches against that typename, it calls reader.c() and then PlayerId,
 * Description or ErrorDescription to fill that fragment from the same object. Writing runs the
 * other way: __typename, then the fields of every non-null fragment, all flattened into one
 * enclosing object. The fragment adapters share no state, and each collects its one field into a
 * local before building its result.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.i_2
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.RemoveFriendOperation.OnNGPFriendship_FriendshipNotFoundError
import com.netflix.nfgsdk.internal.graphql.data.RemoveFriendOperation.OnNGPFriendship_RemoveFriendError
import com.netflix.nfgsdk.internal.graphql.data.RemoveFriendOperation.OnNGPFriendship_RemoveFriendSuccess
import com.netflix.nfgsdk.internal.graphql.data.RemoveFriendOperation.RemoveFriend
import com.netflix.nfgsdk.internal.graphql.data.RemoveFriendOperation.RemoveFriendData
import n2.b_2
import n2.c_2
import n2.h_2

// region removeFriend
object RemoveFriendAdapter {
  /**
   * A [Adapter] that can convert between
   * [OnNGPFriendship_RemoveFriendSuccess] and [JsonReader] instances
   */
  object PlayerId : Adapter<OnNGPFriendship_RemoveFriendSuccess> {


    /**
     * Valid response field names for reading this object from a JSON stream
     */
    val RESPONSE_NAMES: List<String> = listOf("playerId")

    /**
     * Collects playerId while reader.W returns 0 and stops at any other result. If the value comes
     * up more than once, the last one is kept; if it never comes up, the success fragment is built
     * with a null playerId.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: i_2): OnNGPFriendship_RemoveFriendSuccess {
      var playerId: String? = null

      loop@ while (true) {
        when (reader.W(RESPONSE_NAMES)) {
            0 -> playerId = b_2.i.fromJson(reader, customScalarAdapters)
            else -> break@loop
        }
      }
      return OnNGPFriendship_RemoveFriendSuccess(playerId)
    }

    /**
     * Writes only the playerId name and value without opening an object, so the caller must
     * already be inside one; RemoveFriendResult relies on this to merge the fragment into its own
     * output.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: i_2,
      value: OnNGPFriendship_RemoveFriendSuccess,
    ) {
      writer.name("playerId")
      b_2.i.toJson(writer, customScalarAdapters, value.playerId)
    }
  }

  /**
   * A [Adapter] that can convert between
   * [OnNGPFriendship_FriendshipNotFoundError] and [JsonReader] instances
   */
  object Description : Adapter<OnNGPFriendship_FriendshipNotFoundError> {


    /**
     * Valid response field names for reading this object from a JSON stream
     */
    val RESPONSE_NAMES: List<String> = listOf("description")

    /**
     * Same loop as PlayerId: a missing description yields a fragment holding null, with no check
     * after the loop.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: i_2): OnNGPFriendship_FriendshipNotFoundError {
      var description: String? = null

      loop@ while (true) {
        when (reader.W(RESPONSE_NAMES)) {
            0 -> description = b_2.i.fromJson(reader, customScalarAdapters)
            else -> break@loop
        }
      }
      return OnNGPFriendship_FriendshipNotFoundError(description)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: i_2,
      value: OnNGPFriendship_FriendshipNotFoundError,
    ) {
      writer.name("description")
      b_2.i.toJson(writer, customScalarAdapters, value.description)
    }
  }

  /**
   * A [Adapter] that can convert between
   * [OnNGPFriendship_RemoveFriendError] and [JsonReader] instances
   */
  object ErrorDescription : Adapter<OnNGPFriendship_RemoveFriendError> {


    /**
     * Valid response field names for reading this object from a JSON stream
     */
    val RESPONSE_NAMES: List<String> = listOf("description")

    /**
     * Reads the same description field name as Description, so only the caller's __typename match
     * decides which of the two types gets built.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: i_2): OnNGPFriendship_RemoveFriendError {
      var description: String? = null

      loop@ while (true) {
        when (reader.W(RESPONSE_NAMES)) {
            0 -> description = b_2.i.fromJson(reader, customScalarAdapters)
            else -> break@loop
        }
      }
      return OnNGPFriendship_RemoveFriendError(description)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: i_2,
      value: OnNGPFriendship_RemoveFriendError,
    ) {
      writer.name("description")
      b_2.i.toJson(writer, customScalarAdapters, value.description)
    }
  }

  /**
   * A [Adapter] that can convert between [RemoveFriend] and [JsonReader] instances
   */
  object RemoveFriendResult : Adapter<RemoveFriend> {


    /**
     * Valid response field names for reading this object from a JSON stream
     */
    val TYPENAME_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: i_2): RemoveFriend {
      var typename: String? = null
      var onNGPFriendship_RemoveFriendSuccess: OnNGPFriendship_RemoveFriendSuccess? = null
      var onNGPFriendship_FriendshipNotFoundError: OnNGPFriendship_FriendshipNotFoundError? = null
      var onNGPFriendship_RemoveFriendError: OnNGPFriendship_RemoveFriendError? = null

      while (true) {
        when (reader.W(TYPENAME_NAMES)) {
            0 -> typename = b_2.a.fromJson(reader, customScalarAdapters)
            else -> break
        }
      }
      // A response without __typename cannot be matched to any fragment, so it ends in an
      // exception instead of a result with null fragments.
      if (typename == null) throw IllegalStateException("__typename was not found")
      // These three checks are independent ifs, not else-ifs, so every type h_2.b matches gets its
      // adapter run. A typename matching none of them still returns a RemoveFriend holding that
      // typename, with all three fragments null.
      if (h_2.b(h_2.e("NGPFriendship_RemoveFriendSuccess"), customScalarAdapters.c, typename, customScalarAdapters.d, null)) {
        reader.c()
        onNGPFriendship_RemoveFriendSuccess = PlayerId.fromJson(reader, customScalarAdapters)
      }
      if (h_2.b(h_2.e("NGPFriendship_FriendshipNotFoundError"), customScalarAdapters.c, typename, customScalarAdapters.d, null)) {
        reader.c()
        onNGPFriendship_FriendshipNotFoundError = Description.fromJson(reader, customScalarAdapters)
      }
      if (h_2.b(h_2.e("NGPFriendship_RemoveFriendError"), customScalarAdapters.c, typename, customScalarAdapters.d, null)) {
        reader.c()
        onNGPFriendship_RemoveFriendError = ErrorDescription.fromJson(reader, customScalarAdapters)
      }
      return RemoveFriend(typename, onNGPFriendship_RemoveFriendSuccess,
          onNGPFriendship_FriendshipNotFoundError, onNGPFriendship_RemoveFriendError)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: i_2,
      value: RemoveFriend,
    ) {
      // __typename is written unconditionally and first, matching the order in which fromJson
      // reads it. Each null fragment writes nothing at all.
      writer.name("__typename")
      b_2.a.toJson(writer, customScalarAdapters, value.__typename)
      if (value.onNGPFriendship_RemoveFriendSuccess != null) {
        PlayerId.toJson(writer, customScalarAdapters, value.onNGPFriendship_RemoveFriendSuccess)
      }
      if (value.onNGPFriendship_FriendshipNotFoundError != null) {
        Description.toJson(writer, customScalarAdapters, value.onNGPFriendship_FriendshipNotFoundError)
      }
      if (value.onNGPFriendship_RemoveFriendError != null) {
        ErrorDescription.toJson(writer, customScalarAdapters, value.onNGPFriendship_RemoveFriendError)
      }
    }
  }

  /**
   * A [Adapter] that can convert between [RemoveFriendData] and [JsonReader] instances
   */
  object RemoveFriendField : Adapter<RemoveFriendData> {


    /**
     * Valid response field names for reading this object from a JSON stream
     */
    val RESPONSE_NAMES: List<String> = listOf("ngpFriendship_removeFriend")

    /**
     * The loop keeps the last ngpFriendship_removeFriend value read. The value is decoded through
     * the wrapper that b_2.c builds around RemoveFriendResult with true, and this wrapper is made
     * anew on each call.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: i_2): RemoveFriendData {
      var ngpFriendship_removeFriend: RemoveFriend? = null

      loop@ while (true) {
        when (reader.W(RESPONSE_NAMES)) {
            0 -> ngpFriendship_removeFriend = b_2.c(RemoveFriendResult,
                  true).fromJson(reader, customScalarAdapters)
            else -> break@loop
        }
      }
      // When the field never appeared, c_2.a is called with the reader and the field name before
      // the data object is built.
      if (ngpFriendship_removeFriend == null) {
        c_2.a(reader, "ngpFriendship_removeFriend")
      }
      return RemoveFriendData(ngpFriendship_removeFriend)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: i_2,
      value: RemoveFriendData,
    ) {
      // Uses the same b_2.c wrapper and argument as fromJson, so writing and reading pass through
      // the same adapter chain.
      writer.name("ngpFriendship_removeFriend")
      b_2.c(RemoveFriendResult, true).toJson(writer, customScalarAdapters, value.ngpFriendship_removeFriend)
    }
  }
}
// endregion
