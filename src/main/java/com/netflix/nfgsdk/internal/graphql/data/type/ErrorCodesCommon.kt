/*
 * Holds one shared companion value built from the name PinotCategoricalSectionTreatment and
 * ErrorType.baseSection.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.n_2

class ErrorCodesCommon {
    companion object {
        val commonMetric: n_2 = n_2.a_2("PinotCategoricalSectionTreatment").b(listOf(ErrorType.baseSection)).a();
    }
}
