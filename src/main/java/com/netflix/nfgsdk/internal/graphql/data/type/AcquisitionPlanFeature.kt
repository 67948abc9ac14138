/*
 * Holds one shared schema type value named AcquisitionPlanFeature, built once through n_2.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.n_2

public class AcquisitionPlanFeature {
  public companion object {
    public val type: n_2 = n_2.a_2("AcquisitionPlanFeature").a()
  }
}
