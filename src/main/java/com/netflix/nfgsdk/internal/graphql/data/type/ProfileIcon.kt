/*
 * Holds the "ProfileIcon" descriptor, built from a one-entry list, together with a separate
 * argument definition.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.n_2

public class ProfileIcon {
  public companion object {
    public val type: n_2 = n_2.a_2("ProfileIcon")
        .b(listOf(
            Node.set
        )).a()

    /**
     * Argument named "size", built with nothing set beyond its name.
     */
    public val sizeArgument: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("size").build()
  }
}
