/*
 * Defines the union named "UPISetHandleOutcome" over four members: the success descriptor and the
 * three UPI handle error descriptors defined alongside it.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import schema.CompiledUnion

public class UPISetHandleOutcome {
  public companion object {
    public val type: CompiledUnion = CompiledUnion(
        "UPISetHandleOutcome",
        UPISetHandleSuccess.type,
        UPIHandleModerationError.type,
        UPIHandleUnavailableError.type,
        UPIHandleValidationError.type
    )
  }
}
