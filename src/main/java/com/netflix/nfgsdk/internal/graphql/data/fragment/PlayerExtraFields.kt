/*
 * Reads and writes the PlayerExtraFields fragment field by field with selectName, not through a
 * map of plain values. PlayerExtraFieldsAdapter drives the read. It hands the enum fields to
 * nullable adapters made by enumAdapter, socialEvidence entries to EvidenceAdapter and presence to
 * PresenceAdapter, which in turn uses AppAdapter for the game. No field is required, so a reply
 * may omit any of them, and every adapter writes all of its names back in a fixed order.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Fragment
import com.apollographql.apollo.api.NullableAnyAdapter
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.type.BlockStatus
import com.netflix.nfgsdk.internal.graphql.data.type.ExternalControllerDisconnected
import com.netflix.nfgsdk.internal.graphql.data.type.NGPFriendship_FriendshipStatus
import com.netflix.nfgsdk.internal.graphql.data.type.NavigationLevel

/**
 * Another player as the current player sees them (fragment PlayerExtraFields on NGPPlayer): the
 * friendship and block status, the evidence that suggests them, and their presence (online or
 * not, since when, in which game).
 */
data class PlayerExtraFields(
    val friendshipStatus: NGPFriendship_FriendshipStatus?,
    val blockStatus: BlockStatus?,
    val blockedAt: Any?,
    val socialEvidence: SocialEvidenceFields,
    val presence: Presence?,
) : Fragment.Data {
    data class Presence(val status: ExternalControllerDisconnected?, val activeAt: Any?, val app: App?)

    data class App(val id: Int?, val title: String?)

    companion object {
        /**
         * This selection lists the same names that PlayerExtraFieldsAdapter and the nested
         * adapters read, so a field added to one needs adding to the other.
         */
        const val FRAGMENT = "fragment PlayerExtraFields on NGPPlayer { friendshipStatus blockStatus blockedAt " +
            "socialEvidence { type } presence { status activeAt app { id title } } }"
    }
}

object PlayerExtraFieldsResponseAdapter {
    /**
     * friendshipStatus and blockStatus convert through fromRawValue and the presence status
     * through safeValueOf. All three adapters are nullable.
     */
    private val friendshipAdapter = enumAdapter { NGPFriendship_FriendshipStatus.fromRawValue(it) }
    private val blockAdapter = enumAdapter { BlockStatus.fromRawValue(it) }
    private val presenceStatusAdapter = enumAdapter { ExternalControllerDisconnected.safeValueOf(it) }

    /**
     * Builds an adapter from a string-to-enum function. nullable() wraps it, so a JSON null gives
     * null without calling fromRaw and a null value is written as JSON null.
     */
    private fun <T : Any> enumAdapter(fromRaw: (String) -> T) = object : Adapter<T> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): T = fromRaw(reader.nextString()!!)

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: T) {
            // Writes the value's toString, so a value reads back only if that string is one that
            // fromRaw maps to the same constant.
            writer.value(value.toString())
        }
    }.nullable()

    object EvidenceAdapter : Adapter<SocialEvidenceFields.SocialEvidence> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SocialEvidenceFields.SocialEvidence {
            // Starts at UNKNOWN__, which stays when the object has no type field.
            var type = NavigationLevel.UNKNOWN__
            while (true) {
                // selectName skips names other than type and returns -1 at the end of the object,
                // which ends the loop.
                when (reader.selectName(listOf("type"))) {
                    0 -> type = NavigationLevel.fromValue(reader.nextString()!!)
                    else -> break
                }
            }
            return SocialEvidenceFields.SocialEvidence(type)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SocialEvidenceFields.SocialEvidence) {
            // Writes the type's value, the same form that fromJson hands to
            // NavigationLevel.fromValue.
            writer.name("type").value(value.type.value)
        }
    }

    object AppAdapter : Adapter<PlayerExtraFields.App> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PlayerExtraFields.App {
            var id: Int? = null
            var title: String? = null
            while (true) {
                // Both fields are optional and absent ones stay null. toJson always writes both,
                // nulls included.
                when (reader.selectName(listOf("id", "title"))) {
                    0 -> id = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    1 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return PlayerExtraFields.App(id, title)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PlayerExtraFields.App) {
            writer.name("id")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("title")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
        }
    }

    object PresenceAdapter : Adapter<PlayerExtraFields.Presence> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PlayerExtraFields.Presence {
            var status: ExternalControllerDisconnected? = null
            var activeAt: Any? = null
            var app: PlayerExtraFields.App? = null
            while (true) {
                when (reader.selectName(listOf("status", "activeAt", "app"))) {
                    0 -> status = presenceStatusAdapter.fromJson(reader, customScalarAdapters)
                    // activeAt is read as a plain value through NullableAnyAdapter, so whatever
                    // JSON the reply holds is kept unconverted.
                    1 -> activeAt = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
                    // app may be JSON null or an object read by AppAdapter.
                    2 -> app = AppAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return PlayerExtraFields.Presence(status, activeAt, app)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PlayerExtraFields.Presence) {
            writer.name("status")
            // Writes status through the same nullable adapter that reads it, so a null status is
            // written as JSON null.
            presenceStatusAdapter.toJson(writer, customScalarAdapters, value.status)
            writer.name("activeAt")
            NullableAnyAdapter.toJson(writer, customScalarAdapters, value.activeAt)
            writer.name("app")
            AppAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.app)
        }
    }

    object PlayerExtraFieldsAdapter : Adapter<PlayerExtraFields> {
        /**
         * Each name's position is the index matched in fromJson's when.
         */
        private val names = listOf("friendshipStatus", "blockStatus", "blockedAt", "socialEvidence", "presence")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PlayerExtraFields {
            var friendshipStatus: NGPFriendship_FriendshipStatus? = null
            var blockStatus: BlockStatus? = null
            var blockedAt: Any? = null
            var evidence: List<SocialEvidenceFields.SocialEvidence>? = null
            var presence: PlayerExtraFields.Presence? = null
            while (true) {
                when (reader.selectName(names)) {
                    0 -> friendshipStatus = friendshipAdapter.fromJson(reader, customScalarAdapters)
                    1 -> blockStatus = blockAdapter.fromJson(reader, customScalarAdapters)
                    2 -> blockedAt = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
                    // A missing or null socialEvidence leaves evidence null. Each entry is an
                    // object read by EvidenceAdapter.
                    3 -> evidence = EvidenceAdapter.obj().list().nullable().fromJson(reader, customScalarAdapters)
                    4 -> presence = PresenceAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // orEmpty turns a null evidence list into an empty one, so an empty object {} reads as
            // PlayerExtraFields(null, null, null, SocialEvidenceFields([]), null).
            return PlayerExtraFields(friendshipStatus, blockStatus, blockedAt, SocialEvidenceFields(evidence.orEmpty()), presence)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PlayerExtraFields) {
            writer.name("friendshipStatus")
            friendshipAdapter.toJson(writer, customScalarAdapters, value.friendshipStatus)
            writer.name("blockStatus")
            blockAdapter.toJson(writer, customScalarAdapters, value.blockStatus)
            writer.name("blockedAt")
            NullableAnyAdapter.toJson(writer, customScalarAdapters, value.blockedAt)
            writer.name("socialEvidence")
            // Written without nullable(), so the list is always an array. A reply that had
            // socialEvidence null reads in as [] and is written back as [].
            EvidenceAdapter.obj().list().toJson(writer, customScalarAdapters, value.socialEvidence.socialEvidence)
            writer.name("presence")
            PresenceAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.presence)
        }
    }
}
