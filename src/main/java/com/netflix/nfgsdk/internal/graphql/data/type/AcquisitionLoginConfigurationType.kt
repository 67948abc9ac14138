/*
 * Exposes one shared schema entry, built once from the type name AcquisitionLoginConfiguration.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.n_2

class AcquisitionLoginConfigurationType {
  companion object {
    val acquisitionLoginConfiguration: n_2 =
        n_2.a_2("AcquisitionLoginConfiguration").a()
  }
}
