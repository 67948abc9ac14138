/*
 * Holds a B_2 constant built from the string NGPLeaderboard_EntryOutcome, followed by
 * canSendEvent.type and MeasurementReported.getType().
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import n2.B_2
import com.netflix.nfgsdk.internal.graphql.data.a.canSendEvent

public class PushNotificationPresented {
    public companion object {
        public val type: B_2 = B_2("NGPLeaderboard_EntryOutcome", canSendEvent.type,
                MeasurementReported.getType())
    }
}
