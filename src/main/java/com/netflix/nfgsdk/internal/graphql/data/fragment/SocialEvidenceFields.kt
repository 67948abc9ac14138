/*
 * Wraps a list of social-evidence entries, where each entry carries only a NavigationLevel type.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.m_2
import com.netflix.nfgsdk.internal.graphql.data.type.NavigationLevel

public data class SocialEvidenceFields(
 public val socialEvidence: List<SocialEvidence>
) : m_2 {
  /**
   * The type field is a NavigationLevel enum value rather than a string, so callers compare
   * against its constants.
   */
  public data class SocialEvidence(
    public val type: NavigationLevel
  )
}
