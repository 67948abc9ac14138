/*
 * Builds the Apollo ObjectType "NGPLogoutSuccess", with no interfaces, once at companion load;
 * type returns that one shared instance.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class GetPlayerIdentitiesRequest {
    companion object {
        private val logoutSuccess: ObjectType = ObjectType.Builder("NGPLogoutSuccess").build()

        val type: ObjectType
            get() {
                return logoutSuccess
            }
    }
}
