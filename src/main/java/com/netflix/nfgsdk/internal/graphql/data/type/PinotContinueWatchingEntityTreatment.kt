/*
 * Builds one shared value named PinotContinueWatchingEntityTreatment from four definitions of
 * other types, including PinotContentMetadataContainer's interface, and returns it on each
 * definition() call.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.n_2

class PinotContinueWatchingEntityTreatment {
  companion object Accessor {
    private val treatment: n_2 = n_2.a_2("PinotContinueWatchingEntityTreatment").b(listOf(CloudSaveWriteType.putMetric(), PlayerStatus.type, PinotContentMetadataContainer.definition(), ShareModalConfig.type)).a()

    fun definition(): n_2 = treatment
  }
}
