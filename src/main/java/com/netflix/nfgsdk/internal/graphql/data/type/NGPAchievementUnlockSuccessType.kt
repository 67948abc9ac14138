/*
 * Builds a schema object type with no interfaces once, when the companion starts, and returns that
 * single instance from type().
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class NGPAchievementUnlockSuccessType {
    companion object {
        private val definition = ObjectType.Builder("NGPAchievement_UnlockSuccess")
            .build()

        fun type(): ObjectType = definition
    }
}
