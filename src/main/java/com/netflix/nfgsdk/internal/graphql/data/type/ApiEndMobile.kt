/*
 * Holds one GraphQL object type descriptor, NGPPlayer_HandleSuggestionsPoolExhaustedError, built
 * once with no interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class ApiEndMobile {
    companion object {
        val type: ObjectType = ObjectType.Builder("NGPPlayer_HandleSuggestionsPoolExhaustedError").build()
    }
}
