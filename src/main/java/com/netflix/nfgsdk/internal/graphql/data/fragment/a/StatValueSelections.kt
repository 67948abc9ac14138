/*
 * Describes a stat result that resolves by __typename to one of three types: a success carrying a
 * stat name and an aggregated value, or one of two error types that carry nothing beyond their
 * type name. Inner lists are declared before selections so they are initialized when it reads
 * them.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.a

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.a.Request
import com.netflix.nfgsdk.internal.graphql.data.a.IntScalar
import com.netflix.nfgsdk.internal.graphql.data.a.logVx

/** Compiled selections for a stat value result and its error variants. */
object StatValueSelections {
  /**
   * Both fields are wrapped in notNull, so a success always names its stat definition and carries
   * an aggregated value.
   */
  private val successSelections: List<CompiledSelection> = listOf(
CompiledField.Builder(
    name = "statDefinitionName",
    type = Request.ResourceLocationType.type.notNull()
  )
      .build(),
CompiledField.Builder(
    name = "aggregatedStatValue",
    type = IntScalar.intType.notNull()
  )
      .build()
)

  /**
   * The two error lists are identical but kept separate, one per fragment, and each selects only
   * __typename.
   */
  private val unknownDefinitionSelections: List<CompiledSelection> = listOf(
  CompiledField.Builder(
    name = "__typename",
    type = logVx.values.values().notNull()
  )
      .build()
)

  private val notFoundSelections: List<CompiledSelection> = listOf(
  CompiledField.Builder(
    name = "__typename",
    type = logVx.values.values().notNull()
  )
      .build()
)

  /**
   * Example: a returned type name of NGPStat_StatValueNotFoundError matches only the third
   * fragment, so the result holds __typename and no value fields.
   */
  val selections: List<CompiledSelection> = listOf(
  CompiledField.Builder(
    name = "__typename",
    type = logVx.values.values().notNull()
  )
      .build(),
CompiledFragment.Builder(
      typeCondition = "NGPStat_StatValueSuccess",
      possibleTypes = listOf("NGPStat_StatValueSuccess")
    )
      .selections(com.netflix.nfgsdk.internal.graphql.data.fragment.a.StatValueSelections.successSelections)
      .build(),
CompiledFragment.Builder(
      typeCondition = "NGPStat_UnknownStatDefinitionError",
      possibleTypes = listOf("NGPStat_UnknownStatDefinitionError")
    )
      .selections(com.netflix.nfgsdk.internal.graphql.data.fragment.a.StatValueSelections.unknownDefinitionSelections)
      .build(),
CompiledFragment.Builder(
      typeCondition = "NGPStat_StatValueNotFoundError",
      possibleTypes = listOf("NGPStat_StatValueNotFoundError")
    )
      .selections(com.netflix.nfgsdk.internal.graphql.data.fragment.a.StatValueSelections.notFoundSelections)
      .build()
)
}
