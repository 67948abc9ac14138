/*
 * Builds the NGPLinks_GenerateLinkOutcome composite from three member types, read from the
 * ApiBase, GameHeartbeat and GameplayStart companions.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import schema.CompositeType

class ApiStart {
    companion object {
        val type: CompositeType = CompositeType("NGPLinks_GenerateLinkOutcome", ApiBase.type, GameHeartbeat.type, GameplayStart.type)
    }
}
