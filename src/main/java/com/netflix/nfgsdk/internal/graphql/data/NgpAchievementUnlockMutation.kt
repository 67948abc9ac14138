/*
 * Sends ngpAchievement_unlock for a list of achievements and reads one result back for each. The
 * achievements are written as the variable achievements, each element through type.d.ParseError.
 * The response goes through NgpAchievementUnlockMutation_ResponseAdapter.UnlockAdapter into Data's
 * list of UnlockResult. Each UnlockResult has its __typename and three nullable branches matching
 * the document's inline fragments: unlock success, unknown achievement, or archived achievement.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.ObjectType
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.c.NgpAchievementUnlockMutation_ResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.SampleEvent

/**
 * Unlocks achievements of the current player (ngpAchievement_unlock); each achievement's outcome
 * comes back in the order sent.
 */
class NgpAchievementUnlockMutation(val achievements: List<SampleEvent>) : Mutation<NgpAchievementUnlockMutation.Data> {
    data class Data(val ngpAchievement_unlock: List<UnlockResult>) : Mutation.Data

    /**
     * Callers tell the outcome by __typename or by which branch is non-null. The document selects
     * achievementName in all three branches.
     */
    data class UnlockResult(
        val __typename: String,
        val onUnlockSuccess: OnUnlockSuccess?,
        val onUnknownAchievementError: OnUnknownAchievementError?,
        val onArchivedAchievementError: OnArchivedAchievementError?,
    )

    /**
     * unlockedAt is typed Any, so converting it is left to callers. idempotentKey comes back with
     * every success.
     */
    data class OnUnlockSuccess(val achievementName: String, val idempotentKey: String, val unlockedAt: Any)

    /**
     * detail is nullable and is not selected by the document for this branch.
     */
    data class OnUnknownAchievementError(val achievementName: String, val detail: String?)

    data class OnArchivedAchievementError(val achievementName: String, val detail: String?)

    /**
     * The id is the operation name, not a document hash.
     */
    override fun id(): String = OPERATION_NAME

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    /**
     * The method writes only the "achievements" field. With no default values in the document,
     * withDefaultValues has no effect.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        writer.name("achievements")
        // Writes a JSON array with one object per SampleEvent; an empty list becomes [].
        com.netflix.nfgsdk.internal.graphql.data.type.d.ParseError.obj().list().toJson(writer, customScalarAdapters, achievements)
    }

    override fun adapter(): Adapter<Data> = NgpAchievementUnlockMutation_ResponseAdapter.UnlockAdapter.obj()

    /**
     * The root field is a bare "data" object of type Mutation with no selections.
     */
    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Mutation").build()).build()

    companion object {
        const val OPERATION_NAME = "NgpAchievementUnlock"
        const val OPERATION_DOCUMENT = "mutation NgpAchievementUnlock(\$achievements: [NGPAchievement_UnlockInput!]!) { " +
            "ngpAchievement_unlock(achievements: \$achievements) { __typename " +
            "... on NGPAchievement_UnlockSuccess { achievementName idempotentKey unlockedAt } " +
            "... on NGPAchievement_UnknownAchievementError { achievementName } " +
            "... on NGPAchievement_ArchivedAchievementError { achievementName } } }"
    }
}
