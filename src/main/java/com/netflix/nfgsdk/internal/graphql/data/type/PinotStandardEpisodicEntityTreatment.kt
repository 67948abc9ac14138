/*
 * Object type descriptor with five interfaces, the first obtained by calling
 * CloudSaveWriteType.putMetric() during companion initialization.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PinotStandardEpisodicEntityTreatment {
  
  companion object {
    val type: ObjectType = ObjectType.Builder("PinotStandardEpisodicEntityTreatment").interfaces(listOf(CloudSaveWriteType.putMetric(), PlayerStatus.type, checkDependencies.type, dependencies.type, ShareModalConfig.type)).build()
  }
}
