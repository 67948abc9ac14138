/*
 * Writes the variables of the games SDK home page query into an already open JSON object. Each
 * name is followed by its value, in a fixed order.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.PinotGamesSdkHomePageQuery
import com.netflix.nfgsdk.internal.graphql.data.type.d.AppHeartbeat
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.CpuMetrics
import n2.Adapters

object Platform {
    @JvmStatic
    fun write(writer: JsonWriter, helper: PinotGamesSdkHomePageQuery, adapters: CustomScalarAdapters) {
        writer.name("options")
        // A null options value is written as JSON null. rows and cols go through the non-null Int
        // adapter, while the four cursor and version strings may each be null.
        Adapters.nullable(Adapters.obj(AppHeartbeat, false)).toJson(writer, adapters, helper.options)

        writer.name("rows")
        Adapters.IntAdapter.toJson(writer, adapters, helper.rows)

        writer.name("cols")
        Adapters.IntAdapter.toJson(writer, adapters, helper.cols)

        writer.name("rowCursor")
        Adapters.NullableStringAdapter.toJson(writer, adapters, helper.rowCursor)

        writer.name("entityCursor")
        Adapters.NullableStringAdapter.toJson(writer, adapters, helper.entityCursor)

        writer.name("pageVersion")
        Adapters.NullableStringAdapter.toJson(writer, adapters, helper.pageVersion)

        writer.name("sectionVersion")
        Adapters.NullableStringAdapter.toJson(writer, adapters, helper.sectionVersion)

        // Both image parameter objects are required, with no nullable wrapper, and are serialized
        // by CpuMetrics.
        writer.name("imageParamsForBoxart")
        Adapters.obj(CpuMetrics, false).toJson(writer, adapters, helper.imageParamsForBoxart)

        writer.name("imageParamsForAppIcon")
        Adapters.obj(CpuMetrics, false).toJson(writer, adapters, helper.imageParamsForAppIcon)
    }
}
