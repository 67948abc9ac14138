/*
 * Defines a two-member union descriptor whose stored name,
 * "NGPVendPlayerAuthorizationCodeOutcome", is cased differently from the class name.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import schema.CompiledUnion

public class NgpVendPlayerAuthorizationCodeOutcome {
  public companion object {
    public val type: CompiledUnion = CompiledUnion(
        "NGPVendPlayerAuthorizationCodeOutcome",
        Action.type,
        NGPVendPlayerAuthorizationCodeError.type
    )
  }
}
