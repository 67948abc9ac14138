/*
 * Apollo descriptor for the GraphQL object type IrmaTrailerWithAppIconEntityTreatment and the four
 * interfaces it declares.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

/**
 * IrmaTrailerWithAppIconEntityTreatment
 */
public class DataAccessEvent {
    public companion object {
        /**
         * The interface entries are computed once, when this companion initializes, and two of
         * them come from method calls on other classes.
         */
        public val type: ObjectType = ObjectType.Builder("IrmaTrailerWithAppIconEntityTreatment")
                .interfaces(
                    listOf(
                      CommandValue.diff(),
                      TrailerEntityInterface.type,
                      CommonPinotInterface.type,
                      CloudSaveWriteType.putMetric(),
                    )
                )
                .build()
    }
}
