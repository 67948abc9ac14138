package com.netflix.nfgsdk.internal.graphql.data.type

import schema.CompositeField

public class LegacyNetflixAccessTokenGet {
  public companion object {
    /**
     * Built from four member definitions through the CompositeField constructor rather than a
     * builder.
     */
    private val definition: CompositeField =
        CompositeField("NGPProgress_DeleteSlotOutcome", GuestModeSetupEnd.metric(),
          PlayerAccessGuestTransferEnd.metric(), PlayerAccessCheck.metric(),
          PlayerAccessGuestTransfer.metric())

    public fun metric(): CompositeField = definition
  }
}
