/*
 * Holds recurring start dates: startDate is required and nextStartDate optional, both typed Any as
 * filled by the date adapters.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.m_2

data class RecurringStateEntries (
  val nextStartDate: Any?,
  val startDate: Any,
) : m_2 {
  override fun toString(): String = buildString {
    append("RecurringStateEntries(")
    append("nextStartDate=$nextStartDate, ")
    append("startDate=$startDate")
    append(')')
  }

}
