/*
 * Creates one Apollo ObjectType named NGPPlayerPrivacy_UpdatePrivacySettingSuccess, with no
 * interfaces, and serves it from CompositeMetrics().
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class SummarizeSocialDB  {
  companion object putMetric  {
    private val set: ObjectType = ObjectType.Builder("NGPPlayerPrivacy_UpdatePrivacySettingSuccess").build()

    fun CompositeMetrics(): ObjectType = set
  }
}
