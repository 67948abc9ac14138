/*
 * Holds a single value built once from the name FeatureConfigurationUnavailable, which getType
 * returns unchanged on every call.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.n_2

class FeatureConfigurationUnavailableType {
    companion object {
        private val value = n_2.a_2("FeatureConfigurationUnavailable").a()

        fun getType(): n_2 = value
    }
}
