/*
 * Builds the Apollo ObjectType "NGPLogoutFailure", with no interfaces, once at companion load;
 * type hands back that single shared instance.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class GetPlayerAuthCodeEnd {
    companion object {
        private val logoutFailure: ObjectType = ObjectType.Builder("NGPLogoutFailure").build()

        val type: ObjectType
            get() {
                return logoutFailure
            }
    }
}
