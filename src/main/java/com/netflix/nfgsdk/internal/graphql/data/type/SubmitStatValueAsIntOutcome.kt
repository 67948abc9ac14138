/*
 * Defines a three-member union whose stored name carries an "NGPStat_" prefix that the class name
 * lacks; one member is imported from another package.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import schema.CompiledUnion
import com.netflix.nfgsdk.internal.graphql.data.a.getPlatform

public class SubmitStatValueAsIntOutcome {
  public companion object {
    public val type: CompiledUnion = CompiledUnion(
        "NGPStat_SubmitStatValueAsIntOutcome",
        SessionCanceled.type,
        NGPStat_UnknownStatDefinitionError.type,
        getPlatform.type
    )
  }
}
