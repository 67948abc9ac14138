/*
 * Holds shared Apollo CompiledArgumentDefinition constants, one per GraphQL argument name, plus an
 * n_2 value built from the name "Query". Each constant is built once, when the companion object is
 * first read, and the same instance is reused by every caller. Nothing here takes input or keeps
 * mutable state.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.n_2

public class showBlockPlayerModal {
  public companion object getMetric {
    public val slotClientId: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("slotClientId").build()

    public val leaderboardName: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("leaderboardName").build()

    /**
     * Built from the same "leaderboardName" string as leaderboardName, but as a separate instance.
     */
    public val leaderboardNameMetric: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("leaderboardName").build()

    public val statDefinitionName: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("statDefinitionName").build()

    public val id: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("id").build()

    @JvmField
    public val options: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("options").build()

    public val optionsFallback: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("options").build()

    public val videoIds: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("videoIds").build()

    public val gameIds: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("gameIds").build()

    public val params: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("params").build()

    public val customContext: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("customContext").build()

    public val url: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("url").build()

    public val handle: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("handle").build()

    public val userIds: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("userIds").build()

    public val playerIds: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("playerIds").build()

    public val input: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("input").build()

    public val query: n_2 = n_2.a_2("Query").a()
  }
}
