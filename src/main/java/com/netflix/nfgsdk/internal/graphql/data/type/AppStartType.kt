/*
 * Declares IrmaRankedBoxshotEntityTreatment as an object type with four interfaces, two of them
 * returned by method calls made when the companion initializes.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class AppStartType {
    companion object {
        val type: ObjectType = ObjectType.Builder("IrmaRankedBoxshotEntityTreatment").interfaces(listOf(CommandValue.diff(), IrmaTreatmentInterface.type, IrmaEntityInterface.type, CloudSaveWriteType.putMetric())).build()
    }
}
