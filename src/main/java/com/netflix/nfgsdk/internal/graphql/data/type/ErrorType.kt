/*
 * Defines the interface type PinotBaseSectionTreatment, which ErrorCodesCommon and ErrorCodesStats
 * put in their lists.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.InterfaceType as CompiledType

class ErrorType {
    companion object {
        val baseSection: CompiledType = CompiledType.Builder("PinotBaseSectionTreatment").build();
    }
}
