/*
 * Keeps one Apollo ObjectType for PinotBannerWithTrailerEntityTreatment, built once in the
 * companion with two interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

/**
 * GraphQL object type PinotBannerWithTrailerEntityTreatment.
 */
class CloudSaveDbRecord {
  companion object set {
    private val query: ObjectType = ObjectType.Builder("PinotBannerWithTrailerEntityTreatment")
        .interfaces(listOf(
        CloudSaveWriteType.diff.putMetric(), ShareModalConfig.type))
        .build()

    fun putMetric(): ObjectType = query
  }
}
