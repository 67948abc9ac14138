/*
 * Groups a name, an optional definition and a required status, where each wrapper pairs a GraphQL
 * typename with a nested AchievementDefinition or AchievementStatus value, and only definition may
 * be null.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.m_2

data class CompositeMetrics(
    val name: String,
    val definition: Definition?,
    val status: Status
) : m_2 {

    /**
     * Prints under the label Achievement rather than the class name, and the nested wrappers
     * likewise print their typename field as __typename.
     */
    override fun toString(): String =
        "Achievement(name=$name, definition=$definition, status=$status)"

    data class Definition(
        val typename: String,
        val achievementDefinition: AchievementDefinition
    ) {
        override fun toString(): String =
            "Definition(__typename=$typename, achievementDefinition=$achievementDefinition)"
    }

    data class Status(
        val typename: String,
        val achievementStatus: AchievementStatus
    ) {
        override fun toString(): String =
            "Status(__typename=$typename, achievementStatus=$achievementStatus)"
    }
}
