/*
 * Builds one value from the name PinotEclipseMediumGamesSectionTreatment and ErrorType.baseSection
 * when the companion initializes, and getType returns it each time.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.n_2

class PinotEclipseMediumGamesSectionTreatmentType {
    companion object {
        private val value = n_2.a_2("PinotEclipseMediumGamesSectionTreatment")
            .b(listOf(ErrorType.baseSection))
            .a()

        fun getType(): n_2 = value
    }
}
