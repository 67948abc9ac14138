package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.n_2

/**
 * Reading Holder.metric also initializes ErrorType.Holder on first access.
 */
public class ConfigChangeListener {
    public companion object Holder {
        // Schema type descriptor for this GraphQL type.
        public val metric: n_2 =
            n_2.a_2("PinotEclipseSmallSectionTreatment")

                .b(listOf(ErrorType.baseSection)).a()
    }
}
