/*
 * Describes an id with a publicIdentity object, whose handle in turn selects fullHandle. Lists are
 * declared leaf first, fullHandle, then handle, then selections, since each is read while the next
 * one initializes.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.a

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.a.Platform
import com.netflix.nfgsdk.internal.graphql.data.a.Request
import com.netflix.nfgsdk.internal.graphql.data.a.apollo3Object
import com.netflix.nfgsdk.internal.graphql.data.type.PublicIdentityType
import com.netflix.nfgsdk.internal.graphql.data.a.logVx

/** Compiled selections for an id and its public identity handle. */
object PublicIdentitySelections {
  private val fullHandleSelections: List<CompiledSelection> = listOf(
  CompiledField.Builder(
    name = "fullHandle",
    type = logVx.values.values()
  )
      .build()
)

  /**
   * __typename is selected beside handle at this level, unlike ProfileSelections where handle
   * stands alone; neither handle nor publicIdentity is wrapped in notNull.
   */
  private val handleSelections: List<CompiledSelection> = listOf(
  CompiledField.Builder(
    name = "__typename",
    type = logVx.values.values().notNull()
  )
      .build(),
CompiledField.Builder(
    name = "handle",
    type = Platform.PlatformImpl.type
  )
  .selections(com.netflix.nfgsdk.internal.graphql.data.fragment.a.PublicIdentitySelections.fullHandleSelections)
      .build()
)

  /**
   * id is the only field here wrapped in notNull.
   */
  val selections: List<CompiledSelection> = listOf(
  CompiledField.Builder(
    name = "id",
    type = Request.ResourceLocationType.type.notNull()
  )
      .build(),
CompiledField.Builder(
    name = "publicIdentity",
    type = apollo3Object(PublicIdentityType.publicIdentity)
  )
  .selections(com.netflix.nfgsdk.internal.graphql.data.fragment.a.PublicIdentitySelections.handleSelections)
      .build()
)
}
