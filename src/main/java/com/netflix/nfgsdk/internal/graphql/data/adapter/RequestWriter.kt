/*
 * Writes the single variable of a CreateGamingWebSocketAccessTokenRequest, mslMasterTokenCbor, as
 * one named JSON field through b_2.a.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.CreateGamingWebSocketAccessTokenRequest
import n2.b_2

object RequestWriter {
    @JvmStatic
    fun write(writer: JsonWriter, request: CreateGamingWebSocketAccessTokenRequest, customScalarAdapters: CustomScalarAdapters) {
        writer.name("mslMasterTokenCbor")
        b_2.a.toJson(writer, customScalarAdapters, request.mslMasterTokenCbor)
    }
}
