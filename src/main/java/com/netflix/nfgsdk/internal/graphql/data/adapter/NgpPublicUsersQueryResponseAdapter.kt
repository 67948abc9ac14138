/*
 * Converts the JSON response of NgpPublicUsersQuery to and from its data classes, with one adapter
 * object per selection. PublicUsers reads the ngpPublicUsers list and passes each element to
 * NgpPublicUser. NgpPublicUser first reads only __typename, then rewinds once for each type test
 * that accepts it, so that the matching fragment adapter parses the same object again. The
 * fragments reach PublicIdentity, FullHandle, Value and ValueMetrics for nested objects. Each
 * fromJson gathers fields into local nulls in whatever order they arrive and builds the result
 * after its loop; each toJson writes fields in a fixed order and never opens or closes an object
 * itself.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import api.Adapter
import api.Adapters
import api.Assertions
import api.BooleanExpressions
import com.apollographql.apollo.api.CustomScalarAdapters
import com.netflix.nfgsdk.internal.graphql.data.NgpPublicUsersQuery
import json.JsonReader
import json.JsonWriter

object NgpPublicUsersQueryResponseAdapter {

  /**
   * Adapts NotFoundErrorDescription, the localizedDescription of OnNGPPublicUserNotFoundError; its
   * only field, value, stays null when the key is absent.
   */
  object Value : Adapter<NgpPublicUsersQuery.NotFoundErrorDescription> {
    val names: List<String> = listOf("value")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpPublicUsersQuery.NotFoundErrorDescription {
      var value: String? = null

      // selectName gives the position of the next matched key in names; any result other than a
      // listed index ends the loop, and the object is built from what was read so far.
      while (true) {
        when (reader.selectName(names)) {
          0 -> value = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return NgpPublicUsersQuery.NotFoundErrorDescription(
          value = value
      )
    }

    /**
     * Writes only the name and value pair, so it must run inside an object the caller has already
     * begun.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpPublicUsersQuery.NotFoundErrorDescription) {
      writer.name("value")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }

  /**
   * Adapts the top-level Data; ngpPublicUsers is nullable as a whole, while each of its elements
   * goes through NgpPublicUser.
   */
  object PublicUsers : Adapter<NgpPublicUsersQuery.Data> {
    val names: List<String> = listOf("ngpPublicUsers")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpPublicUsersQuery.Data {
      var ngpPublicUsers: List<NgpPublicUsersQuery.NgpPublicUser>? = null

      while (true) {
        when (reader.selectName(names)) {
          // Only here is Adapters.obj given true, and the element adapter it wraps, NgpPublicUser,
          // is the only fromJson in this file that calls reader.rewind().
          0 -> ngpPublicUsers = Adapters.nullable(Adapters.list(Adapters.obj(NgpPublicUser, true))).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // An absent ngpPublicUsers key leaves the list null, not empty.
      return NgpPublicUsersQuery.Data(
          ngpPublicUsers = ngpPublicUsers
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpPublicUsersQuery.Data) {
      writer.name("ngpPublicUsers")
      Adapters.nullable(Adapters.list(Adapters.obj(NgpPublicUser, true))).toJson(writer, customScalarAdapters, value.ngpPublicUsers)
    }
  }

  /**
   * Reads the handle object nested in PublicIdentity; fullHandle stays null when its key is
   * absent.
   */
  object FullHandle : Adapter<NgpPublicUsersQuery.Handle> {
    val names: List<String> = listOf("fullHandle")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpPublicUsersQuery.Handle {
      var fullHandle: String? = null

      while (true) {
        when (reader.selectName(names)) {
          0 -> fullHandle = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return NgpPublicUsersQuery.Handle(
          fullHandle = fullHandle
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpPublicUsersQuery.Handle) {
      writer.name("fullHandle")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.fullHandle)
    }
  }

  /**
   * Reads the same single value field as Value but builds a LookupErrorDescription, the
   * description type used by OnNGPPublicUserLookupError.
   */
  object ValueMetrics : Adapter<NgpPublicUsersQuery.LookupErrorDescription> {
    val names: List<String> = listOf("value")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpPublicUsersQuery.LookupErrorDescription {
      var value: String? = null

      while (true) {
        when (reader.selectName(names)) {
          0 -> value = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return NgpPublicUsersQuery.LookupErrorDescription(
          value = value
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpPublicUsersQuery.LookupErrorDescription) {
      writer.name("value")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }

  /**
   * Fields of the NGPPublicUser fragment: id is required and publicIdentity is optional.
   */
  object OnNGPPublicUser : Adapter<NgpPublicUsersQuery.OnNGPPublicUser> {
    val names: List<String> = listOf("id", "publicIdentity")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpPublicUsersQuery.OnNGPPublicUser {
      var id: String? = null
      var publicIdentity: NgpPublicUsersQuery.PublicIdentity? = null

      while (true) {
        when (reader.selectName(names)) {
          0 -> id = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> publicIdentity = Adapters.nullable(Adapters.obj(PublicIdentity)).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A missing id is handed to Assertions.missingField instead of producing an object, while an
      // absent publicIdentity simply stays null.
      return NgpPublicUsersQuery.OnNGPPublicUser(
          id = id ?: Assertions.missingField(reader, "id"),
          publicIdentity = publicIdentity
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpPublicUsersQuery.OnNGPPublicUser) {
      writer.name("id")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("publicIdentity")
      Adapters.nullable(Adapters.obj(PublicIdentity)).toJson(writer, customScalarAdapters, value.publicIdentity)
    }
  }

  object NgpPublicUser : Adapter<NgpPublicUsersQuery.NgpPublicUser> {
    /**
     * Only __typename is listed, so this first pass keeps nothing else; the fragment adapters read
     * the remaining fields afterwards.
     */
    val names: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpPublicUsersQuery.NgpPublicUser {
      var typename: String? = null
      var onNGPPublicUser: NgpPublicUsersQuery.OnNGPPublicUser? = null
      var onNotFoundError: NgpPublicUsersQuery.OnNGPPublicUserNotFoundError? = null
      var onLookupError: NgpPublicUsersQuery.OnNGPPublicUserLookupError? = null

      while (true) {
        when (reader.selectName(names)) {
          0 -> typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // No type test can run without a typename, so an element lacking __typename fails here with
      // IllegalStateException.
      check(typename != null) { "__typename was not found" }

      // Each matching fragment reads the object again from its start
      when {
        // The three type tests are separate when blocks, not branches of one, so every test that
        // accepts the typename fills its fragment and the others stay null. For example, with
        // __typename NGPPublicUserLookupError and only that test accepting it, the reader rewinds
        // once and OnNGPPublicUserLookupError reads __typename, userId and localizedDescription,
        // while onNGPPublicUser and onNGPPublicUserNotFoundError remain null.
        BooleanExpressions.evaluate(BooleanExpressions.possibleTypes("NGPPublicUser"), customScalarAdapters.c, typename, customScalarAdapters.d, null) -> {
          // The rewind must come before fromJson; otherwise the fragment adapter would start where
          // the typename loop stopped.
          reader.rewind()
          onNGPPublicUser = OnNGPPublicUser.fromJson(reader, customScalarAdapters)
        }
      }

      when {
        BooleanExpressions.evaluate(BooleanExpressions.possibleTypes("NGPPublicUserNotFoundError"), customScalarAdapters.c, typename, customScalarAdapters.d, null) -> {
          reader.rewind()
          onNotFoundError = OnNGPPublicUserNotFoundError.fromJson(reader, customScalarAdapters)
        }
      }

      when {
        BooleanExpressions.evaluate(BooleanExpressions.possibleTypes("NGPPublicUserLookupError"), customScalarAdapters.c, typename, customScalarAdapters.d, null) -> {
          reader.rewind()
          onLookupError = OnNGPPublicUserLookupError.fromJson(reader, customScalarAdapters)
        }
      }

      return NgpPublicUsersQuery.NgpPublicUser(
          __typename = typename,
          onNGPPublicUser = onNGPPublicUser,
          onNGPPublicUserNotFoundError = onNotFoundError,
          onNGPPublicUserLookupError = onLookupError
      )
    }

    /**
     * Writes __typename, then the fields of each non-null fragment straight into the same object
     * with no key of their own, in the order user, not-found error, lookup error.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpPublicUsersQuery.NgpPublicUser) {
      writer.name("__typename")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      if (value.onNGPPublicUser != null) {
        OnNGPPublicUser.toJson(writer, customScalarAdapters, value.onNGPPublicUser)
      }
      if (value.onNGPPublicUserNotFoundError != null) {
        OnNGPPublicUserNotFoundError.toJson(writer, customScalarAdapters, value.onNGPPublicUserNotFoundError)
      }
      if (value.onNGPPublicUserLookupError != null) {
        OnNGPPublicUserLookupError.toJson(writer, customScalarAdapters, value.onNGPPublicUserLookupError)
      }
    }
  }

  /**
   * The lookup-error fragment: __typename and userId are required, and localizedDescription is an
   * optional object read by ValueMetrics.
   */
  object OnNGPPublicUserLookupError : Adapter<NgpPublicUsersQuery.OnNGPPublicUserLookupError> {
    val names: List<String> = listOf("__typename", "userId", "localizedDescription")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpPublicUsersQuery.OnNGPPublicUserLookupError {
      var typename: String? = null
      var userId: String? = null
      var localizedDescription: NgpPublicUsersQuery.LookupErrorDescription? = null

      while (true) {
        when (reader.selectName(names)) {
          0 -> typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> userId = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> localizedDescription = Adapters.nullable(Adapters.obj(ValueMetrics)).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Either required field, if missing, goes to Assertions.missingField, with __typename
      // checked before userId.
      return NgpPublicUsersQuery.OnNGPPublicUserLookupError(
          __typename = typename ?: Assertions.missingField(reader, "__typename"),
          userId = userId ?: Assertions.missingField(reader, "userId"),
          localizedDescription = localizedDescription
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpPublicUsersQuery.OnNGPPublicUserLookupError) {
      writer.name("__typename")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("userId")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.userId)
      writer.name("localizedDescription")
      Adapters.nullable(Adapters.obj(ValueMetrics)).toJson(writer, customScalarAdapters, value.localizedDescription)
    }
  }

  /**
   * Matches OnNGPPublicUserLookupError field for field and differs only in building a
   * NotFoundErrorDescription through Value.
   */
  object OnNGPPublicUserNotFoundError : Adapter<NgpPublicUsersQuery.OnNGPPublicUserNotFoundError> {
    val names: List<String> = listOf("__typename", "userId", "localizedDescription")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpPublicUsersQuery.OnNGPPublicUserNotFoundError {
      var typename: String? = null
      var userId: String? = null
      var localizedDescription: NgpPublicUsersQuery.NotFoundErrorDescription? = null

      while (true) {
        when (reader.selectName(names)) {
          0 -> typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> userId = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> localizedDescription = Adapters.nullable(Adapters.obj(Value)).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return NgpPublicUsersQuery.OnNGPPublicUserNotFoundError(
          __typename = typename ?: Assertions.missingField(reader, "__typename"),
          userId = userId ?: Assertions.missingField(reader, "userId"),
          localizedDescription = localizedDescription
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpPublicUsersQuery.OnNGPPublicUserNotFoundError) {
      writer.name("__typename")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("userId")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.userId)
      writer.name("localizedDescription")
      Adapters.nullable(Adapters.obj(Value)).toJson(writer, customScalarAdapters, value.localizedDescription)
    }
  }

  /**
   * The object under OnNGPPublicUser.publicIdentity: __typename is required, and handle is an
   * optional object read by FullHandle.
   */
  object PublicIdentity : Adapter<NgpPublicUsersQuery.PublicIdentity> {
    val names: List<String> = listOf("__typename", "handle")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpPublicUsersQuery.PublicIdentity {
      var typename: String? = null
      var handle: NgpPublicUsersQuery.Handle? = null

      while (true) {
        when (reader.selectName(names)) {
          0 -> typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> handle = Adapters.nullable(Adapters.obj(FullHandle)).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return NgpPublicUsersQuery.PublicIdentity(
          __typename = typename ?: Assertions.missingField(reader, "__typename"),
          handle = handle
      )
    }

    /**
     * Output order is always __typename then handle, whatever order the keys had when read.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpPublicUsersQuery.PublicIdentity) {
      writer.name("__typename")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("handle")
      Adapters.nullable(Adapters.obj(FullHandle)).toJson(writer, customScalarAdapters, value.handle)
    }
  }
}
