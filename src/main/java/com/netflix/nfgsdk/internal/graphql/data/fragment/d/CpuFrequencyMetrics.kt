/*
 * Keeps one two-entry list: the non-null __typename field, then a fragment on PinotHawkinsButton.
 * The fragment's child selections come from sparseIntArrayEquals.CompositeMetrics(), which is
 * called once when this object initialises.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.d

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.cancelSession
import n2.FragmentSelection

// Compiled selection set of a PinotHawkinsButton: its type name plus the button fragment.
object CpuFrequencyMetrics {
    private val fields = listOf<CompiledSelection>(
        CompiledField.Builder("__typename", cancelSession.diff.getMetric().notNull()).build(),
        FragmentSelection.Builder("PinotHawkinsButton", listOf("PinotHawkinsButton")).selections(sparseIntArrayEquals.CompositeMetrics()).build()
    )

    /**
     * Returns the same stored list on every call.
     */
    @JvmStatic
    @JvmName("CompositeMetrics")
    fun CompositeMetrics(): List<CompiledSelection> = fields
}
