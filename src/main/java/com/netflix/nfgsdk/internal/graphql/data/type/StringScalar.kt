/*
 * Declares the GraphQL String custom scalar, mapped to kotlin.String, as one shared
 * CustomScalarType returned by definition().
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.CustomScalarType as ScalarType

class StringScalar {
  companion object Accessor {
    private val treatment: ScalarType = ScalarType("String", "kotlin.String")

    fun definition(): ScalarType = treatment
  }
}
