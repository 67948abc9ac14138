package com.netflix.nfgsdk.internal.graphql.data.type

/** The NGPReleaseStatus enum of the schema, kept as the server names it: no caller reads it. */
@JvmInline
public value class ReleaseStatus(public val rawValue: String)
