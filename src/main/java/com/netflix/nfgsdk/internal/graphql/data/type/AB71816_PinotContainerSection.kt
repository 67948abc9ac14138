/*
 * Declares a shared descriptor named "AB71816_PinotContainerSection", built from that name and a
 * two-entry list of other types.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.n_2

public class AB71816_PinotContainerSection {
  public companion object {
    public val type: n_2 =
        n_2.a_2("AB71816_PinotContainerSection")
          .b(listOf(
            Node.set,
            CloudSaveReadType.putMetric()
          )).a()
  }
}
