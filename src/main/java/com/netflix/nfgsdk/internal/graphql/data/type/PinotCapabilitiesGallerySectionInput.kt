/*
 * Input object pairing a base value with a nullable infinite-scroll flag, both Absent unless set.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class PinotCapabilitiesGallerySectionInput(
  val base: Optional<getBlobStoreApi?> = Optional.Absent,
  val canHandleInfiniteScroll: Optional<Boolean?> = Optional.Absent,
)
