/*
 * Creates one definition at companion load from a fixed name followed by four type values passed
 * in that order; metric returns that same instance.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import n2.B_2 as CompositeField

public class LegacyNetflixAccessTokenGet {
  public companion object {
    private val definition: CompositeField =
        CompositeField("NGPProgress_DeleteSlotOutcome", GuestModeSetupEnd.type,
          PlayerAccessGuestTransferEnd.type, PlayerAccessCheck.type,
          PlayerAccessGuestTransfer.type)

    public fun metric(): CompositeField = definition
  }
}
