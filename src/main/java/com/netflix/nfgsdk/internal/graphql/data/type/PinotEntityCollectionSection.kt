/*
 * Declares the PinotEntityCollectionSection interface type with Apollo's InterfaceType builder,
 * imported under the alias FragmentNode. It also declares two compiled argument definitions, first
 * and after, each built from its name alone with no other settings. All three values are built
 * once, when the companion is first loaded.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.InterfaceType as FragmentNode

public class PinotEntityCollectionSection {
  public companion object {
    @JvmField
    public val first: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("first").build()

    @JvmField
    public val after: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("after").build()

    public val type: FragmentNode =
        FragmentNode.Builder("PinotEntityCollectionSection").build()
  }
}
