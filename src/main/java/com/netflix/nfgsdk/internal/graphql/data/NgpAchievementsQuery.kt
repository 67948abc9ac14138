/*
 * Fetches the achievements list with no variables and parses it through
 * AchievementsAdapter.AchievementsListAdapter into PlayerAchievements. Each achievement is
 * selected through the Achievement fragment, which nests the AchievementDefinition fragment and a
 * status. That status is either unlocked (unlockedAt, markedReadAt) or locked (isHidden).
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.ObjectType
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.AchievementsAdapter
import com.netflix.nfgsdk.internal.graphql.data.putMetric.PlayerAchievements

/** The current player's achievements of this game (ngpAchievements), read by AchievementsAdapter. */
class NgpAchievementsQuery : Query<PlayerAchievements> {
    override fun id(): String = OPERATION_NAME

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    /**
     * The body is empty because the document declares no variables, so nothing is written into the
     * variables object.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
    }

    /**
     * The query's data type is PlayerAchievements directly, with no Data wrapper class.
     */
    override fun adapter(): Adapter<PlayerAchievements> = AchievementsAdapter.AchievementsListAdapter.obj()

    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

    companion object {
        const val OPERATION_NAME = "NgpAchievements"
        // Both fragment definitions sit in the same document string. Achievement spreads
        // AchievementDefinition, so removing either definition leaves a spread that names no
        // fragment.
        const val OPERATION_DOCUMENT = "query NgpAchievements { ngpAchievements { __typename ...Achievement } } " +
            "fragment Achievement on NGPAchievement { name definition { __typename ...AchievementDefinition } status { __typename ... on NGPAchievement_Unlocked { unlockedAt markedReadAt } ... on NGPAchievement_Locked { isHidden } } } " +
            "fragment AchievementDefinition on NGPAchievement_Definition { title lockedDescription lockedIconUrl unlockedDescription unlockedIconUrl createdAt lockedSortOrder }"
    }
}
