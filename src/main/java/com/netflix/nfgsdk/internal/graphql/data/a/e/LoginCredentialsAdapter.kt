/*
 * Serializes LoginCredentials as GraphQL input fields. userLoginId and password are always written
 * as strings, and countryCode is written only when present. Reading is rejected because the type
 * only appears as input. toJson writes no beginObject or endObject, so it must be called inside an
 * object the caller has already opened.
 */
package com.netflix.nfgsdk.internal.graphql.data.a.e

import com.apollographql.apollo3.api.optional
import com.netflix.nfgsdk.internal.graphql.data.a.LoginCredentials

 object LoginCredentialsAdapter: com.apollographql.apollo3.api.Adapter<LoginCredentials> {

    override fun fromJson(reader: com.apollographql.apollo3.api.json.JsonReader, customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters): LoginCredentials {
       throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: com.apollographql.apollo3.api.json.JsonWriter, customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters, value: LoginCredentials)  {
        writer.name("userLoginId")
        com.apollographql.apollo3.api.StringAdapter.toJson(writer, customScalarAdapters, value.userLoginId)

        writer.name("password")
        com.apollographql.apollo3.api.StringAdapter.toJson(writer, customScalarAdapters, value.password)

        // countryCode is only written when it was explicitly set
        if((value.countryCode is com.apollographql.apollo3.api.Optional.Present)) {
            writer.name("countryCode")
            // Optional.Present(null) writes countryCode as null, while Optional.Absent skips the
            // key entirely, so the server can tell an unset value from a null one.
            com.apollographql.apollo3.api.NullableStringAdapter.optional().toJson(writer, customScalarAdapters, value.countryCode)
        }
    }
}
