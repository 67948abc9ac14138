/*
 * Converts the JSON response of the accept-invitation mutation to and from its Kotlin model
 * classes, using Apollo adapter objects grouped in one holder object. DataAdapter reads the single
 * top-level field and passes its object to AcceptInvitationResultAdapter. That adapter reads
 * __typename first, then runs one h_2.b check per result type. For each check that passes, it
 * calls reader.c() and the matching per-type adapter's read on the same reader. Writing goes the
 * other way: the per-type adapters' fields are written flat into the result object after
 * __typename.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.AcceptInvitationMutation
import n2.b_2
import n2.c_2
import n2.h_2

/**
 * Holds one adapter per model class; the only state in it is each adapter's fixed RESPONSE_NAMES
 * list.
 */
object AcceptInvitationMutationResponseAdapter {
  object DataAdapter : Adapter<AcceptInvitationMutation.Data> {
    /**
     * Has one entry, and the read loop acts only on a result of 0 from reader.W(RESPONSE_NAMES);
     * any other result ends the loop.
     */
    val RESPONSE_NAMES: List<String> = listOf("ngpFriendship_acceptInvitation")

    override fun fromJson(reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters): AcceptInvitationMutation.Data = read(reader, customScalarAdapters)

    /**
     * Loops on reader.W(RESPONSE_NAMES). On 0 it parses the value with
     * AcceptInvitationResultAdapter wrapped by b_2.c(..., true), so if 0 comes twice the later
     * value wins. Any other result stops the loop. If nothing was stored, c_2.a is called with the
     * reader and the field name before Data is built.
     */
    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AcceptInvitationMutation.Data {
      var acceptInvitation: AcceptInvitationMutation.AcceptInvitationResult? = null
      loop@ while (true) {
        when (reader.W(RESPONSE_NAMES)) {
          0 -> acceptInvitation = b_2.c(AcceptInvitationResultAdapter, true).fromJson(reader,
              customScalarAdapters) as AcceptInvitationMutation.AcceptInvitationResult
          else -> break@loop
        }
      }
      if (acceptInvitation == null) {
        c_2.a(reader, "ngpFriendship_acceptInvitation")
      }
      return AcceptInvitationMutation.Data(acceptInvitation)
    }

    /**
     * Emits the field name and then the result through the same b_2.c(..., true) wrapping that
     * read uses, so both directions handle the value alike. It writes no object start or end
     * itself; the caller supplies those.
     */
    fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AcceptInvitationMutation.Data
    ) {
      writer.name("ngpFriendship_acceptInvitation")
      b_2.c(AcceptInvitationResultAdapter,
          true).toJson(writer, customScalarAdapters, value.ngpFriendship_acceptInvitation)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AcceptInvitationMutation.Data
    ) = write(writer, customScalarAdapters, value)
  }

  /**
   * Builds the result from one required __typename plus five nullable members. Each member is
   * filled only when h_2.b returns true for its named type.
   */
  object AcceptInvitationResultAdapter : Adapter<AcceptInvitationMutation.AcceptInvitationResult> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters): AcceptInvitationMutation.AcceptInvitationResult = read(reader, customScalarAdapters)

    /**
     * The first pass reads only __typename. The five type checks are independent and run in a
     * fixed order, so more than one member can end up set. Example: if h_2.b returns true for the
     * first and third checks, onAcceptInvitationSuccess and onAcceptInvitationError are read, and
     * the other three stay null.
     */
    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AcceptInvitationMutation.AcceptInvitationResult {
      var __typename: String? = null
      loop@ while (true) {
        when (reader.W(RESPONSE_NAMES)) {
          0 -> __typename = b_2.a.fromJson(reader, customScalarAdapters) as String
          else -> break@loop
        }
      }
      // A missing typename fails here, before any member is read, so h_2.b never receives a null
      // typename. This path throws directly instead of calling c_2.a as DataAdapter does.
      if (__typename == null) {
        throw IllegalStateException("__typename was not found")
      }
      // Each matching type condition reads its fields again from the start of the object
      var onAcceptInvitationSuccess: AcceptInvitationMutation.OnAcceptInvitationSuccess? = null
      // return@run leaves only this block, so a failed check skips this member without stopping
      // the checks after it.
      run {
        if (!h_2.b(h_2.e("NGPFriendship_AcceptInvitationSuccess"),
            customScalarAdapters.c, __typename, customScalarAdapters.d, null)) return@run
        reader.c()
        onAcceptInvitationSuccess = OnAcceptInvitationSuccessAdapter.read(reader, customScalarAdapters)
      }
      var onInvitationNotFoundError: AcceptInvitationMutation.OnInvitationNotFoundError? = null
      run {
        if (!h_2.b(h_2.e("NGPFriendship_InvitationNotFoundError"),
            customScalarAdapters.c, __typename, customScalarAdapters.d, null)) return@run
        reader.c()
        onInvitationNotFoundError = OnInvitationNotFoundErrorAdapter.read(reader, customScalarAdapters)
      }
      var onAcceptInvitationError: AcceptInvitationMutation.OnAcceptInvitationError? = null
      run {
        if (!h_2.b(h_2.e("NGPFriendship_AcceptInvitationError"),
            customScalarAdapters.c, __typename, customScalarAdapters.d, null)) return@run
        reader.c()
        onAcceptInvitationError = OnAcceptInvitationErrorAdapter.read(reader, customScalarAdapters)
      }
      var onCurrentPlayerFriendshipLimitError: AcceptInvitationMutation.OnCurrentPlayerFriendshipLimitError? = null
      run {
        if (!h_2.b(h_2.e("NGPFriendship_CurrentPlayerFriendshipLimitError"),
            customScalarAdapters.c, __typename, customScalarAdapters.d, null)) return@run
        reader.c()
        onCurrentPlayerFriendshipLimitError = OnCurrentPlayerFriendshipLimitErrorAdapter.read(reader, customScalarAdapters)
      }
      var onAssociatedPlayerFriendshipLimitError: AcceptInvitationMutation.OnAssociatedPlayerFriendshipLimitError? = null
      // Uses a plain if instead of run, with the same effect: the member is read only when h_2.b
      // returns true.
      if (h_2.b(h_2.e("NGPFriendship_AssociatedPlayerFriendshipLimitError"),
          customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
        reader.c()
        onAssociatedPlayerFriendshipLimitError = OnAssociatedPlayerFriendshipLimitErrorAdapter.read(reader, customScalarAdapters)
      }
      // __typename is non-null here because of the throw above; each member is null unless its own
      // check passed.
      return AcceptInvitationMutation.AcceptInvitationResult(
          __typename,
          onAcceptInvitationSuccess,
          onInvitationNotFoundError,
          onAcceptInvitationError,
          onCurrentPlayerFriendshipLimitError,
          onAssociatedPlayerFriendshipLimitError
      )
    }

    /**
     * Writes __typename, then the fields of each non-null member directly into the current object
     * with no nested name. The members are visited in the same order that read checks them.
     */
    fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AcceptInvitationMutation.AcceptInvitationResult
    ) {
      writer.name("__typename")
      b_2.a.toJson(writer, customScalarAdapters, value.__typename)
      value.onAcceptInvitationSuccess?.let {
        OnAcceptInvitationSuccessAdapter.write(writer, customScalarAdapters, it)
      }
      value.onInvitationNotFoundError?.let {
        OnInvitationNotFoundErrorAdapter.write(writer, customScalarAdapters, it)
      }
      value.onAcceptInvitationError?.let {
        OnAcceptInvitationErrorAdapter.write(writer, customScalarAdapters, it)
      }
      value.onCurrentPlayerFriendshipLimitError?.let {
        OnCurrentPlayerFriendshipLimitErrorAdapter.write(writer, customScalarAdapters, it)
      }
      value.onAssociatedPlayerFriendshipLimitError?.let {
        OnAssociatedPlayerFriendshipLimitErrorAdapter.write(writer, customScalarAdapters, it)
      }
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AcceptInvitationMutation.AcceptInvitationResult
    ) = write(writer, customScalarAdapters, value)
  }

  /**
   * Like the other description adapters below, this reads a single optional string through b_2.i.
   * The object is built even when the field never arrives.
   */
  object OnAcceptInvitationErrorAdapter : Adapter<AcceptInvitationMutation.OnAcceptInvitationError> {
    val RESPONSE_NAMES: List<String> = listOf("description")

    override fun fromJson(reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters): AcceptInvitationMutation.OnAcceptInvitationError = read(reader, customScalarAdapters)

    /**
     * If reader.W never returns 0, description stays null and no failure is raised. This differs
     * from the required __typename in AcceptInvitationResultAdapter.
     */
    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AcceptInvitationMutation.OnAcceptInvitationError {
      var description: String? = null
      loop@ while (true) {
        when (reader.W(RESPONSE_NAMES)) {
          0 -> description = b_2.i.fromJson(reader, customScalarAdapters) as String?
          else -> break@loop
        }
      }
      return AcceptInvitationMutation.OnAcceptInvitationError(
          description
      )
    }

    /**
     * Writes the description name even when the value is null, and hands that null to b_2.i.
     */
    fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AcceptInvitationMutation.OnAcceptInvitationError
    ) {
      writer.name("description")
      b_2.i.toJson(writer, customScalarAdapters, value.description)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AcceptInvitationMutation.OnAcceptInvitationError
    ) = write(writer, customScalarAdapters, value)
  }

  /**
   * Same shape as the description adapters, but the single field is senderId.
   */
  object OnAcceptInvitationSuccessAdapter : Adapter<AcceptInvitationMutation.OnAcceptInvitationSuccess> {
    val RESPONSE_NAMES: List<String> = listOf("senderId")

    override fun fromJson(reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters): AcceptInvitationMutation.OnAcceptInvitationSuccess = read(reader, customScalarAdapters)

    /**
     * A missing senderId gives a success object whose senderId is null rather than an error.
     */
    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AcceptInvitationMutation.OnAcceptInvitationSuccess {
      var senderId: String? = null
      loop@ while (true) {
        when (reader.W(RESPONSE_NAMES)) {
          0 -> senderId = b_2.i.fromJson(reader, customScalarAdapters) as String?
          else -> break@loop
        }
      }
      return AcceptInvitationMutation.OnAcceptInvitationSuccess(
          senderId
      )
    }

    fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AcceptInvitationMutation.OnAcceptInvitationSuccess
    ) {
      // Writes only senderId; the enclosing object and __typename come from
      // AcceptInvitationResultAdapter.write.
      writer.name("senderId")
      b_2.i.toJson(writer, customScalarAdapters, value.senderId)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AcceptInvitationMutation.OnAcceptInvitationSuccess
    ) = write(writer, customScalarAdapters, value)
  }

  /**
   * Reads and writes only description; whether it runs at all is decided by the h_2.b check in
   * AcceptInvitationResultAdapter.read.
   */
  object OnInvitationNotFoundErrorAdapter : Adapter<AcceptInvitationMutation.OnInvitationNotFoundError> {
    val RESPONSE_NAMES: List<String> = listOf("description")

    override fun fromJson(reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters): AcceptInvitationMutation.OnInvitationNotFoundError = read(reader, customScalarAdapters)

    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AcceptInvitationMutation.OnInvitationNotFoundError {
      var description: String? = null
      loop@ while (true) {
        when (reader.W(RESPONSE_NAMES)) {
          0 -> description = b_2.i.fromJson(reader, customScalarAdapters) as String?
          else -> break@loop
        }
      }
      return AcceptInvitationMutation.OnInvitationNotFoundError(
          description
      )
    }

    fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AcceptInvitationMutation.OnInvitationNotFoundError
    ) {
      writer.name("description")
      b_2.i.toJson(writer, customScalarAdapters, value.description)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AcceptInvitationMutation.OnInvitationNotFoundError
    ) = write(writer, customScalarAdapters, value)
  }

  /**
   * Same single-description pattern. Its read is reached only after reader.c() in
   * AcceptInvitationResultAdapter.read.
   */
  object OnCurrentPlayerFriendshipLimitErrorAdapter : Adapter<AcceptInvitationMutation.OnCurrentPlayerFriendshipLimitError> {
    val RESPONSE_NAMES: List<String> = listOf("description")

    override fun fromJson(reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters): AcceptInvitationMutation.OnCurrentPlayerFriendshipLimitError = read(reader,
        customScalarAdapters)

    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AcceptInvitationMutation.OnCurrentPlayerFriendshipLimitError {
      var description: String? = null
      loop@ while (true) {
        when (reader.W(RESPONSE_NAMES)) {
          0 -> description = b_2.i.fromJson(reader, customScalarAdapters) as String?
          else -> break@loop
        }
      }
      return AcceptInvitationMutation.OnCurrentPlayerFriendshipLimitError(
          description
      )
    }

    fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AcceptInvitationMutation.OnCurrentPlayerFriendshipLimitError
    ) {
      writer.name("description")
      b_2.i.toJson(writer, customScalarAdapters, value.description)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AcceptInvitationMutation.OnCurrentPlayerFriendshipLimitError
    ) = write(writer, customScalarAdapters, value)
  }

  /**
   * Last of the description adapters. It is used through read and write directly by
   * AcceptInvitationResultAdapter, not through fromJson.
   */
  object OnAssociatedPlayerFriendshipLimitErrorAdapter : Adapter<AcceptInvitationMutation.OnAssociatedPlayerFriendshipLimitError> {
    val RESPONSE_NAMES: List<String> = listOf("description")

    override fun fromJson(reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters): AcceptInvitationMutation.OnAssociatedPlayerFriendshipLimitError = read(reader,
        customScalarAdapters)

    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AcceptInvitationMutation.OnAssociatedPlayerFriendshipLimitError {
      var description: String? = null
      loop@ while (true) {
        when (reader.W(RESPONSE_NAMES)) {
          0 -> description = b_2.i.fromJson(reader, customScalarAdapters) as String?
          else -> break@loop
        }
      }
      return AcceptInvitationMutation.OnAssociatedPlayerFriendshipLimitError(
          description
      )
    }

    fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AcceptInvitationMutation.OnAssociatedPlayerFriendshipLimitError
    ) {
      // Writes the field name and value only. The surrounding object and __typename are written by
      // the caller.
      writer.name("description")
      b_2.i.toJson(writer, customScalarAdapters, value.description)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AcceptInvitationMutation.OnAssociatedPlayerFriendshipLimitError
    ) = write(writer, customScalarAdapters, value)
  }
}
