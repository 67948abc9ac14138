/*
 * Converts the link-context query response between JSON and the GetLinkContextOperation model
 * objects, using one Apollo Adapter object per nesting level. Reading starts at
 * LinkContextAdapter, which hands its single field to ResultAdapter. That adapter reads __typename
 * and then, depending on checks made against that name, lets LinkAdapter, LinkNotFoundErrorAdapter
 * or LinkErrorAdapter read further fields from the same reader. LinkAdapter descends through
 * PlayerPayloadAdapter into PlayerAdapter, which passes the remaining player fields to the shared
 * PlayerFieldsAdapter. Writing follows the same path, and fragment adapters write their fields
 * into the enclosing object instead of under a name of their own.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import n2.b_2
import n2.c_2
import n2.h_2

public object GetLinkContextResponseAdapter {
  /**
   * Handles the outermost Data object, whose single field can end up null when reading never
   * matches it.
   */
  public object LinkContextAdapter : Adapter<com.netflix.nfgsdk.internal.graphql.data.GetLinkContextOperation.Data> {
    @JvmField
    public val RESPONSE_NAMES: List<String> = listOf("ngpLinks_getLinkContext")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.netflix.nfgsdk.internal.graphql.data.GetLinkContextOperation.Data {
      var linkContext: com.netflix.nfgsdk.internal.graphql.data.GetLinkContextOperation.LinkContextResult? = null

      // Each pass dispatches on the index reader.W returns for RESPONSE_NAMES, and any index other
      // than 0 ends the loop, so Data receives whatever linkContext holds at that moment, null
      // included.
      while (true) {
        when (reader.W(RESPONSE_NAMES)) {
          // ResultAdapter is wrapped by b_2.c(…, true) and then b_2.b; toJson uses the identical
          // wrapping, so reading and writing go through the same adapter chain.
          0 -> linkContext = b_2.b(b_2.c(ResultAdapter, true)).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return com.netflix.nfgsdk.internal.graphql.data.GetLinkContextOperation.Data(
        linkContext
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.netflix.nfgsdk.internal.graphql.data.GetLinkContextOperation.Data
    ) {
      // The name is written as a literal rather than taken from RESPONSE_NAMES, so renaming the
      // field means changing both places.
      writer.name("ngpLinks_getLinkContext")
      b_2.b(b_2.c(ResultAdapter, true)).toJson(writer, customScalarAdapters, value.ngpLinks_getLinkContext)
    }
  }

  /**
   * Reads a result whose concrete shape is decided by __typename; each of the three fragment
   * properties is filled only when its check passes and stays null otherwise.
   */
  public object ResultAdapter : Adapter<com.netflix.nfgsdk.internal.graphql.data.GetLinkContextOperation.LinkContextResult> {
    @JvmField
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.netflix.nfgsdk.internal.graphql.data.GetLinkContextOperation.LinkContextResult {
      var typename: kotlin.String? = null

      // The three fragment slots start null, and one, several or none of them may be set below,
      // because the checks are independent ifs and not an else-if chain.
      var onNGPLinks_GetLinkContextSuccess: com.netflix.nfgsdk.internal.graphql.data.GetLinkContextOperation.LinkContextSuccess? = null

      var onNGPLinks_LinkNotFoundError: com.netflix.nfgsdk.internal.graphql.data.GetLinkContextOperation.LinkNotFoundError? = null

      var onNGPLinks_LinkError: com.netflix.nfgsdk.internal.graphql.data.GetLinkContextOperation.LinkError? = null

      while (true) {
        when (reader.W(RESPONSE_NAMES)) {
          0 -> typename = b_2.a.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A result without __typename cannot be classified, so reading fails here with
      // IllegalStateException instead of building an object.
      if (typename == null) {
        throw IllegalStateException("__typename was not found")
      }

      // h_2.b receives the candidate type name, the typename just read and two values from
      // customScalarAdapters; when it returns true, reader.c() is called and LinkAdapter continues
      // reading from the same reader.
      if (h_2.b(h_2.e("NGPLinks_GetLinkContextSuccess"), customScalarAdapters.c,
          typename, customScalarAdapters.d, null)) {
        reader.c()
        onNGPLinks_GetLinkContextSuccess = LinkAdapter.fromJson(reader,
            customScalarAdapters)
      }

      // This uses the same check-then-read pattern for the not-found error type, with reader.c()
      // called again before this adapter reads.
      if (h_2.b(h_2.e("NGPLinks_LinkNotFoundError"), customScalarAdapters.c,
          typename, customScalarAdapters.d, null)) {
        reader.c()
        onNGPLinks_LinkNotFoundError = LinkNotFoundErrorAdapter.fromJson(reader, customScalarAdapters)
      }

      // This is the last check in the chain; it runs even when an earlier check already filled a
      // fragment.
      if (h_2.b(h_2.e("NGPLinks_LinkError"), customScalarAdapters.c,
          typename, customScalarAdapters.d, null)) {
        reader.c()
        onNGPLinks_LinkError = LinkErrorAdapter.fromJson(reader, customScalarAdapters)
      }

      // Arguments are passed by position, so their order here decides which property each fragment
      // lands in.
      return com.netflix.nfgsdk.internal.graphql.data.GetLinkContextOperation.LinkContextResult(
        typename,
        onNGPLinks_GetLinkContextSuccess,
        onNGPLinks_LinkNotFoundError,
        onNGPLinks_LinkError
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.netflix.nfgsdk.internal.graphql.data.GetLinkContextOperation.LinkContextResult
    ) {
      // Writes __typename, then lets every non-null fragment write its own fields with no
      // enclosing name. For a value with a typename and only onLinkError set, the output object
      // gets "__typename" followed by "developerMessage".
      writer.name("__typename")
      b_2.a.toJson(writer, customScalarAdapters, value.__typename)
      if (value.onGetLinkContextSuccess != null) {
        LinkAdapter.toJson(writer, customScalarAdapters, value.onGetLinkContextSuccess)
      }

      if (value.onLinkNotFoundError != null) {
        LinkNotFoundErrorAdapter.toJson(writer, customScalarAdapters, value.onLinkNotFoundError)
      }

      if (value.onLinkError != null) {
        LinkErrorAdapter.toJson(writer, customScalarAdapters, value.onLinkError)
      }
    }
  }

  /**
   * Reads the success fragment, whose only field, link, is wrapped by b_2.d(PlayerPayloadAdapter,
   * false, 1, null) rather than the b_2.b/b_2.c pairing used for the other object fields.
   */
  public object LinkAdapter : Adapter<com.netflix.nfgsdk.internal.graphql.data.GetLinkContextOperation.LinkContextSuccess> {
    @JvmField
    public val RESPONSE_NAMES: List<String> = listOf("link")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.netflix.nfgsdk.internal.graphql.data.GetLinkContextOperation.LinkContextSuccess {
      var link: com.netflix.nfgsdk.internal.graphql.data.GetLinkContextOperation.Link? = null

      while (true) {
        when (reader.W(RESPONSE_NAMES)) {
          0 -> link = b_2.d(PlayerPayloadAdapter, false, 1, null).fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }

      // When no link value was read, the constructor gets c_2.a(reader, "link") in its place
      // rather than null, unlike the optional fields elsewhere in this file.
      return com.netflix.nfgsdk.internal.graphql.data.GetLinkContextOperation.LinkContextSuccess(
        link ?: c_2.a(reader, "link")
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.netflix.nfgsdk.internal.graphql.data.GetLinkContextOperation.LinkContextSuccess
    ) {
      writer.name("link")
      b_2.d(PlayerPayloadAdapter, false, 1, null).toJson(writer, customScalarAdapters, value.link)
    }
  }

  /**
   * Reads the link's player object and payload string. The loop handles indexes 0 and 1 in
   * whatever sequence reader.W yields them, and either field stays null if it is never matched.
   */
  public object PlayerPayloadAdapter : Adapter<com.netflix.nfgsdk.internal.graphql.data.GetLinkContextOperation.Link> {
    @JvmField
    public val RESPONSE_NAMES: List<String> = listOf("player", "payload")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.netflix.nfgsdk.internal.graphql.data.GetLinkContextOperation.Link {
      var player: com.netflix.nfgsdk.internal.graphql.data.GetLinkContextOperation.Player? = null

      var payload: kotlin.String? = null

      while (true) {
        when (reader.W(RESPONSE_NAMES)) {
          0 -> player = b_2.b(b_2.c(PlayerAdapter, true)).fromJson(reader, customScalarAdapters)
          // payload uses b_2.i, the same adapter that both error adapters apply to
          // developerMessage.
          1 -> payload = b_2.i.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return com.netflix.nfgsdk.internal.graphql.data.GetLinkContextOperation.Link(
        player,
        payload
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.netflix.nfgsdk.internal.graphql.data.GetLinkContextOperation.Link
    ) {
      // Both names are always written, even when player or payload is null; the value adapters
      // receive the null as it is.
      writer.name("player")
      b_2.b(b_2.c(PlayerAdapter, true)).toJson(writer, customScalarAdapters, value.player)
      writer.name("payload")
      b_2.i.toJson(writer, customScalarAdapters, value.payload)
    }
  }

  /**
   * Reads a player's __typename, then calls reader.c() and hands the same reader to
   * PlayerFieldsAdapter, which builds the fragment that Player carries next to the typename.
   */
  public object PlayerAdapter : Adapter<com.netflix.nfgsdk.internal.graphql.data.GetLinkContextOperation.Player> {
    @JvmField
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.netflix.nfgsdk.internal.graphql.data.GetLinkContextOperation.Player {
      var typename: kotlin.String? = null

      while (true) {
        when (reader.W(RESPONSE_NAMES)) {
          0 -> typename = b_2.a.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      reader.c()
      val playerFields =
          com.netflix.nfgsdk.internal.graphql.data.fragment.PlayerFieldsResponseAdapter.PlayerFieldsAdapter.fromJson(reader,
          customScalarAdapters)
      return com.netflix.nfgsdk.internal.graphql.data.GetLinkContextOperation.Player(
        typename ?: c_2.a(reader, "__typename"),
        playerFields
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.netflix.nfgsdk.internal.graphql.data.GetLinkContextOperation.Player
    ) {
      writer.name("__typename")
      b_2.a.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment fields follow __typename in the same object, which matches the flat layout
      // that fromJson reads.
      com.netflix.nfgsdk.internal.graphql.data.fragment.PlayerFieldsResponseAdapter.PlayerFieldsAdapter.toJson(writer, customScalarAdapters, value.playerFields)
    }
  }

  /**
   * LinkErrorAdapter and LinkNotFoundErrorAdapter have identical bodies: both read an optional
   * developerMessage through b_2.i, and it stays null when the loop never matches index 0.
   */
  public object LinkErrorAdapter : Adapter<com.netflix.nfgsdk.internal.graphql.data.GetLinkContextOperation.LinkError> {
    @JvmField
    public val RESPONSE_NAMES: List<String> = listOf("developerMessage")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.netflix.nfgsdk.internal.graphql.data.GetLinkContextOperation.LinkError {
      var developerMessage: kotlin.String? = null

      while (true) {
        when (reader.W(RESPONSE_NAMES)) {
          0 -> developerMessage = b_2.i.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return com.netflix.nfgsdk.internal.graphql.data.GetLinkContextOperation.LinkError(
        developerMessage
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.netflix.nfgsdk.internal.graphql.data.GetLinkContextOperation.LinkError
    ) {
      writer.name("developerMessage")
      b_2.i.toJson(writer, customScalarAdapters, value.developerMessage)
    }
  }

  /**
   * This has the same shape as LinkErrorAdapter but builds LinkNotFoundError, the type
   * ResultAdapter reads when the NGPLinks_LinkNotFoundError check passes.
   */
  public object LinkNotFoundErrorAdapter : Adapter<com.netflix.nfgsdk.internal.graphql.data.GetLinkContextOperation.LinkNotFoundError> {
    @JvmField
    public val RESPONSE_NAMES: List<String> = listOf("developerMessage")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.netflix.nfgsdk.internal.graphql.data.GetLinkContextOperation.LinkNotFoundError {
      var developerMessage: kotlin.String? = null

      while (true) {
        when (reader.W(RESPONSE_NAMES)) {
          0 -> developerMessage = b_2.i.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return com.netflix.nfgsdk.internal.graphql.data.GetLinkContextOperation.LinkNotFoundError(
        developerMessage
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.netflix.nfgsdk.internal.graphql.data.GetLinkContextOperation.LinkNotFoundError
    ) {
      writer.name("developerMessage")
      b_2.i.toJson(writer, customScalarAdapters, value.developerMessage)
    }
  }
}
