package com.netflix.nfgsdk.internal.graphql.data.type

import schema.CompiledType

class Esn {
    companion object {
        /**
         * Built from the name alone, with no further builder settings.
         */
        val enforcement: CompiledType = CompiledType.Builder("NGPEnforcement").build();
    }
}
