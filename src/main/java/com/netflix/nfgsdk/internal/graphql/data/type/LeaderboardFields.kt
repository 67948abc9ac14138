/*
 * Holds compiled argument definitions named first, last, before, after and maxEntries, plus the
 * NGPLeaderboard object type, each built once as a companion value.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.ObjectType

class LeaderboardFields {
  companion object Selections {
    /**
     * Each definition is built from its argument name alone, with no other builder settings.
     */
    val first: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("first").build()

    // A second, separate definition of the "first" argument
    val firstPage: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("first").build()

    val last: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("last").build()

    val before: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("before").build()

    val after: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("after").build()

    val maxEntries: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("maxEntries").build()

    /**
     * No interfaces are given, so this type records only its name.
     */
    val type: ObjectType = ObjectType.Builder("NGPLeaderboard").build()
  }
}
