/*
 * Converts the friendship recommendations query response between JSON and the
 * FriendshipRecommendationsOperation model objects, in both directions. Reading starts at
 * DataAdapter, which hands the ngpCurrentPlayer object to NgpCurrentPlayerAdapter. That adapter
 * reads __typename and passes the same reader on to OnCurrentPlayerAdapter, which reads id and a
 * list whose items go through FriendshipRecommendationAdapter. Each item's player then goes
 * through PlayerAdapter and two shared player fragment adapters. Each fromJson walks keys by their
 * index in its RESPONSE_NAMES list and stops on any other result, so the when branches must keep
 * the same order as that list.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.FriendshipRecommendationsOperation
import com.netflix.nfgsdk.internal.graphql.data.fragment.PlayerExtraFieldsResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.PlayerFieldsResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.RecommendationReason
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.RecommendationReasonAdapter
import n2.b_2
import n2.c_2

object FriendshipRecommendationsResponseAdapter {
  object DataAdapter : Adapter<FriendshipRecommendationsOperation.Data> {
    /**
     * Index order here is what the when branch below matches on: index 0 means ngpCurrentPlayer.
     */
    @JvmField
    val RESPONSE_NAMES: List<String> = listOf("ngpCurrentPlayer")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        FriendshipRecommendationsOperation.Data {
      // Stays null if the key never appears, and Data accepts it as nullable, unlike the required
      // fields in the other adapters.
      var ngpCurrentPlayer: FriendshipRecommendationsOperation.NgpCurrentPlayer? = null

      while(true) {
        when(reader.W(RESPONSE_NAMES)) {
          0 -> ngpCurrentPlayer =
              b_2.b(b_2.c(NgpCurrentPlayerAdapter, true)).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return FriendshipRecommendationsOperation.Data(ngpCurrentPlayer)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: FriendshipRecommendationsOperation.Data
    ) {
      // The key is always written, even when ngpCurrentPlayer is null, because the same wrapped
      // adapter used for reading receives the nullable value.
      writer.name("ngpCurrentPlayer")
      b_2.b(b_2.c(NgpCurrentPlayerAdapter, true)).toJson(writer, customScalarAdapters,
          value.ngpCurrentPlayer)
    }
  }

  @Suppress("REDUNDANT_ELSE_IN_WHEN")
  object FriendshipRecommendationAdapter : Adapter<FriendshipRecommendationsOperation.FriendshipRecommendation> {
    @JvmField
    val RESPONSE_NAMES: List<String> = listOf("recommendationReason", "player")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        FriendshipRecommendationsOperation.FriendshipRecommendation {
      var recommendationReason: RecommendationReason? = null
      var player: FriendshipRecommendationsOperation.Player? = null

      while (true) {
        // For {"recommendationReason": ..., "player": {...}}, the first key yields index 0 and the
        // second yields index 1, and the loop ends at the first result outside 0 and 1.
        when (reader.W(RESPONSE_NAMES)) {
          0 -> recommendationReason = RecommendationReasonAdapter.fromJson(reader, customScalarAdapters)
          1 -> player = b_2.c(PlayerAdapter,
              true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both fields are required, so a missing one falls to c_2.a with the reader and that field's
      // name instead of getting a default.
      return FriendshipRecommendationsOperation.FriendshipRecommendation(recommendationReason =
          recommendationReason ?: c_2.a(reader, "recommendationReason"),
          player = player ?: c_2.a(reader, "player"))
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: FriendshipRecommendationsOperation.FriendshipRecommendation
    ) {
      writer.name("recommendationReason")
      RecommendationReasonAdapter.toJson(writer, customScalarAdapters,
          value.recommendationReason)
      writer.name("player")
      b_2.c(PlayerAdapter,
          true).toJson(writer, customScalarAdapters, value.player)
    }
  }

  @Suppress("REDUNDANT_ELSE_IN_WHEN")
  object NgpCurrentPlayerAdapter : Adapter<FriendshipRecommendationsOperation.NgpCurrentPlayer> {
    @JvmField
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        FriendshipRecommendationsOperation.NgpCurrentPlayer {
      var __typename: String? = null

      while (true) {
        when (reader.W(RESPONSE_NAMES)) {
          0 -> __typename = b_2.a.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Called between the __typename loop and the fragment read, because OnCurrentPlayerAdapter
      // then reads id and friendshipRecommendations from this same object, so this order must
      // hold.
      reader.c()
      val onCurrentPlayer =
          OnCurrentPlayerAdapter.fromJson(reader, customScalarAdapters)

      // Only __typename has the c_2.a fallback, and onCurrentPlayer is stored exactly as the
      // fragment adapter returned it.
      return FriendshipRecommendationsOperation.NgpCurrentPlayer(__typename =
          __typename ?: c_2.a(reader, "__typename"),
          onCurrentPlayer = onCurrentPlayer)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: FriendshipRecommendationsOperation.NgpCurrentPlayer
    ) {
      writer.name("__typename")
      b_2.a.toJson(writer, customScalarAdapters, value.__typename)

      // There is no writer.name call here because OnCurrentPlayerAdapter writes its own id and
      // list keys into the same object as __typename.
      OnCurrentPlayerAdapter.toJson(writer, customScalarAdapters,
          value.onCurrentPlayer)
    }
  }

  object OnCurrentPlayerAdapter : Adapter<FriendshipRecommendationsOperation.OnCurrentPlayer> {
    @JvmField
    val RESPONSE_NAMES: List<String> = listOf("id", "friendshipRecommendations")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        FriendshipRecommendationsOperation.OnCurrentPlayer {
      var id: String? = null
      var friendshipRecommendations:
          List<FriendshipRecommendationsOperation.FriendshipRecommendation>? = null

      while (true) {
        when (reader.W(RESPONSE_NAMES)) {
          0 -> id = b_2.a.fromJson(reader, customScalarAdapters)
          // Each list element is parsed by FriendshipRecommendationAdapter, and toJson builds the
          // same b_2 wrapping so both directions agree on the list shape.
          1 -> friendshipRecommendations = b_2.a(b_2.d(FriendshipRecommendationAdapter,
              false, 1, null)).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return FriendshipRecommendationsOperation.OnCurrentPlayer(id =
          id ?: c_2.a(reader, "id"),
          friendshipRecommendations = friendshipRecommendations ?: c_2.a(reader,
              "friendshipRecommendations"))
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: FriendshipRecommendationsOperation.OnCurrentPlayer
    ) {
      writer.name("id")
      b_2.a.toJson(writer, customScalarAdapters, value.id)
      writer.name("friendshipRecommendations")
      b_2.a(b_2.d(FriendshipRecommendationAdapter,
          false, 1, null)).b(writer, customScalarAdapters, value.friendshipRecommendations)
    }
  }

  @Suppress("REDUNDANT_ELSE_IN_WHEN")
  object PlayerAdapter : Adapter<FriendshipRecommendationsOperation.Player> {
    @JvmField
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        FriendshipRecommendationsOperation.Player {
      var __typename: String? = null

      while (true) {
        when (reader.W(RESPONSE_NAMES)) {
          0 -> __typename = b_2.a.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Called before each of the two fragment reads, which both read from the object that
      // __typename came from: PlayerFields is read first, then PlayerExtraFields, the same order
      // toJson writes them.
      reader.c()
      val playerFields = PlayerFieldsResponseAdapter.PlayerFieldsAdapter.fromJson(reader, customScalarAdapters)
      reader.c()
      val playerExtraFields = PlayerExtraFieldsResponseAdapter.PlayerExtraFieldsAdapter.fromJson(reader, customScalarAdapters)
      // __typename is the only field with a missing-value fallback, and both fragment results are
      // stored as returned.
      return FriendshipRecommendationsOperation.Player(__typename
          = __typename ?: c_2.a(reader, "__typename"), playerFields = playerFields,
          playerExtraFields = playerExtraFields)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: FriendshipRecommendationsOperation.Player
    ) {
      writer.name("__typename")
      b_2.a.toJson(writer, customScalarAdapters, value.__typename)

      // Both fragment adapters write their own keys into the player object right after __typename,
      // with no wrapping name.
      PlayerFieldsResponseAdapter.PlayerFieldsAdapter.toJson(writer, customScalarAdapters, value.playerFields)
      PlayerExtraFieldsResponseAdapter.PlayerExtraFieldsAdapter.toJson(writer, customScalarAdapters, value.playerExtraFields)
    }
  }
}
