/*
 * Writes the public users query's variables into an open JSON writer: the userIds value goes out
 * under that name through a list adapter of strings.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo.api.CustomScalarAdapters
import com.netflix.nfgsdk.internal.graphql.data.NgpPublicUsersQuery as ProcFileReader
import adapters.Adapters
import json.JsonWriter

object VolleyError {
    @JvmStatic
    fun JsonWriter.write(value: ProcFileReader, customScalarAdapters: CustomScalarAdapters) {
        this.name("userIds")
        Adapters.list(Adapters.STRING).toJson(this, customScalarAdapters, value.userIds)
    }
}
