/*
 * Keeps one interface-free Apollo ObjectType named PinotTextWithChevronButton, built once and
 * returned by set().
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class StatRecord  {
  companion object diff  {
    private val set: ObjectType = ObjectType.Builder("PinotTextWithChevronButton").build()

    fun set(): ObjectType = set
  }
}
