/*
 * Holds a video summary: a typename, a numeric videoId, a unifiedEntityId and an optional title.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.m_2

public data class VideoSummaryData(
  val __typename: String,
  public val videoId: Int,
  public val unifiedEntityId: String,
  public val title: String?,
) : m_2
