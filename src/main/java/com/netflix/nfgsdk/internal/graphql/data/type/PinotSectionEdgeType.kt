/*
 * Exposes one shared schema entry for PinotSectionEdge, built from its name and
 * CommonInterfaceType.type.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.n_2

class PinotSectionEdgeType {
  companion object {
    val pinotSectionEdge: n_2 =
        n_2.a_2("PinotSectionEdge").b(listOf(CommonInterfaceType.type)).a()
  }
}
