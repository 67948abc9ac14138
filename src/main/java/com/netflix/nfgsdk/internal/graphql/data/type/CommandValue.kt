/*
 * Creates one u_2 named IrmaEntityTreatment once in the companion.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import n2.u_2

/**
 * GraphQL type IrmaEntityTreatment.
 */
class CommandValue {
  companion object CompositeMetrics {
    private val query: u_2 = u_2.a_2("IrmaEntityTreatment")
        .a()

    /**
     * Returns the same cached instance on each call.
     */
    fun diff(): u_2 = query
  }
}
