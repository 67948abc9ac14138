/*
 * Holds the ObjectType for PinotPageUpdateAction, implementing AppStateType.type and
 * StatRecord.set(), the latter called when the companion initializes.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PlayerAccessEvent {
    companion object {
        val type: ObjectType = ObjectType.Builder("PinotPageUpdateAction")
                .interfaces(listOf(
                        AppStateType.type,
                        StatRecord.set()))
                .build()
    }
}
