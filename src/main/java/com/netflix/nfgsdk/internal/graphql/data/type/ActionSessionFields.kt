/*
 * Holds the compiled Apollo object type for the GraphQL type
 * CREX_PinotConversationalCardEntityTreatment, built once with its two interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType
import kotlin.collections.listOf

class ActionSessionFields {
  companion object Selections {
    val actionSession: ObjectType = ObjectType.Builder("CREX_PinotConversationalCardEntityTreatment").interfaces(listOf(CloudSaveWriteType.putMetric(), ShareModalConfig.type)).build()
  }
}
