/*
 * Declares IrmaHorizontalArtworkWithPlaybackEntityTreatment as an object type with the same four
 * interfaces, in the same order, that AppStartType lists.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class AppView {
    companion object {
        val type: ObjectType = ObjectType.Builder("IrmaHorizontalArtworkWithPlaybackEntityTreatment").interfaces(listOf(CommandValue.diff(), IrmaTreatmentInterface.type, IrmaEntityInterface.type, CloudSaveWriteType.putMetric())).build()
    }
}
