/*
 * Exposes one object type descriptor, NGPPlayer_GuestPlayerNotFound, built without any interface
 * list.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class ApiErrorMobile {
    companion object {
        val type: ObjectType = ObjectType.Builder("NGPPlayer_GuestPlayerNotFound").build()
    }
}
