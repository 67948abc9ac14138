package com.netflix.nfgsdk.internal.graphql.data.type

import schema.NamedType

class AppStateType {
    companion object {
        /**
         * Lists PinotActionInterface.type as its single related type.
         */
        val type: NamedType = NamedType.Builder("PinotBaseAction").types(listOf(PinotActionInterface.type)).build()
    }
}
