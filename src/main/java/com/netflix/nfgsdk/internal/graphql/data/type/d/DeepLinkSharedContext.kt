/*
 * Writes getCrashReportingApi as an input object with up to two keys. "base" comes from diff and
 * "canHandleActions" comes from putMetric, and each is emitted only when its Optional is Present.
 * Parsing throws because the type is input-only.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.d

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.getCrashReportingApi
import n2.b_2

object DeepLinkSharedContext : Adapter<getCrashReportingApi> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): getCrashReportingApi {
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: getCrashReportingApi) {
        // The two checks are independent, so the output may hold zero, one or both keys; when both
        // are present, "base" is always written first.
        if (value.`diff` is Optional.Present) {
            writer.name("base")
            b_2.e(b_2.b(b_2.d(addContextType, false, 1, null))).toJson(writer, customScalarAdapters,
                    value.`diff`)
        }
        if (value.`putMetric` is Optional.Present) {
            writer.name("canHandleActions")
            // This field is wrapped as b_2.e(b_2.b(b_2.a(dumpEvent))), not the b_2.d chain used
            // for "base".
            b_2.e(b_2.b(b_2.a(dumpEvent))).toJson(writer, customScalarAdapters, value.`putMetric`)
        }
    }
}
