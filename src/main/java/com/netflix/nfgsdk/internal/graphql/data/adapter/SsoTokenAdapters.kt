/*
 * Converts the response of the SSO token creation call between JSON and
 * SystemMetricsCollector.Data. The only field of that class is createSSOToken, which is read and
 * written through b_2.a.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.SystemMetricsCollector
import n2.b_2
import n2.c_2

object SsoTokenAdapters {
    object CreateSsoTokenAdapter : Adapter<SystemMetricsCollector.Data> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SystemMetricsCollector.Data {
            var createSsoToken: kotlin.String? = null
            // The body runs each time W returns 0, the index of createSSOToken. A repeated key
            // overwrites the earlier value.
            while(reader.W(selectorNames) == 0) {
                createSsoToken = b_2.a.fromJson(reader, customScalarAdapters)
            }

            // Unlike the other response adapters here, a missing createSSOToken is not passed on
            // as null. Instead, Data is built from whatever c_2.a returns for the reader and that
            // key.
            return SystemMetricsCollector.Data(if(createSsoToken == null) {
                    c_2.a(reader, "createSSOToken")
                } else {
                    createSsoToken
                })
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SystemMetricsCollector.Data) {
            // The name written here matches selectorNames, which lets fromJson read the value
            // back.
            writer.name("createSSOToken")
            b_2.a.toJson(writer, customScalarAdapters, value.createSSOToken)
        }
        public val selectorNames = listOf(
            "createSSOToken"
        )
    }
}
