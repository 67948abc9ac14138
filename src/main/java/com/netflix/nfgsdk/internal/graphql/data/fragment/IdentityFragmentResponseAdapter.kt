/*
 * Converts PublicUser values and their nested identity and handle objects to and from JSON through
 * three adapters built on one pattern. Each read loops over selectName results against its
 * fieldNames list, stores matched values in local nullable variables and builds the object once
 * the loop breaks. Each write emits every field name followed by its value in a fixed order.
 * IdentityFragmentAdapter hands the publicIdentity field to PublicIdentityAdapter, which hands
 * handle to HandleAdapter, so one document is read or written in a single nested pass.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import adapter.Adapter
import adapter.Adapters
import adapter.Errors
import com.apollographql.apollo.api.CustomScalarAdapters
import json.JsonReader
import json.JsonWriter

// JSON adapters for PublicUser and its nested publicIdentity and handle selections
object IdentityFragmentResponseAdapter {
  object IdentityFragmentAdapter : Adapter<PublicUser> {
    /**
     * Positions in this list are the numbers matched in read, so reordering or inserting names
     * here must be mirrored in the when branches.
     */
    @JvmField
    val fieldNames: List<String> = listOf(
      "id",
      "publicIdentity",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        PublicUser = read(reader, customScalarAdapters)

    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PublicUser {
      var id: String? = null
      var publicIdentity: PublicUser.PublicIdentity? = null
      // Fields may arrive in any order: for {"publicIdentity":{...},"id":"u1"} selectName yields 1
      // then 0, filling both locals before the loop ends on any other result.
      while(true) {
        when (reader.selectName(fieldNames)) {
          0 -> id = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)

          1 -> publicIdentity =
              Adapters.nullable(Adapters.adapterOf(PublicIdentityAdapter)).fromJson(reader, customScalarAdapters)

          else -> break
        }
      }
      // Checked only after the loop because id may come last; an absent id leaves the local null
      // here.
      if (id == null) {
        Errors.missingField(reader, "id")
      }
      return PublicUser(
        id = id,
        publicIdentity = publicIdentity,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: PublicUser) {
      write(writer, customScalarAdapters, value)
    }

    fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: PublicUser,
    ) {
      writer.name("id")
      Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("publicIdentity")
      Adapters.nullable(Adapters.adapterOf(PublicIdentityAdapter)).toJson(writer, customScalarAdapters,
          value.publicIdentity)
    }
  }

  object PublicIdentityAdapter : Adapter<PublicUser.PublicIdentity> {
    @JvmField
    val fieldNames: List<String> = listOf(
      "__typename",
      "handle",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        PublicUser.PublicIdentity = read(reader, customScalarAdapters)

    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PublicUser.PublicIdentity {
      var __typename: String? = null
      var handle: PublicUser.Handle? = null
      while(true) {
        when (reader.selectName(fieldNames)) {
          0 -> __typename = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)

          1 -> handle =
              Adapters.nullable(Adapters.adapterOf(HandleAdapter)).fromJson(reader, customScalarAdapters)

          else -> break
        }
      }
      // __typename gets the same after-loop presence check as id, while handle, like
      // publicIdentity, may be left null.
      if (__typename == null) {
        Errors.missingField(reader, "__typename")
      }
      return PublicUser.PublicIdentity(
        __typename = __typename,
        handle = handle,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: PublicUser.PublicIdentity) {
      write(writer, customScalarAdapters, value)
    }

    fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: PublicUser.PublicIdentity,
    ) {
      // Written first whatever position it had in the input, so output always puts __typename
      // before handle.
      writer.name("__typename")
      Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("handle")
      Adapters.nullable(Adapters.adapterOf(HandleAdapter)).toJson(writer, customScalarAdapters, value.handle)
    }
  }

  object HandleAdapter : Adapter<PublicUser.Handle> {
    @JvmField
    val fieldNames: List<String> = listOf(
      "fullHandle",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        PublicUser.Handle = read(reader, customScalarAdapters)

    /**
     * Unlike the other two reads, this one has no presence check, so a missing fullHandle yields a
     * Handle whose fullHandle is null.
     */
    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PublicUser.Handle {
      var fullHandle: String? = null
      while(true) {
        when (reader.selectName(fieldNames)) {
          // fullHandle is read and written with Adapters.handleAdapter rather than stringAdapter,
          // so both directions must keep using the same adapter.
          0 -> fullHandle = Adapters.handleAdapter.fromJson(reader, customScalarAdapters)

          else -> break
        }
      }
      return PublicUser.Handle(
        fullHandle = fullHandle,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: PublicUser.Handle) {
      write(writer, customScalarAdapters, value)
    }

    fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: PublicUser.Handle,
    ) {
      writer.name("fullHandle")
      Adapters.handleAdapter.toJson(writer, customScalarAdapters, value.fullHandle)
    }
  }
}
