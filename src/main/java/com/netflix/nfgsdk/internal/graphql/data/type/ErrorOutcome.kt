/*
 * Builds one Apollo InterfaceType named ErrorOutcome with nothing else set; type returns that
 * instance.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.InterfaceType as CompiledType

class ErrorOutcome {
  companion object {
    private val metric: CompiledType = CompiledType.Builder("ErrorOutcome").build()

    val type: CompiledType get() = metric
  }
}
