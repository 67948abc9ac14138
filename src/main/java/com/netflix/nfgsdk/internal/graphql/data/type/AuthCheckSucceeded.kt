/*
 * Exposes one object type descriptor, NGPPlayer_ResetPreferredLanguageError, built once with no
 * interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class AuthCheckSucceeded {
    companion object {
        val type: ObjectType = ObjectType.Builder("NGPPlayer_ResetPreferredLanguageError").build()
    }
}
