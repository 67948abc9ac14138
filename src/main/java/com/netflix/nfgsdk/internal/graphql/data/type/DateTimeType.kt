/*
 * Pairs the schema scalar name DateTime with the Kotlin type name kotlin.Any.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import schema.CustomScalar

class DateTimeType {
  companion object {
    val dateTime: CustomScalar = CustomScalar("DateTime","kotlin.Any")
  }
}
