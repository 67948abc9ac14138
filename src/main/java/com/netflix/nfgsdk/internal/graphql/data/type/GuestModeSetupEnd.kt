/*
 * Builds the Apollo ObjectType "NGPProgress_DeleteSlotSuccess" once, when the companion loads, and
 * type returns that single shared instance each time.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class GuestModeSetupEnd {
    companion object {
        private val deleteSlotSuccess: ObjectType = ObjectType.Builder("NGPProgress_DeleteSlotSuccess").build()

        val type: ObjectType
            get() {
                return deleteSlotSuccess
            }
    }
}
