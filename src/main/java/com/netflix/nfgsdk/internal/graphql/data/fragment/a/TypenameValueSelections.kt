/*
 * Describes a typed value: __typename wrapped in notNull plus a value field, with no nested
 * selections.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.a

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.a.logVx

/** Compiled selections for a typed value. */
object TypenameValueSelections {
  /**
   * value is not wrapped in notNull here, so it may be null even when __typename is present.
   */
  val selections: List<CompiledSelection> = listOf(
  CompiledField.Builder(
    name = "__typename",
    type = logVx.values.values().notNull()
  )
      .build(),
CompiledField.Builder(
    name = "value",
    type = logVx.values.values()
  )
      .build()
)
}
