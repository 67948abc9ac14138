/*
 * Pairs the NGPLinks_GetLinkContextOutcome name with three member types, taken from the companions
 * of ErrorOccurred, GameHeartbeat and GameplayEvent in that order.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import schema.CompositeType

class ApiRequestCached {
    companion object {
        val type: CompositeType = CompositeType("NGPLinks_GetLinkContextOutcome", ErrorOccurred.getLinkContextSuccess, GameHeartbeat.type, GameplayEvent.type)
    }
}
