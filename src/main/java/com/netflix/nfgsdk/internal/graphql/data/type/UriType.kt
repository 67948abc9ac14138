/*
 * Pairs the schema scalar name Uri with the Kotlin type name kotlin.Any.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import schema.CustomScalar

class UriType {
  companion object {
    val uri: CustomScalar = CustomScalar("Uri","kotlin.Any")
  }
}
