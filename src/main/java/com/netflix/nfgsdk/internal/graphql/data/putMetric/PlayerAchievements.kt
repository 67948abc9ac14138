package com.netflix.nfgsdk.internal.graphql.data.putMetric

import com.apollographql.apollo.api.Query
import com.netflix.nfgsdk.internal.graphql.data.fragment.CompositeMetrics

/** The data of [com.netflix.nfgsdk.internal.graphql.data.NgpAchievementsQuery]: the player's achievements. */
data class PlayerAchievements(val list: List<TypenameData>) : Query.Data

/** One achievement of the list, with its Achievement fragment ([metrics]). */
data class TypenameData(val typename: String, val metrics: CompositeMetrics)
