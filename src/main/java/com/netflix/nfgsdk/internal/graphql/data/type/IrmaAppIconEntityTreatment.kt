/*
 * Holds the schema descriptor for the IrmaAppIconEntityTreatment object type, built once in the
 * companion with four declared interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class IrmaAppIconEntityTreatment {
  
  companion object {
    val type: ObjectType = ObjectType.Builder("IrmaAppIconEntityTreatment").interfaces(listOf(CommandValue.diff(), addJsonSerializerToJson.type, getParentView.type, CloudSaveWriteType.putMetric())).build()
  }
}
