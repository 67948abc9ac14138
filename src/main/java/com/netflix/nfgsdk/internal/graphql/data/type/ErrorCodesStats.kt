/*
 * Holds one companion value built from PinotCharacterSectionTreatment and ErrorType.baseSection.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.n_2

class ErrorCodesStats {
    companion object {
        val characterSection: n_2 = n_2.a_2("PinotCharacterSectionTreatment").b(listOf(ErrorType.baseSection)).a();
    }
}
