package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType
import graphql.GraphQLType

class PinotEntityAddToListAction {
  
  companion object {
    /**
     * Declares three interfaces; the name string must match the schema exactly.
     */
    val type: ObjectType = ObjectType.Builder("PinotEntityAddToListAction").interfaces(listOf<GraphQLType>(AppStateType.type, submitStatRecordNow.type, SubmitStatRecordResult.type)).build()
  }
}
