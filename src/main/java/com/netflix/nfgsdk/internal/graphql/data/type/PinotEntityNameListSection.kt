/*
 * Gives Apollo the descriptor of an object type that implements both the section-artwork and
 * name-list-section interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class PinotEntityNameListSection {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("PinotEntityNameListSection").interfaces(listOf(SectionArtworkInterface.type, NameListSectionInterface.type)).build()
  }
}
