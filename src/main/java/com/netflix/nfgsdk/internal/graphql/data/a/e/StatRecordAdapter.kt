/*
 * Serializes the StatRecord input fields statDefinitionName, statValue and idempotentKey, in that
 * order. Reading throws because the type only appears as input.
 */
package com.netflix.nfgsdk.internal.graphql.data.a.e

import com.netflix.nfgsdk.internal.graphql.data.a.StatRecord

 object StatRecordAdapter: com.apollographql.apollo3.api.Adapter<StatRecord> {

    override fun fromJson(reader: com.apollographql.apollo3.api.json.JsonReader, customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters): StatRecord {
       throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: com.apollographql.apollo3.api.json.JsonWriter, customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters, value: StatRecord)  {
        writer.name("statDefinitionName")
        com.apollographql.apollo3.api.StringAdapter.toJson(writer, customScalarAdapters, value.statDefinitionName)

        writer.name("statValue")
        // AnyAdapter writes statValue according to its runtime type, such as a number, string,
        // list or map, so no fixed scalar type is enforced here.
        com.apollographql.apollo3.api.AnyAdapter.toJson(writer, customScalarAdapters, value.statValue)

        writer.name("idempotentKey")
        com.apollographql.apollo3.api.StringAdapter.toJson(writer, customScalarAdapters, value.idempotentKey)
    }
}
