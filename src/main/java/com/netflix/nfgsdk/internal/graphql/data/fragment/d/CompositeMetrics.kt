/*
 * Holds one read-only list of seven compiled fields, built once when the object is first used.
 * Every call to the single accessor returns that same list, and nothing here modifies it
 * afterwards.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.d

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.cancelSession
import com.netflix.nfgsdk.internal.graphql.data.type.init
import com.netflix.nfgsdk.internal.graphql.data.type.insertAndTriggerOnUpdate
import com.netflix.nfgsdk.internal.graphql.data.type.resetState

// Compiled selection set of an achievement: texts, icons, creation time and sort order.
object CompositeMetrics {
    /**
     * Fields keep the order of this literal. Only title, lockedDescription and unlockedDescription
     * are wrapped with notNull. The two icon URLs, createdAt and lockedSortOrder are left
     * nullable.
     */
    private val fields = listOf<CompiledSelection>(
        CompiledField.Builder("title", cancelSession.diff.getMetric().notNull()).build(),
        CompiledField.Builder("lockedDescription", cancelSession.diff.getMetric().notNull()).build(),
        CompiledField.Builder("lockedIconUrl", insertAndTriggerOnUpdate.diff.diff()).build(),
        CompiledField.Builder("unlockedDescription", cancelSession.diff.getMetric().notNull()).build(),
        CompiledField.Builder("unlockedIconUrl", insertAndTriggerOnUpdate.diff.diff()).build(),
        CompiledField.Builder("createdAt", init.diff.putMetric()).build(),
        CompiledField.Builder("lockedSortOrder", resetState.getMetric.putMetric()).build()
    )

    /**
     * Returns the stored list itself rather than a new list built per call.
     */
    @JvmStatic
    @JvmName("CompositeMetrics")
    fun CompositeMetrics(): List<CompiledSelection> = fields
}
