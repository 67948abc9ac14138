/*
 * Writes the variables of an AppDataOperation as one JSON entry, "appData". Its value is the
 * operation's appData, serialized by AppDataInputAdapter wrapped in b_2.d(…, false, 1, null).
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.AppDataOperation
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.AppDataInputAdapter
import n2.b_2

object AppDataAdapter {
    @JvmStatic
    fun toJson(
        writer: JsonWriter,
        value: AppDataOperation,
        customScalarAdapters: CustomScalarAdapters
    ) {
        writer.name("appData")
        b_2.d(AppDataInputAdapter, false, 1, null).toJson(
            writer,
            customScalarAdapters,
            value.appData
        )
    }
}
