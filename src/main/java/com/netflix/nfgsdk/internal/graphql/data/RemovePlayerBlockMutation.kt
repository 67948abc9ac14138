/*
 * Defines the unblock mutation on SocialMutation with playerId as its only variable. It reads the
 * answer with its own two adapters: DataAdapter finds the root field and passes its object to
 * ResultAdapter. ResultAdapter reads __typename, unblockedId and description from whichever union
 * member came back. The union is flattened into one Result, so the branch is known only from
 * __typename or from which payload field is set.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj

/**
 * Unblocks a player for the current player (ngpPlayerPrivacy_removePlayerBlock): the unblocked
 * player's ID, or the error's description. The layer holds no adapter of this root field, so its
 * adapter is written here.
 */
class RemovePlayerBlockMutation(playerId: String) : SocialMutation<RemovePlayerBlockMutation.Data>(
    "RemovePlayerBlock",
    "mutation RemovePlayerBlock(\$playerId: String!) { ngpPlayerPrivacy_removePlayerBlock(playerId: \$playerId) { __typename " +
        "... on NGPPlayerPrivacy_RemovePlayerBlockSuccess { unblockedId } " +
        "... on NGPSocial_RemovePlayerBlockError { description } } }",
    DataAdapter,
    mapOf("playerId" to playerId),
) {
    data class Data(val ngpPlayerPrivacy_removePlayerBlock: Result) : Mutation.Data

    /** The outcome: [unblockedId] on success, else the error's [description]. */
    data class Result(val __typename: String, val unblockedId: String?, val description: String?)

    object ResultAdapter : Adapter<Result> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Result {
            // The initial values stand when a field is absent; ResultAdapter does not report a
            // missing __typename, unlike DataAdapter's check on the root field.
            var typename = ""
            var unblockedId: String? = null
            var description: String? = null
            // selectName gives the index of the next field found in the list, and -1 once the
            // object has no more fields. Any result other than 0 to 2 ends the loop.
            while (true) {
                when (reader.selectName(listOf("__typename", "unblockedId", "description"))) {
                    // __typename is read with the non-null StringAdapter. The two payload fields
                    // use the nullable adapter because each union member selects only one of them.
                    0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> unblockedId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return Result(typename, unblockedId, description)
        }

        /**
         * Both payload fields are written even when null. For example, a success written here
         * gives description as a JSON null.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Result) {
            writer.name("__typename").value(value.__typename)
            writer.name("unblockedId")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.unblockedId)
            writer.name("description")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
        }
    }

    object DataAdapter : Adapter<Data> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
            var result: Result? = null
            while (true) {
                when (reader.selectName(listOf("ngpPlayerPrivacy_removePlayerBlock"))) {
                    // obj() wraps ResultAdapter so that the nested JSON object is opened and
                    // closed around its fromJson.
                    0 -> result = ResultAdapter.obj().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // If the root field is absent, the call fails through missingField rather than
            // building a Data with no result.
            return Data(result ?: com.apollographql.apollo.api.missingField(reader, "ngpPlayerPrivacy_removePlayerBlock"))
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
            writer.name("ngpPlayerPrivacy_removePlayerBlock")
            ResultAdapter.obj().toJson(writer, customScalarAdapters, value.ngpPlayerPrivacy_removePlayerBlock)
        }
    }
}
