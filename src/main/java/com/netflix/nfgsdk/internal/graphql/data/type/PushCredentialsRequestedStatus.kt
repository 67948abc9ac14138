/*
 * Declares the Apollo object type NGPAchievement_Definition, which has no interfaces and is built
 * once.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class PushCredentialsRequestedStatus {
    public companion object {
        public val type: ObjectType = ObjectType.Builder("NGPAchievement_Definition").build()
    }
}
