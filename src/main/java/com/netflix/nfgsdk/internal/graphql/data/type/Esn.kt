/*
 * Defines one interface type named NGPEnforcement, built once with the companion.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.InterfaceType as CompiledType

class Esn {
    companion object {
        val enforcement: CompiledType = CompiledType.Builder("NGPEnforcement").build();
    }
}
