/*
 * Builds the PinotSection TypeNode once from its name followed by twelve further arguments, passed
 * in the order listed.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import schema.TypeNode

public class PinotSection {
  public companion object {
    /**
     * Nine of the twelve arguments are type members; StatsDatabase_Impl.CompositeMetrics(),
     * ErrorCodesGuestMode.carouselSection and CrashReportingExtendedApi.metric come from other
     * members.
     */
    public val type: TypeNode = TypeNode("PinotSection",
      AchievementDatabase_Impl.type,
      StatsDatabase_Impl.CompositeMetrics(),
      ErrorCodesGuestMode.carouselSection,
      DeepLinksApi.type,
      leaveBreadcrumb.type,
      CrashReportingExtendedApi.metric,
      component3.type,
      PlayerAccessInfo.type,
      ProfilesApi.type,
      onPlayerTransfer.type,
      getSnapshot.type,
      copyArrayInto.type
    )
  }
}
