/*
 * Defines a compiled object type that declares one interface, taken from ErrorType.baseSection.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class FetchDirection {
  public companion object {
    public val type: ObjectType =
        ObjectType.Builder("PinotSmallSectionTreatment").interfaces(
        listOf(
          ErrorType.baseSection,
        )
    ).build()
  }
}
