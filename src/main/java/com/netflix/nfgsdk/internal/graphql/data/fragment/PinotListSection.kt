/*
 * Holds a list section's optional entities object, which pairs the response __typename with its
 * PinotEntityConnection. The toString overrides print each field by name in declaration order.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.m_2

data class PinotListSection (
  val entities: Entities?,
) : m_2 {
  data class Entities (
    val __typename: String,
    val pinotEntityConnection: PinotEntityConnection,
  ) {
    override fun toString(): String = buildString {
      append("Entities(")
      append("__typename=$__typename, ")
      append("pinotEntityConnection=$pinotEntityConnection")
      append(')')
    }

  }

  override fun toString(): String = buildString {
    append("PinotListSection(")
    append("entities=$entities")
    append(')')
  }

}
