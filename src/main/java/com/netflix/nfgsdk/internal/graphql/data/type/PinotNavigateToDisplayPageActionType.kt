/*
 * Builds the Apollo ObjectType for PinotNavigateToDisplayPageAction with three interfaces:
 * AppStateType.type, PinotTrackableType.type() and
 * SubmitStatRecordResult.CompositeMetrics.getMetric().
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class PinotNavigateToDisplayPageActionType {
  public companion object {
    public val type: ObjectType =
        ObjectType.Builder("PinotNavigateToDisplayPageAction")
        .interfaces(listOf(AppStateType.type, PinotTrackableType.type(),
            SubmitStatRecordResult.CompositeMetrics.getMetric()))
        .build()
  }
}
