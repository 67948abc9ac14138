/*
 * Converts the PlayerFields fragment between JSON and ExtLogger in both directions.
 * PlayerFieldsAdapter reads the top-level keys. It passes publicIdentity to PublicIdentityAdapter,
 * which passes its handle on to HandleAdapter, and it passes profileIcon to ProfileIconAdapter.
 * Each nested adapter is wrapped in obj().nullable(), so a JSON null gives a null member, and
 * obj() wraps the adapter's own name/value pairs in the nested object's begin and end. Keys may
 * arrive in any order, because each reader loop matches names by index and stops when selectName
 * returns an index outside its list.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.AnyAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

/**
 * The adapter of the PlayerFields fragment (on NGPPlayer), whose data is [ExtLogger]: the player ID,
 * the public identity's handle and the profile icon (its URL, or why there is none). The first
 * commit's own adapters of it (ExtLoggerAdapters, not built) are of another version, under other
 * member names, and read the error's message under a name that the obfuscator hides.
 */
object PlayerFieldsResponseAdapter {
    /**
     * The query text that matches the selections read below. __typename is selected on profileIcon
     * because ProfileIconAdapter needs it to choose which inline fragment's field to keep.
     */
    const val FRAGMENT = "fragment PlayerFields on NGPPlayer { id publicIdentity { handle { fullHandle } } " +
        "profileIcon { __typename ... on NGPPlayer_ProfileIcon { url } ... on NGPPlayer_ProfileIconUnavailableError { message } } }"

    object PlayerFieldsAdapter : Adapter<ExtLogger> {
        /**
         * selectName returns indexes in this order (0 id, 1 publicIdentity, 2 profileIcon), so
         * this list and the when branches must change together.
         */
        private val names = listOf("id", "publicIdentity", "profileIcon")

        /**
         * Fields are collected into locals as their keys arrive. If a key appears twice, its last
         * value is kept, and the object is built only after the loop.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ExtLogger {
            var id: String? = null
            var publicIdentity: ExtLogger.PublicIdentity? = null
            var profileIcon: ExtLogger.ProfileIcon? = null
            while (true) {
                when (reader.selectName(names)) {
                    // Unlike the two object fields, StringAdapter has no nullable() wrapper here,
                    // so id must be a JSON string.
                    0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> publicIdentity = PublicIdentityAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    2 -> profileIcon = ProfileIconAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // publicIdentity and profileIcon stay null when absent. Only a missing id makes
            // missingField throw.
            return ExtLogger(id ?: missingField(reader, "id"), publicIdentity, profileIcon)
        }

        /**
         * Writes only name/value pairs, in a fixed order, with no begin or end of object. The
         * caller supplies the enclosing object.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ExtLogger) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("publicIdentity")
            PublicIdentityAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.publicIdentity)
            writer.name("profileIcon")
            ProfileIconAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.profileIcon)
        }
    }

    private object PublicIdentityAdapter : Adapter<ExtLogger.PublicIdentity> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ExtLogger.PublicIdentity {
            var handle: ExtLogger.Handle? = null
            while (true) {
                when (reader.selectName(listOf("handle"))) {
                    0 -> handle = HandleAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // handle is null both when the key is absent and when its value is JSON null.
            return ExtLogger.PublicIdentity(handle)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ExtLogger.PublicIdentity) {
            writer.name("handle")
            HandleAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.handle)
        }
    }

    private object HandleAdapter : Adapter<ExtLogger.Handle> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ExtLogger.Handle {
            var fullHandle: String? = null
            while (true) {
                when (reader.selectName(listOf("fullHandle"))) {
                    0 -> fullHandle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return ExtLogger.Handle(fullHandle)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ExtLogger.Handle) {
            writer.name("fullHandle")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.fullHandle)
        }
    }

    /** The icon's URL is read for an NGPPlayer_ProfileIcon, the message for the error type. */
    private object ProfileIconAdapter : Adapter<ExtLogger.ProfileIcon> {
        private val names = listOf("__typename", "url", "message")

        /**
         * All three keys are read whatever the type. The branch is chosen only after the loop,
         * once __typename is known.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ExtLogger.ProfileIcon {
            var typename: String? = null
            var url: Any? = null
            var message: String? = null
            while (true) {
                when (reader.selectName(names)) {
                    0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    // url is kept as an untyped JSON value through AnyAdapter, so a string or any
                    // other JSON shape is accepted.
                    1 -> url = AnyAdapter.fromJson(reader, customScalarAdapters)
                    2 -> message = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Example: {"__typename":"NGPPlayer_ProfileIcon","url":"u"} yields the icon branch
            // with url "u" and a null error branch. An unlisted typename yields both branches null
            // and never checks url or message.
            val type = typename ?: missingField(reader, "__typename")
            return ExtLogger.ProfileIcon(
                type,
                if (type == "NGPPlayer_ProfileIcon") ExtLogger.OnNGPPlayer_ProfileIcon(url ?: missingField(reader, "url")) else null,
                if (type == "NGPPlayer_ProfileIconUnavailableError") {
                    ExtLogger.OnNGPPlayer_ProfileIconUnavailableError(message ?: missingField(reader, "message"))
                } else {
                    null
                },
            )
        }

        /**
         * A branch is written only when it is set, so an icon with neither branch is written as
         * its __typename alone.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ExtLogger.ProfileIcon) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            value.onNGPPlayer_ProfileIcon?.let {
                writer.name("url")
                AnyAdapter.toJson(writer, customScalarAdapters, it.url)
            }
            value.onNGPPlayer_ProfileIconUnavailableError?.let {
                writer.name("message")
                StringAdapter.toJson(writer, customScalarAdapters, it.message)
            }
        }
    }
}
