/*
 * Bare object type descriptor for PinotEntityConnection, declaring no interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PinotEntityConnection {
  
  companion object {
    val type: ObjectType = ObjectType.Builder("PinotEntityConnection").build()
  }
}
