/*
 * Caches one value built from the schema name and ErrorType.baseSection when the companion
 * initializes, and getType returns that same instance on every call.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.n_2

class Ab67034PinotVerticalClipGridSectionTreatmentType {
    companion object {
        private val value: n_2 = n_2.a_2("ab67034_PinotVerticalClipGridSectionTreatment")
            .b(
                listOf(
                    ErrorType.baseSection
                )
            )
            .a()

        fun getType(): n_2 = value
    }
}
