/*
 * Holds a B_2 constant built from the string NGPLimitsResult,
 * SystemPerformanceTraceReported.limits and AchievementErrorBase.type.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import n2.B_2

public class PushTokenRequested {
    public companion object {
        public val type: B_2 = B_2("NGPLimitsResult", SystemPerformanceTraceReported.limits, AchievementErrorBase.type)
    }
}
