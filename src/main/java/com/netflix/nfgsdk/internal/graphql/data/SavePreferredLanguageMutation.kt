package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.ObjectType
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.PreferredLanguageWriter
import com.netflix.nfgsdk.internal.graphql.data.c.PlatformErrorReporter

/**
 * Saves the current player's preferred language for this game (root field
 * ngpPlayer_savePreferredLanguage): the language saved, or why it was refused. (The layer's
 * adapter names it data.AuthFailureError, the name of the leaderboard query in the build.)
 */
class SavePreferredLanguageMutation(val preferredLanguage: String) : Mutation<SavePreferredLanguageMutation.Data> {
    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) =
        PreferredLanguageWriter.write(writer, PreferredLanguageInput(preferredLanguage), customScalarAdapters)

    override fun adapter(): Adapter<Data> = PlatformErrorReporter.SavePreferredLanguageAdapter.obj()

    // Only the normalized cache reads the selections, and the SDK runs without one.
    override fun rootField(): CompiledField =
        CompiledField.Builder("data", ObjectType.Builder("Mutation").build()).build()

    data class Data(val data: SavePreferredLanguageResult?) : Mutation.Data

    data class SavePreferredLanguageResult(
        val typename: String,
        val validLanguage: ValidLanguage?,
        val description: Description?,
        val errorDescription: ErrorDescription?,
    )

    data class ValidLanguage(val preferredLanguageForGame: String)

    data class Description(val description: String?)

    data class ErrorDescription(val description: String?)

    companion object {
        // No persisted query: the document goes with each request.
        const val OPERATION_ID: String = ""

        const val OPERATION_NAME: String = "NgpPlayerSavePreferredLanguage"

        const val OPERATION_DOCUMENT: String =
            "mutation NgpPlayerSavePreferredLanguage(\$preferredLanguage: String!) { " +
                "ngpPlayer_savePreferredLanguage(preferredLanguage: \$preferredLanguage) { __typename " +
                "... on NGPPlayer_SavePreferredLanguageSuccess { preferredLanguageForGame } " +
                "... on NGPPlayer_PreferredLanguageInvalidError { description } " +
                "... on NGPPlayer_SavePreferredLanguageError { description } } }"
    }
}

/** The variables of [SavePreferredLanguageMutation], as its writer names them. */
class PreferredLanguageInput(val preferredLanguage: String)
