/*
 * Reads and writes the JSON response of ReceivedInvitationsOperation through nested Apollo
 * adapters. CurrentPlayerAdapter takes the top-level Data and passes ngpCurrentPlayer to
 * WrapperAdapter. WrapperAdapter rewinds and hands the same object to CurrentPlayerFieldsAdapter,
 * which reads id and the invitation list. Each invitation goes through MessageAdapter, and its
 * sender goes through ExtraAdapter, which rewinds twice to read the PlayerFields and
 * PlayerExtraFields fragments from one object. Each fromJson starts at the first name of an object
 * that is already open. Each toJson writes only names and values, so fragment fields sit beside
 * __typename in the same object.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.ReceivedInvitationsOperation
import com.netflix.nfgsdk.internal.graphql.data.fragment.PlayerExtraFieldsResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.PlayerFieldsResponseAdapter
import n2.Adapters
import n2.ReaderHelpers

object ReceivedInvitationsResponseAdapter {
  /**
   * Maps the top-level Data object, whose only key is ngpCurrentPlayer.
   */
  object CurrentPlayerAdapter : Adapter<ReceivedInvitationsOperation.Data> {
    @JvmField
    val RESPONSE_NAMES = listOf("ngpCurrentPlayer")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ReceivedInvitationsOperation.Data {
      // Stays null when the key is absent, and no missingField fallback follows, so an empty
      // object yields Data(null).
      var ngpCurrentPlayer: ReceivedInvitationsOperation.NgpCurrentPlayer? = null
      loop@ while (true) {
        // A result of 0 means the ngpCurrentPlayer key, its index in RESPONSE_NAMES. Any other
        // result, including the end of the object, stops reading.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ngpCurrentPlayer = Adapters.b(Adapters.c(ReceivedInvitationsResponseAdapter.WrapperAdapter, true)).fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return ReceivedInvitationsOperation.Data(
        ngpCurrentPlayer
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ReceivedInvitationsOperation.Data) {
      writer.name("ngpCurrentPlayer")
      // Uses the same adapter composition as fromJson, so written output reads back through this
      // adapter.
      Adapters.b(Adapters.c(ReceivedInvitationsResponseAdapter.WrapperAdapter, true)).toJson(writer, customScalarAdapters, value.ngpCurrentPlayer)
    }
  }

  /**
   * Maps one FriendshipReceivedInvitation, which is one element of the
   * friendshipReceivedInvitations list.
   */
  object MessageAdapter : Adapter<ReceivedInvitationsOperation.FriendshipReceivedInvitation> {
    @JvmField
    val RESPONSE_NAMES = listOf("createdAt", "readAt", "sender")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ReceivedInvitationsOperation.FriendshipReceivedInvitation {
      var createdAt: Any? = null
      var readAt: Any? = null
      var sender: ReceivedInvitationsOperation.Sender? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> createdAt = Adapters.g.fromJson(reader, customScalarAdapters)
          1 -> readAt = Adapters.m.fromJson(reader, customScalarAdapters)
          2 -> sender = Adapters.c(ReceivedInvitationsResponseAdapter.ExtraAdapter, true).fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // createdAt and sender fall back to missingField when absent, but readAt may stay null. For
      // example, an object with only createdAt and sender gives readAt = null. A repeated key
      // keeps its last value.
      return ReceivedInvitationsOperation.FriendshipReceivedInvitation(
        createdAt ?: ReaderHelpers.missingField(reader, "createdAt"),
        readAt,
        sender ?: ReaderHelpers.missingField(reader, "sender")
      )
    }

    /**
     * Always writes all three names in RESPONSE_NAMES order, whatever value readAt holds.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ReceivedInvitationsOperation.FriendshipReceivedInvitation) {
      writer.name("createdAt")
      Adapters.g.toJson(writer, customScalarAdapters, value.createdAt)
      writer.name("readAt")
      Adapters.m.toJson(writer, customScalarAdapters, value.readAt)
      writer.name("sender")
      Adapters.c(ReceivedInvitationsResponseAdapter.ExtraAdapter, true).toJson(writer, customScalarAdapters, value.sender)
    }
  }

  /**
   * Maps ngpCurrentPlayer by reading __typename first and then the player's own fields from that
   * same object.
   */
  object WrapperAdapter : Adapter<ReceivedInvitationsOperation.NgpCurrentPlayer> {
    @JvmField
    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ReceivedInvitationsOperation.NgpCurrentPlayer {
      var typename: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> typename = Adapters.a.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // The player fields are read from the same object, so the reader starts over
      reader.rewind()
      // Without the rewind this call would start at the end of the object, select no key, and
      // reach missingField for id.
      val currentPlayerFields = CurrentPlayerFieldsAdapter.fromJson(reader, customScalarAdapters)
      return ReceivedInvitationsOperation.NgpCurrentPlayer(
        typename ?: ReaderHelpers.missingField(reader, "__typename"),
        currentPlayerFields
      )
    }

    /**
     * No nested object is written for currentPlayerFields, so its id and invitation list follow
     * __typename directly.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ReceivedInvitationsOperation.NgpCurrentPlayer) {
      writer.name("__typename")
      Adapters.a.toJson(writer, customScalarAdapters, value.__typename)
      CurrentPlayerFieldsAdapter.toJson(writer, customScalarAdapters, value.currentPlayerFields)
    }
  }

  /**
   * Maps the current player's id and friendshipReceivedInvitations, and both are required.
   */
  object CurrentPlayerFieldsAdapter : Adapter<ReceivedInvitationsOperation.CurrentPlayerFields> {
    @JvmField
    val RESPONSE_NAMES = listOf("id", "friendshipReceivedInvitations")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ReceivedInvitationsOperation.CurrentPlayerFields {
      var id: String? = null
      var friendshipReceivedInvitations: List<ReceivedInvitationsOperation.FriendshipReceivedInvitation>? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = Adapters.a.fromJson(reader, customScalarAdapters)
          // MessageAdapter parses each element of the invitation list.
          1 -> friendshipReceivedInvitations = Adapters.a(Adapters.d(ReceivedInvitationsResponseAdapter.MessageAdapter, false, 1, null)).fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // An empty invitation list passes through unchanged; only an absent key reaches
      // missingField.
      return ReceivedInvitationsOperation.CurrentPlayerFields(
        id ?: ReaderHelpers.missingField(reader, "id"),
        friendshipReceivedInvitations ?: ReaderHelpers.missingField(reader, "friendshipReceivedInvitations")
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ReceivedInvitationsOperation.CurrentPlayerFields) {
      writer.name("id")
      Adapters.a.toJson(writer, customScalarAdapters, value.id)
      writer.name("friendshipReceivedInvitations")
      Adapters.a(Adapters.d(ReceivedInvitationsResponseAdapter.MessageAdapter, false, 1, null)).b(writer, customScalarAdapters, value.friendshipReceivedInvitations)
    }
  }

  /**
   * The sender carries the two player fragments, both read from the one sender object.
   */
  object ExtraAdapter : Adapter<ReceivedInvitationsOperation.Sender> {
    /**
     * Only __typename is selected here, and the two fragments select their own keys after each
     * rewind.
     */
    @JvmField
    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ReceivedInvitationsOperation.Sender {
      var typename: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> typename = Adapters.a.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Every fragment is read from the same object, so the reader starts over before each one
      reader.rewind()
      val playerFields = PlayerFieldsResponseAdapter.PlayerFieldsAdapter.fromJson(reader, customScalarAdapters)
      // Without this second rewind, PlayerExtraFieldsAdapter would begin where PlayerFieldsAdapter
      // stopped and find no keys.
      reader.rewind()
      val playerExtraFields = PlayerExtraFieldsResponseAdapter.PlayerExtraFieldsAdapter.fromJson(reader, customScalarAdapters)
      return ReceivedInvitationsOperation.Sender(
        typename ?: ReaderHelpers.missingField(reader, "__typename"),
        playerFields,
        playerExtraFields
      )
    }

    /**
     * Both fragments write into the same sender object after __typename, in the same order that
     * fromJson reads them.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ReceivedInvitationsOperation.Sender) {
      writer.name("__typename")
      Adapters.a.toJson(writer, customScalarAdapters, value.__typename)
      PlayerFieldsResponseAdapter.PlayerFieldsAdapter.toJson(writer, customScalarAdapters, value.playerFields)
      PlayerExtraFieldsResponseAdapter.PlayerExtraFieldsAdapter.toJson(writer, customScalarAdapters, value.playerExtraFields)
    }
  }
}
