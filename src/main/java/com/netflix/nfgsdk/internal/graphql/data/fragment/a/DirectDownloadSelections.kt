/*
 * Describes, as an Apollo compiled selection tree, an id wrapped in notNull plus a directDownload
 * object whose nested selection asks for a base64Data field, also wrapped in notNull.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.a

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.a.Request
import com.netflix.nfgsdk.internal.graphql.data.a.logVx
import com.netflix.nfgsdk.internal.graphql.data.a.apollo3Object
import com.netflix.nfgsdk.internal.graphql.data.type.DirectDownloadType

/** Compiled selections for an id and its directly downloadable data. */
object DirectDownloadSelections {
  /**
   * Must stay above selections: object properties initialize top to bottom, so a list declared
   * later would still be null when selections reads it.
   */
  private val base64Selections: List<CompiledSelection> = listOf(
  CompiledField.Builder(
    name = "base64Data",
    type = logVx.values.values().notNull()
  )
      .build()
)

  val selections: List<CompiledSelection> = listOf(
  CompiledField.Builder(
    name = "id",
    type = Request.ResourceLocationType.type.notNull()
  )
      .build(),
CompiledField.Builder(
    name = "directDownload",
    type = apollo3Object(DirectDownloadType.getType())
  )
  .selections(com.netflix.nfgsdk.internal.graphql.data.fragment.a.DirectDownloadSelections.base64Selections)
      .build()
)
}
