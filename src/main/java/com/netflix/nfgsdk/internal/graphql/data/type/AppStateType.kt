package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.InterfaceType as NamedType

class AppStateType {
    companion object {
        /**
         * Lists PinotActionInterface.type as its single related type.
         */
        val type: NamedType = NamedType.Builder("PinotBaseAction").types(listOf(PinotActionInterface.type)).build()
    }
}
