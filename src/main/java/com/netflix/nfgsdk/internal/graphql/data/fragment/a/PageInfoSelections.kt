/*
 * Lists the four paging fields in Apollo compiled form, reused by PageEdgeSelections under
 * pageInfo.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.a

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.a.ParseError
import com.netflix.nfgsdk.internal.graphql.data.a.logVx

/** Compiled selections for paging information. */
object PageInfoSelections {
  /**
   * The two page flags are wrapped in notNull, while startCursor and endCursor are not, so a
   * response may leave either cursor null.
   */
  val selections: List<CompiledSelection> = listOf(
  CompiledField.Builder(
    name = "hasNextPage",
  type = ParseError.type.notNull()
  )
      .build(),
CompiledField.Builder(
    name = "hasPreviousPage",
  type = ParseError.type.notNull()
  )
      .build(),
CompiledField.Builder(
    name = "startCursor",
    type = logVx.values.values()
  )
      .build(),
CompiledField.Builder(
    name = "endCursor",
    type = logVx.values.values()
  )
      .build()
)
}
