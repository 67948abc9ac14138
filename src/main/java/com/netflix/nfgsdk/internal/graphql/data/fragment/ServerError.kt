/*
 * Holds the nullable entity of a response object, whose Entity pairs the __typename string with a
 * ComposeViewOverlayManager, both filled by RequestResourceLocationType's adapters.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.m_2

public data class ServerError(
  public val entity: Entity?,
) : m_2 {
  public override fun toString(): String = "PinotSingleItemSection(entity=$entity)"

  public data class Entity(
    public val __typename: String,
    public val pinotUIEntity: ComposeViewOverlayManager,
  ) {
    public override fun toString(): String =
        "Entity(__typename=$__typename, pinotUIEntity=$pinotUIEntity)"
  }
}
