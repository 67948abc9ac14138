package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.CustomScalarType as FieldNode

/**
 * Corresponds to the string representation of an identifier
 */
public class ID {
  public companion object {
    /**
     * The Kotlin type is given as a plain string, so the compiler never checks it.
     */
    public val type: FieldNode = FieldNode("ID", "kotlin.String")
  }
}
