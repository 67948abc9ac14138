package com.netflix.nfgsdk.internal.graphql.data.type

import schema.Composite

class ShowParentalGateEnd {
  companion object {
    /**
     * Reads ShowShareModalEnd.type and data.a.Platform.type, initialising those
     * companions before this one.
     */
    val type: Composite =
        Composite(
          "NGPSSOLoginOutcome",
          ShowShareModalEnd.type,
          com.netflix.nfgsdk.internal.graphql.data.a.Platform.type
        )
  }
}
