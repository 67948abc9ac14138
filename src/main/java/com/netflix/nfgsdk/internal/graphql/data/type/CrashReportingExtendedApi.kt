/*
 * Declares three argument definitions, first, after and sectionVersion, along with a descriptor,
 * metric, built from a type name string and three entries taken from other types.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.n_2

public class CrashReportingExtendedApi {
    public companion object Holder {
        /**
         * Each argument definition is built from its name alone, with no other property set before
         * build(), so the name is the only data it carries.
         */
        public val first: CompiledArgumentDefinition =
            CompiledArgumentDefinition.Builder("first")

                .build()

        /**
         * Built in the same way as first, from only the name string.
         */
        public val after: CompiledArgumentDefinition =
            CompiledArgumentDefinition.Builder("after")

                .build()

        /**
         * Built from only its name; together with first and after, it is created once when the
         * companion is initialized.
         */
        public val sectionVersion: CompiledArgumentDefinition =
            CompiledArgumentDefinition.Builder("sectionVersion")

                .build()

        // Schema type descriptor for this GraphQL type.
        public val metric: n_2 =
            n_2.a_2("PinotListSection")

                .b(
                    listOf(
                        SharedInterfaceType.Holder.metric,
                        CloudSaveReadType.putMetric(),
                        ListSectionInterfaceType.Holder.metric
                    )
                ).a()
    }
}
