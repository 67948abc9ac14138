/*
 * Exposes a single object type descriptor for NGPLinks_GeneratedLink that declares no interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class ApiError {
    companion object {
        val type: ObjectType = ObjectType.Builder("NGPLinks_GeneratedLink").build()
    }
}
