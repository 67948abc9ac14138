/*
 * Defines the "UPIHandleModerationError" descriptor from UPIHandleError and ErrorOutcome, the same
 * pair the other two UPI handle errors use.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.n_2

public class UPIHandleModerationError {
  public companion object {
    public val type: n_2 = n_2.a_2("UPIHandleModerationError")
        .b(listOf(
            UPIHandleError.type,
            ErrorOutcome.type
        )).a()
  }
}
