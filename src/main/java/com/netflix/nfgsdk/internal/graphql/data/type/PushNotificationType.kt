/*
 * Holds a B_2 constant built from the string NGPAchievement_MarkAsReadOutcome,
 * SummaryStatistics.set(), SampleEventArgs.type and NetflixTraceEventTypeDataAccess.type.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import n2.B_2

public class PushNotificationType {
    public companion object {
        public val type: B_2 = B_2("NGPAchievement_MarkAsReadOutcome", SummaryStatistics.set(), SampleEventArgs.type,
                NetflixTraceEventTypeDataAccess.type)
    }
}
