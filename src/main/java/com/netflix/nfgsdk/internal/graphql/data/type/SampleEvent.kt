package com.netflix.nfgsdk.internal.graphql.data.type

/** An achievement to unlock: its name and the key that makes a repeated unlock count once (written by type/d/ParseError). */
data class SampleEvent(val achievementName: String, val idempotentKey: String)
