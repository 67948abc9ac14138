package com.netflix.nfgsdk.internal.graphql.data.type

import schema.CompiledUnion

public class SubmitStatValueAsIntOutcome {
  public companion object {
    /**
     * Union name string is "NGPStat_SubmitStatValueAsIntOutcome", not the Kotlin class name; three
     * members.
     */
    public val type: CompiledUnion = CompiledUnion(
        "NGPStat_SubmitStatValueAsIntOutcome",
        SessionCanceled.type,
        SubmitStatValueAsIntOutcomeMember.type,
        ProfileGuid.type
    )
  }
}
