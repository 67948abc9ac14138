package com.netflix.nfgsdk.internal.graphql.data.type

import schema.ResponseField

public class LocationCompanion {
  public companion object {
    /**
     * Carries only a name; built once and shared by every metric() caller.
     */
    private val definition: ResponseField = ResponseField.Builder("PinotPageTrackingInfo").build()

    public fun metric(): ResponseField = definition
  }
}
