/*
 * Writes a SubmitGameModerationInput as a JSON input object with eight optional fields. The six
 * text-like fields go through b_2.e(b_2.i), and the two isInappropriate flags go through
 * b_2.e(b_2.l). Reading is refused with IllegalStateException, so the adapter is used only when
 * building requests. Only name/value pairs are emitted, with no beginObject or endObject, so the
 * caller must open and close the enclosing object around this call.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.d

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.SubmitGameModerationInput
import n2.b_2

object DiscreteEventTracked : Adapter<SubmitGameModerationInput> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SubmitGameModerationInput {
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: SubmitGameModerationInput) {
        // Each of the eight fields is checked on its own: absent ones are skipped and present ones
        // are written in this fixed order.
        if (value.gameId is Optional.Present) {
            writer.name("gameId")
            // For example, a value with only gameId present produces a single "gameId" entry, and
            // the other seven keys are missing rather than written as null.
            b_2.e(b_2.i).toJson(writer, customScalarAdapters, value.gameId)
        }
        if (value.playerProfileId is Optional.Present) {
            writer.name("playerProfileId")
            b_2.e(b_2.i).toJson(writer, customScalarAdapters, value.playerProfileId)
        }
        if (value.playerUCID is Optional.Present) {
            writer.name("playerUCID")
            b_2.e(b_2.i).toJson(writer, customScalarAdapters, value.playerUCID)
        }
        if (value.gameHandle is Optional.Present) {
            writer.name("gameHandle")
            b_2.e(b_2.i).toJson(writer, customScalarAdapters, value.gameHandle)
        }
        if (value.gameName is Optional.Present) {
            writer.name("gameName")
            b_2.e(b_2.i).toJson(writer, customScalarAdapters, value.gameName)
        }
        if (value.reason is Optional.Present) {
            writer.name("reason")
            b_2.e(b_2.i).toJson(writer, customScalarAdapters, value.reason)
        }
        // The two flags share b_2.l instead of b_2.i, so changing a field's type also means
        // changing which b_2 member wraps it in this method.
        if (value.isInappropriateBehavior is Optional.Present) {
            writer.name("isInappropriateBehavior")
            b_2.e(b_2.l).toJson(writer, customScalarAdapters, value.isInappropriateBehavior)
        }
        if (value.isInappropriateGameHandle is Optional.Present) {
            writer.name("isInappropriateGameHandle")
            b_2.e(b_2.l).toJson(writer, customScalarAdapters, value.isInappropriateGameHandle)
        }
    }
}
