/*
 * Builds its companion type from its name plus four values taken from other types, all read when
 * this companion first loads.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.n_2

class IrmaTallPanelEntityTreatment {
    companion object {
        val type : n_2 = n_2.a_2("IrmaTallPanelEntityTreatment").b(listOf(CommandValue.diff(),
            IrmaUnifiedEntityWrapper.type, Node.set, CloudSaveWriteType.putMetric())).a()
    }
}
