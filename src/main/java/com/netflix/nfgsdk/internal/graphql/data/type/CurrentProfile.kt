/*
 * Apollo descriptor for the GraphQL object type PinotPrePostPlayDefaultButton, declared with no
 * interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class CurrentProfile {
    public companion object {
        public val type: ObjectType = ObjectType.Builder("PinotPrePostPlayDefaultButton").build()
    }
}
