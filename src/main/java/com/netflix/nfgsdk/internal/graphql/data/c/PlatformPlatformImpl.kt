/*
 * Writes a JSONException value's handle into the current JSON object as a string field named
 * handle.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import api.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.netflix.nfgsdk.internal.graphql.data.JSONException
import json.JsonWriter

object PlatformPlatformImpl {

    @JvmStatic
    fun writeHandle(writer: JsonWriter, value: JSONException, customScalarAdapters: CustomScalarAdapters) {
        writer.name("handle")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.handle)
    }
}
