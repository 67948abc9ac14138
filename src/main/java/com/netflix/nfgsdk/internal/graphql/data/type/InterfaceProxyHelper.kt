/*
 * Builds the Apollo ObjectType "AcquisitionSignupError" once, when the companion loads, and type
 * returns that same instance on every read.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class InterfaceProxyHelper {
    companion object {
        private val acquisitionSignupError: ObjectType = ObjectType.Builder("AcquisitionSignupError").build()

        val type: ObjectType
            get() {
                return acquisitionSignupError
            }
    }
}
