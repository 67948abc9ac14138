/*
 * Exposes one object type descriptor, NGPPlayer_PreferredLanguageInvalidError, built once with no
 * interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class ApiStartMobile {
    companion object {
        val type: ObjectType = ObjectType.Builder("NGPPlayer_PreferredLanguageInvalidError").build()
    }
}
