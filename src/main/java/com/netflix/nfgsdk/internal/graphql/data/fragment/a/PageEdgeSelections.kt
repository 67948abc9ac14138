/*
 * Describes a paged connection: pageInfo reuses PageInfoSelections, and edges is a list whose node
 * objects carry NGPLeaderboard_Entry fields. Each private list is nested into one declared after
 * it, so the order pageInfo, entry, edge, then selections is needed for every reference to be
 * initialized when read.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.a

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.a.ExtLogger
import com.netflix.nfgsdk.internal.graphql.data.a.`Platform$LocalLogger`
import com.netflix.nfgsdk.internal.graphql.data.a.canSendEvent
import com.netflix.nfgsdk.internal.graphql.data.a.logVx

/** Compiled selections for a paged connection of leaderboard entries. */
object PageEdgeSelections {
  /**
   * Selecting __typename lets the PageInfo inline fragment be matched, since its fields apply only
   * when the returned type name is in possibleTypes.
   */
  private val pageInfoSelections: List<CompiledSelection> = listOf(
  CompiledField.Builder(
    name = "__typename",
    type = logVx.values.values().notNull()
  )
      .build(),
CompiledFragment.Builder(
      typeCondition = "PageInfo",
      possibleTypes = listOf("PageInfo")
    )
      .selections(PageInfoSelections.selections)
      .build()
)

  /**
   * The entry fields come from valueOf.AuthFailureError(), called once when this object is first
   * initialized.
   */
  private val entrySelections: List<CompiledSelection> = listOf(
  CompiledField.Builder(
    name = "__typename",
    type = logVx.values.values().notNull()
  )
      .build(),
CompiledFragment.Builder(
      typeCondition = "NGPLeaderboard_Entry",
      possibleTypes = listOf("NGPLeaderboard_Entry")
    )
      .selections(valueOf.AuthFailureError())
      .build()
)

  private val edgeSelections: List<CompiledSelection> = listOf(
  CompiledField.Builder(
    name = "node",
    type = canSendEvent.valueOf.values().notNull()
  )
  .selections(com.netflix.nfgsdk.internal.graphql.data.fragment.a.PageEdgeSelections.entrySelections)
      .build()
)

  /**
   * edges is typed notNull().list().notNull(), the GraphQL form [T!]!, so neither the list nor any
   * edge in it may be null, while pageInfo is a single object wrapped in notNull.
   */
  val selections: List<CompiledSelection> = listOf(
  CompiledField.Builder(
    name = "pageInfo",
    type = `Platform$LocalLogger`.NetworkError.NetworkError().notNull()
  )
  .selections(com.netflix.nfgsdk.internal.graphql.data.fragment.a.PageEdgeSelections.pageInfoSelections)
      .build()
,
CompiledField.Builder(
    name = "edges",
    type = ExtLogger.valueOf.JSONException().notNull().list()
      .notNull()
  )
  .selections(com.netflix.nfgsdk.internal.graphql.data.fragment.a.PageEdgeSelections.edgeSelections)
      .build()
)
}
