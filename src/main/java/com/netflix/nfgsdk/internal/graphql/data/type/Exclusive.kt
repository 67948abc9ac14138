/*
 * Holds schema metadata for one interface type: the compiled type itself plus argument definitions
 * for locale and format.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.InterfaceType as CompiledType

public class Exclusive {
  public companion object {
    /**
     * Each argument is built from its name only, with no default value set.
     */
    public val localeArgument: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder(name="locale").build()

    public val formatArgument: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder(name="format").build()

    public val type: CompiledType = CompiledType.Builder("LocalizedFormattedString").build()
  }
}
