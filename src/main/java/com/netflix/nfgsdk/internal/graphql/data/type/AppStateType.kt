package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.InterfaceType as NamedType

class AppStateType {
    companion object {
        /**
         * Lists PinotTrackable as its single related type.
         */
        val type: NamedType = NamedType.Builder("PinotBaseAction").interfaces(listOf(PinotTrackableType.type())).build()
    }
}
