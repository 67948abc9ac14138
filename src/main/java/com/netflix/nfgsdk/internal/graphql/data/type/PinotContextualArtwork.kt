/*
 * Describes the PinotContextualArtwork object type to Apollo, together with the definition of one
 * field argument; the type implements the section-artwork interface.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.ObjectType

public class PinotContextualArtwork {
  public companion object {
    /**
     * Names the params argument, built with no settings beyond its name.
     */
    public val paramsArgument: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("params").build()

    public val type: ObjectType =
        ObjectType.Builder("PinotContextualArtwork").interfaces(listOf(SectionArtworkInterface.type)).build()
  }
}
