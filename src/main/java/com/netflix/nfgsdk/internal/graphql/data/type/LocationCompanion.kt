/*
 * Creates one definition from a builder given only a name and no other settings; metric returns
 * it.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.InterfaceType as ResponseField

public class LocationCompanion {
  public companion object {
    private val definition: ResponseField = ResponseField.Builder("PinotPageTrackingInfo").build()

    public fun metric(): ResponseField = definition
  }
}
