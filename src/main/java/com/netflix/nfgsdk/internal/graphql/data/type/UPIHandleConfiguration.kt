package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class UPIHandleConfiguration {
  
  companion object {
    /**
     * Only Node is declared as an interface this type implements.
     */
    val type: ObjectType = ObjectType.Builder("UPIHandleConfiguration").interfaces(listOf(Node.set)).build()
  }
}
