package com.netflix.nfgsdk.internal.graphql.data.type

/** The NGPHomeExperience enum of the schema, kept as the server names it: no caller reads it. */
@JvmInline
public value class NgpHomeExperience(public val rawValue: String)
