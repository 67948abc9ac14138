/*
 * Builds the ObjectType for schema type IrmaBoxShotWithRankEntityTreatment with four interfaces,
 * once, when the companion object is first initialized.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PlatformErrorReporter {
    companion object {
        val type: ObjectType = ObjectType.Builder("IrmaBoxShotWithRankEntityTreatment")
                .interfaces(listOf(
                        CommandValue.diff(),
                        JsonSerializer.type,
                        ParentView.type,
                        CloudSaveWriteType.putMetric()))
                .build()
    }
}
