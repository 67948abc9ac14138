package com.netflix.nfgsdk.internal.graphql.data.type

import schema.CompiledType

class ErrorType {
    companion object {
        /**
         * One shared instance, reused by ErrorCodesCommon and ErrorCodesStats.
         */
        val baseSection: CompiledType = CompiledType.Builder("PinotBaseSectionTreatment").build();
    }
}
