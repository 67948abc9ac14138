package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo.api.CustomScalarAdapters
import com.netflix.nfgsdk.internal.graphql.data.NoConnectionErrorOperation
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.NoConnectionErrorInputAdapter
import n2.Adapters
import r2.JsonWriter

object NoConnectionError {
    @JvmStatic
    fun write(writer: JsonWriter, value: NoConnectionErrorOperation, adapters: CustomScalarAdapters) {
        writer.name("input")
        Adapters.obj(NoConnectionErrorInputAdapter, false).toJson(writer, adapters, value.input)
    }
}
