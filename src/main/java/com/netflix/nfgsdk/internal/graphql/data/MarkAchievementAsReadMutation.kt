/*
 * Sends ngpAchievement_unlockedMarkAsRead for a list of achievements and reads back one result per
 * entry. The list goes out as the single variable achievements, written element by element through
 * createInterfaceProxy. The response is parsed by MarkAchievementAsReadResponseAdapter.DataAdapter
 * into Data's list of Result. Each Result has its __typename and three nullable branches, one per
 * inline fragment in the document: success, unknown achievement, or locked achievement.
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
import com.netflix.nfgsdk.internal.graphql.data.adapter.MarkAchievementAsReadResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.ProfileSettings
import com.netflix.nfgsdk.internal.graphql.data.type.d.createInterfaceProxy

/** Marks unlocked achievements of the current player read (ngpAchievement_unlockedMarkAsRead); each outcome comes back in the order sent. */
class MarkAchievementAsReadMutation(val achievements: List<ProfileSettings>) : Mutation<MarkAchievementAsReadMutation.Data> {
    data class Data(val markAsReadResults: List<Result>) : Mutation.Data

    /**
     * Only the branch whose fragment type matches __typename is expected to carry data, so callers
     * check __typename or null-check each branch.
     */
    data class Result(
        val __typename: String,
        val onMarkAsReadSuccess: OnMarkAsReadSuccess?,
        val onUnknownAchievementError: OnUnknownAchievementError?,
        val onAchievementLockedError: OnAchievementLockedError?,
    )

    /**
     * readAt is typed Any because no Kotlin scalar type is mapped for it here, so callers convert
     * it themselves.
     */
    data class OnMarkAsReadSuccess(val achievementName: String, val idempotentKey: String, val readAt: Any)

    /**
     * errorDetail is nullable, and the document selects only achievementName for this branch.
     */
    data class OnUnknownAchievementError(val achievementName: String, val errorDetail: String?)

    data class OnAchievementLockedError(val achievementName: String, val errorDetail: String?)

    /**
     * The operation name doubles as the id, in place of the document hash that some operations in
     * this package carry.
     */
    override fun id(): String = OPERATION_NAME

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    /**
     * The document declares no default values, so withDefaultValues changes nothing here.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        writer.name("achievements")
        // obj() makes the element adapter write whole objects, and list() writes achievements as a
        // JSON array, one object per ProfileSettings. An empty list is written as [].
        createInterfaceProxy.obj().list().toJson(writer, customScalarAdapters, achievements)
    }

    override fun adapter(): Adapter<Data> = MarkAchievementAsReadResponseAdapter.DataAdapter.obj()

    /**
     * The root field carries no selections, only the "data" key of type Mutation.
     */
    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Mutation").build()).build()

    companion object {
        const val OPERATION_NAME = "NgpAchievementMarkAsRead"
        const val OPERATION_DOCUMENT = "mutation NgpAchievementMarkAsRead(\$achievements: [NGPAchievement_MarkAsReadInput!]!) { " +
            "ngpAchievement_unlockedMarkAsRead(achievements: \$achievements) { __typename " +
            "... on NGPAchievement_MarkAsReadSuccess { achievementName idempotentKey readAt } " +
            "... on NGPAchievement_UnknownAchievementError { achievementName } " +
            "... on NGPAchievement_AchievementLockedError { achievementName } } }"
    }
}
