package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType
import graphql.GraphQLType

class IrmaAppIconEntityTreatment {
  
  companion object {
    /**
     * Declares four implemented interfaces, each referenced through its companion type object.
     */
    val type: ObjectType = ObjectType.Builder("IrmaAppIconEntityTreatment").interfaces(listOf<GraphQLType>(CommandValue.type, addJsonSerializerToJson.type, getParentView.type, CloudSaveWriteType.type)).build()
  }
}
