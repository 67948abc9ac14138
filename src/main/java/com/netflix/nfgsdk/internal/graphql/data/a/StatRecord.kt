package com.netflix.nfgsdk.internal.graphql.data.a

/** One stat value to submit, as [e.StatRecordAdapter] writes it: the idempotent key makes a resend count once. */
data class StatRecord(val statDefinitionName: String, val statValue: Any, val idempotentKey: String)
