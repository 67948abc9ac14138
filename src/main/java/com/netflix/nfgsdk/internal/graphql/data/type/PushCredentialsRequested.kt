/*
 * Declares the Apollo object type NGPLeaderboard_EntriesConnection with no interfaces, built once
 * and shared.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class PushCredentialsRequested {
    public companion object {
        public val type: ObjectType = ObjectType.Builder("NGPLeaderboard_EntriesConnection").build()
    }
}
