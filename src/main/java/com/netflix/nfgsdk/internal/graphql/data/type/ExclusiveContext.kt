package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.InterfaceType

class ExclusiveContext {
    companion object {
        /**
         * The schema's error interface (ErrorOutcome, as data.a.Request names it), which the
         * cloud-save error objects implement.
         */
        val type: InterfaceType = InterfaceType.Builder("ErrorOutcome").build()
    }
}
