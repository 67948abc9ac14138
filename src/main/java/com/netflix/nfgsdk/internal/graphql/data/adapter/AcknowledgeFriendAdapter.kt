/*
 * Converts the acknowledge-friend mutation's JSON response to Kotlin objects and back, with one
 * adapter object per nested type. AcknowledgeFriendField reads the single top-level field and
 * passes its body to AcknowledgeResultAdapter. That adapter reads __typename first, then runs
 * three type checks and reads the same object once more through DataAdapter,
 * DeveloperMessageAdapter or ErrorAdapter for each check that passes. DataAdapter passes list
 * items to ReadAtAdapter and the player object to IdAdapter. Each toJson writes the same field
 * names its fromJson reads, and no toJson writes an object start or end itself.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.AcknowledgeFriendMutation.AcknowledgeFriend
import com.netflix.nfgsdk.internal.graphql.data.AcknowledgeFriendMutation.AcknowledgeResult
import com.netflix.nfgsdk.internal.graphql.data.AcknowledgeFriendMutation.DeveloperMessage
import com.netflix.nfgsdk.internal.graphql.data.AcknowledgeFriendMutation.Data
import com.netflix.nfgsdk.internal.graphql.data.AcknowledgeFriendMutation.Error
import com.netflix.nfgsdk.internal.graphql.data.AcknowledgeFriendMutation.Id
import com.netflix.nfgsdk.internal.graphql.data.AcknowledgeFriendMutation.ReadAt
import n2.b_2
import n2.c_2
import n2.h_2

object AcknowledgeFriendAdapter {

  object AcknowledgeFriendField : Adapter<AcknowledgeFriend> {
    /**
     * The position in this list is the index the when below matches on, so entry 0 must stay the
     * field handled by branch 0.
     */
    val names = listOf("ngpSocial_acknowledgeFriend")

    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
    ): AcknowledgeFriend {
      // This stays null if the field never appears; if the field appears more than once, the later
      // value overwrites the earlier one.
      var metrics: AcknowledgeResult? = null
      // Only branch 0 reads a value; any other result of the selector ends the loop, so unlisted
      // fields are never consumed here.
      while (true) {
        when (reader.W(names)) {
          0 -> {
            metrics = b_2.c(AcknowledgeResultAdapter, true)
              .fromJson(reader, customScalarAdapters)
          }
          else -> break
        }
      }
      // The elvis falls through only when branch 0 never ran, which makes this field required,
      // unlike the fields in DataAdapter.
      return AcknowledgeFriend(
        acknowledgeFriend = metrics ?: c_2.a(reader, "ngpSocial_acknowledgeFriend")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: AcknowledgeFriend
    ) {
      // The name is written before the value, and the nested adapter writes the value straight
      // after it.
      writer.name("ngpSocial_acknowledgeFriend")
      b_2.c(AcknowledgeResultAdapter, true)
        .toJson(writer, customScalarAdapters, value.acknowledgeFriend)
    }
  }

  object AcknowledgeResultAdapter : Adapter<AcknowledgeResult> {
    val names = listOf("__typename")

    /**
     * __typename is the only field listed, so this loop reads nothing else from the object before
     * the fragment passes below.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AcknowledgeResult {
      var typename: String? = null
      while (true) {
        when (reader.W(names)) {
          0 -> {
            typename = b_2.a.fromJson(reader, customScalarAdapters)
          }
          else -> break
        }
      }
      // A result without __typename cannot be matched to any fragment, so parsing stops here
      // instead of returning an object with every fragment null.
      if (typename == null) throw IllegalStateException("__typename was not found")
      // Each fragment is read again from the start when its possible types match the __typename.
      var data: Data? = null
      // The data fragment has one possible type name; when this check fails, data stays null.
      if (h_2.b(h_2.e("NGPSocial_AcknowledgeNotificationSuccess"), 
          customScalarAdapters.c, 
          typename, 
          customScalarAdapters.d, 
          null)) {
        reader.c()
        data = DataAdapter.fromJson(reader, customScalarAdapters)
      }

      var developerMessage: DeveloperMessage? = null
      // NGPSocial_AcknowledgeNotificationError also appears in the error list below, so one
      // response can fill both developerMessage and error, each read in its own pass.
      if (h_2.b(h_2.e("NGPSocial_AcknowledgeNotificationError"), 
          customScalarAdapters.c, 
          typename, 
          customScalarAdapters.d, 
          null)) {
        reader.c()
        developerMessage = DeveloperMessageAdapter.fromJson(reader, customScalarAdapters)
      }

      var error: Error? = null
      // There are eleven possible type names for the shared error fragment, covering error types
      // from other social mutations as well as this one.
      if (h_2.b(h_2.e("NGPSocial_AcceptInvitationError", 
              "NGPSocial_AcknowledgeNotificationError", 
              "NGPSocial_AddPlayerBlockError", 
              "NGPSocial_AssociatedPlayerFriendshipLimitError", 
              "NGPSocial_CurrentPlayerFriendshipLimitError", 
              "NGPSocial_RejectInvitationError", 
              "NGPSocial_RemoveFriendError", 
              "NGPSocial_RemovePlayerBlockError", 
              "NGPSocial_SendInvitationError", 
              "NGPSocial_UpdatePrivacySettingsError", 
              "NGPSocial_WithdrawInvitationError"),
              customScalarAdapters.c, typename, customScalarAdapters.d, null)) {
        reader.c()
        error = ErrorAdapter.fromJson(reader, customScalarAdapters)
      }

      // Each fragment whose check failed stays null, so callers should test data, developerMessage
      // and error individually rather than rely on typename alone.
      return AcknowledgeResult(
        typename = typename,
        data = data,
        developerMessage = developerMessage,
        error = error
      )
    }

    /**
     * toJson writes no key for the fragments: each fragment adapter writes its own fields flat
     * into the same object, right after __typename.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: AcknowledgeResult
    ) {
      writer.name("__typename")
      b_2.a.toJson(writer, customScalarAdapters, value.typename)

      if (value.data != null) {
        DataAdapter.toJson(writer, customScalarAdapters, value.data)
      }
      if (value.developerMessage != null) {
        DeveloperMessageAdapter.toJson(writer, customScalarAdapters, value.developerMessage)
      }
      if (value.error != null) {
        ErrorAdapter.toJson(writer, customScalarAdapters, value.error)
      }
    }
  }
  object IdAdapter : Adapter<Id> {
    val names = listOf("id")

    /**
     * The id is required here: a missing id falls to c_2.a, the same path as the top-level field.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Id {
      var id: String? = null
      while (true) {
        when (reader.W(names)) {
          0 -> {
            id = b_2.a.fromJson(reader, customScalarAdapters)
          }
          else -> break
        }
      }
      return Id(
        id = id ?: c_2.a(reader, "id")
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Id) {
      writer.name("id")
      b_2.a.toJson(writer, customScalarAdapters, value.id)
    }
  }

  object DataAdapter : Adapter<Data> {
    val names = listOf("notifications", "ngpCurrentPlayer")

    /**
     * Both fields are optional. Index 0 is notifications and index 1 is ngpCurrentPlayer, and
     * either one stays null if absent.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
      var notifications: List<ReadAt>? = null
      var ngpCurrentPlayer: Id? = null
      while (true) {
        when (reader.W(names)) {
          0 -> notifications = b_2.b(b_2.a(b_2.d(ReadAtAdapter, false, 1, null))).fromJson(reader, customScalarAdapters)
          1 -> ngpCurrentPlayer = b_2.b(b_2.d(IdAdapter, false, 1, null)).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return Data(
        notifications = notifications,
        ngpCurrentPlayer = ngpCurrentPlayer
      )
    }

    /**
     * Both names are always written, even when a value is null, so the output always carries both
     * keys.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
      writer.name("notifications")
      b_2.b(b_2.a(b_2.d(ReadAtAdapter, false, 1, null)))
          .toJson(writer, customScalarAdapters, value.notifications)
      writer.name("ngpCurrentPlayer")
      b_2.b(b_2.d(IdAdapter, false, 1, null))
          .toJson(writer, customScalarAdapters, value.ngpCurrentPlayer)
    }
  }

  object DeveloperMessageAdapter : Adapter<DeveloperMessage> {
    val names = listOf("developerMessage")

    /**
     * The code matches ErrorAdapter field for field, but it builds a different type, chosen by a
     * different __typename check.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeveloperMessage {
      var developerMessage: String? = null
      while (true) {
        when (reader.W(names)) {
          0 -> {
            developerMessage = b_2.i.fromJson(reader, customScalarAdapters)
          }
          else -> break
        }
      }
      return DeveloperMessage(
        developerMessage = developerMessage
      )
    }

    /**
     * The key is written even when developerMessage is null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DeveloperMessage) {
      writer.name("developerMessage")
      b_2.i.toJson(writer, customScalarAdapters, value.developerMessage)
    }
  }

  object ErrorAdapter : Adapter<Error> {
    val names = listOf("developerMessage")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Error {
      var developerMessage: String? = null
      while (true) {
        when (reader.W(names)) {
          0 -> {
            developerMessage = b_2.i.fromJson(reader, customScalarAdapters)
          }
          else -> break
        }
      }
      return Error(
        developerMessage = developerMessage
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Error) {
      writer.name("developerMessage")
      b_2.i.toJson(writer, customScalarAdapters, value.developerMessage)
    }
  }

  object ReadAtAdapter : Adapter<ReadAt> {
    val names = listOf("readAt")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ReadAt {
      // readAt is typed Any?, so whatever b_2.m returns is kept without conversion, and it stays
      // null if the field is missing.
      var readAt: kotlin.Any? = null
      while (true) {
        when (reader.W(names)) {
          0 -> {
            readAt = b_2.m.fromJson(reader, customScalarAdapters)
          }
          else -> break
        }
      }
      return ReadAt(
        readAt = readAt
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ReadAt) {
      writer.name("readAt")
      b_2.m.toJson(writer, customScalarAdapters, value.readAt)
    }
  }
}
