/*
 * Declares PinotUnifiedEntityAction as an Apollo InterfaceType, imported under the alias
 * FieldType, and returns that single instance from getMetric().
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.InterfaceType as FieldType

class SubmitStatRecordResult  {
  companion object CompositeMetrics  {
    private val getMetric: FieldType = FieldType.Builder("PinotUnifiedEntityAction").build()

    fun getMetric(): FieldType = getMetric
  }
}
