/*
 * Parses and writes the response of the acknowledge-invitation social mutation.
 * AcknowledgeInvitationAdapter reads the required top-level field and hands that object, buffered
 * so it can be rewound, to AcknowledgeResponseAdapter. That adapter reads __typename first. For
 * each type condition that __typename satisfies, it rewinds and lets a sub-adapter parse the same
 * object again: NotificationsAdapter for the success type, DeveloperMessageAdapter for the
 * acknowledge error type and ErrorMessageAdapter for any listed error type. IdAdapter and
 * ReadAtAdapter read the single fields inside the success branch, and each toJson writes fields
 * back in the order it reads them.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableAnyAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.possibleTypes
import com.netflix.nfgsdk.internal.graphql.data.set.AcknowledgeInvitation
import com.netflix.nfgsdk.internal.graphql.data.set.AcknowledgeResponse
import com.netflix.nfgsdk.internal.graphql.data.set.DeveloperMessage
import com.netflix.nfgsdk.internal.graphql.data.set.ErrorMessage
import com.netflix.nfgsdk.internal.graphql.data.set.Id
import com.netflix.nfgsdk.internal.graphql.data.set.Notifications
import com.netflix.nfgsdk.internal.graphql.data.set.ReadAt

public object SocialAdapters {

  /**
   * Reads an object holding only a required id string; a missing id throws through missingField
   * instead of producing a null.
   */
  public object IdAdapter : Adapter<Id> {
    @JvmField
    public val RESPONSE_NAMES: List<String> = listOf(
        "id",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        Id {
      var id: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      if (id == null) {
        missingField(reader, "id")
      }
      return Id(
          id = id
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: Id
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }

  /**
   * Parses the polymorphic acknowledge result. The object arrives buffered from
   * AcknowledgeInvitationAdapter, and that buffering is what allows the repeated rewinds below.
   */
  public object AcknowledgeResponseAdapter : Adapter<AcknowledgeResponse> {
    @JvmField
    public val RESPONSE_NAMES: List<String> = listOf(
        "__typename",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AcknowledgeResponse {
      var __typename: String? = null
      // The three branch values stay null unless a type condition below matches, and more than one
      // of them can be filled for the same object.
      var success: Notifications? = null
      var error: DeveloperMessage? = null
      var errorMessage: ErrorMessage? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // check throws IllegalStateException when __typename is absent, unlike the missingField call
      // the other adapters use; every type test below depends on this value.
      check(__typename != null) {
        "__typename was not found"
      }

      // Each matching type condition rewinds and reads the same object again
      if (possibleTypes("NGPSocial_AcknowledgeNotificationSuccess").evaluate(
          customScalarAdapters.falseVariables, __typename,
          customScalarAdapters.deferredFragmentIdentifiers, null)) {
        // Rewinding returns to the object's start, so the sub-adapter sees every field, including
        // ones the __typename loop passed over.
        reader.rewind()
        success = NotificationsAdapter.fromJson(reader, customScalarAdapters)
      }
      if (possibleTypes("NGPSocial_AcknowledgeNotificationError").evaluate(
          customScalarAdapters.falseVariables, __typename,
          customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        error = DeveloperMessageAdapter.fromJson(reader, customScalarAdapters)
      }
      // Example: __typename NGPSocial_AcknowledgeNotificationError satisfies both this list and
      // the condition above, so error and errorMessage are both read from the same
      // developerMessage field, while success stays null.
      if (possibleTypes("NGPSocial_AcceptInvitationError",
          "NGPSocial_AcknowledgeNotificationError",
          "NGPSocial_AddPlayerBlockError",
          "NGPSocial_AssociatedPlayerFriendshipLimitError",
          "NGPSocial_CurrentPlayerFriendshipLimitError",
          "NGPSocial_RejectInvitationError",
          "NGPSocial_RemoveFriendError",
          "NGPSocial_RemovePlayerBlockError",
          "NGPSocial_SendInvitationError",
          "NGPSocial_UpdatePrivacySettingsError",
          "NGPSocial_WithdrawInvitationError").evaluate(
          customScalarAdapters.falseVariables, __typename,
          customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        errorMessage = ErrorMessageAdapter.fromJson(reader, customScalarAdapters)
      }
      // A __typename that matches none of the conditions still yields a result, with all three
      // branches null.
      return AcknowledgeResponse(
          __typename = __typename,
          success = success,
          error = error,
          errorMessage = errorMessage
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AcknowledgeResponse
    ) {
      // Writes into an object the caller opened: __typename first, then the fields of each
      // non-null branch flattened in after it with no key of their own.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      if (value.success != null) {
        NotificationsAdapter.toJson(writer, customScalarAdapters, value.success)
      }
      if (value.error != null) {
        DeveloperMessageAdapter.toJson(writer, customScalarAdapters, value.error)
      }
      if (value.errorMessage != null) {
        ErrorMessageAdapter.toJson(writer, customScalarAdapters, value.errorMessage)
      }
    }
  }

  /**
   * Reads the success branch, an optional list of ReadAt objects and an optional current-player
   * id. Both stay null when their keys are absent or null, because there is no missing-field
   * check.
   */
  public object NotificationsAdapter : Adapter<Notifications> {
    @JvmField
    public val RESPONSE_NAMES: List<String> = listOf(
        "notifications",
        "ngpCurrentPlayer",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        Notifications {
      var notifications: List<ReadAt>? = null
      var ngpCurrentPlayer: Id? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The wrapping order matters: obj() parses each element as an object, list() reads a
          // JSON array of them, and nullable() accepts null for the whole array, not for single
          // elements.
          0 -> notifications =
              ReadAtAdapter.obj().list().nullable()
                  .fromJson(reader, customScalarAdapters)
          1 -> ngpCurrentPlayer =
              IdAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return Notifications(
          notifications = notifications,
          ngpCurrentPlayer = ngpCurrentPlayer
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: Notifications
    ) {
      // Both keys are always written, with JSON null for absent values, so the output holds both
      // fields even when parsing found neither.
      writer.name("notifications")
      ReadAtAdapter.obj().list().nullable().toJson(writer,
          customScalarAdapters, value.notifications)
      writer.name("ngpCurrentPlayer")
      IdAdapter.obj().nullable().toJson(writer, customScalarAdapters,
          value.ngpCurrentPlayer)
    }
  }

  /**
   * Reads the nullable developerMessage text of the acknowledge error branch; a missing key gives
   * a null message, not an error.
   */
  public object DeveloperMessageAdapter : Adapter<DeveloperMessage> {
    @JvmField
    public val RESPONSE_NAMES: List<String> = listOf(
        "developerMessage",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        DeveloperMessage {
      var developerMessage: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> developerMessage = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return DeveloperMessage(
          developerMessage = developerMessage
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: DeveloperMessage
    ) {
      writer.name("developerMessage")
      NullableStringAdapter.toJson(writer, customScalarAdapters,
          value.developerMessage)
    }
  }

  /**
   * readAt goes through NullableAnyAdapter, so any JSON value, including objects and arrays, is
   * accepted and kept untyped with no custom scalar conversion.
   */
  public object ReadAtAdapter : Adapter<ReadAt> {
    @JvmField
    public val RESPONSE_NAMES: List<String> = listOf(
        "readAt",
    )

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ReadAt
    ) {
      writer.name("readAt")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.readAt)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ReadAt {
      var readAt: Any? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> readAt = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ReadAt(
          readAt = readAt
      )
    }
  }

  /**
   * Has the same shape as DeveloperMessageAdapter but produces ErrorMessage; it serves the shared
   * condition that covers every listed social error type.
   */
  public object ErrorMessageAdapter : Adapter<ErrorMessage> {
    @JvmField
    public val RESPONSE_NAMES: List<String> = listOf(
        "developerMessage",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ErrorMessage {
      var developerMessage: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> developerMessage = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ErrorMessage(
          developerMessage = developerMessage
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ErrorMessage
    ) {
      writer.name("developerMessage")
      NullableStringAdapter.toJson(writer, customScalarAdapters,
          value.developerMessage)
    }
  }

  /**
   * Top-level data adapter whose single field is the required acknowledge result.
   */
  public object AcknowledgeInvitationAdapter :
      Adapter<AcknowledgeInvitation> {
    @JvmField
    public val RESPONSE_NAMES: List<String> = listOf(
        "ngpSocial_acknowledgeInvitation",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AcknowledgeInvitation {
      var ngpSocial_acknowledgeInvitation: AcknowledgeResponse? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the nested object so AcknowledgeResponseAdapter can rewind to its
          // start once for each matching type condition.
          0 -> ngpSocial_acknowledgeInvitation =
              AcknowledgeResponseAdapter.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing key throws through missingField; unlike the navigate-back field, there is no
      // nullable() wrapper here.
      if (ngpSocial_acknowledgeInvitation == null) {
        missingField(reader, "ngpSocial_acknowledgeInvitation")
      }
      return AcknowledgeInvitation(
          ngpSocial_acknowledgeInvitation = ngpSocial_acknowledgeInvitation
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AcknowledgeInvitation
    ) {
      writer.name("ngpSocial_acknowledgeInvitation")
      // Writing uses the same object wrapper, so the result is nested under the key as its own
      // JSON object, with its branch fields flattened inside.
      AcknowledgeResponseAdapter.obj(true).toJson(writer, customScalarAdapters,
          value.ngpSocial_acknowledgeInvitation)
    }
  }
}
