/*
 * Holds an id string together with a createTimestamp typed as Any, so the timestamp can be any
 * non-null value.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.m_2

public data class SnapshotLite(
 public val id: String,
 public val createTimestamp: Any
) : m_2
