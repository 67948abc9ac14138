/*
 * Writes the three token variables of a SessionTokensOperation into an object the caller has
 * opened, encoding each through Adapters.i.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import n2.Adapters

internal object SessionTokensOperation_VariablesAdapter {
  @Suppress("INACCESSIBLE_TYPE")
  fun serializeVariables(writer: JsonWriter, value: com.netflix.nfgsdk.internal.graphql.data.SessionTokensOperation, customScalarAdapters: CustomScalarAdapters) {
    // Names are written in a fixed order: ngpToken, gamerAccessToken, then gameplaySessionId.
    writer.name("ngpToken")
    Adapters.i.toJson(writer, customScalarAdapters, value.ngpToken)
    writer.name("gamerAccessToken")
    Adapters.i.toJson(writer, customScalarAdapters, value.gamerAccessToken)
    writer.name("gameplaySessionId")
    Adapters.i.toJson(writer, customScalarAdapters, value.gameplaySessionId)
  }
}
