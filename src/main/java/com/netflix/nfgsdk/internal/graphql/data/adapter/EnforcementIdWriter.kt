/*
 * Writes an EnforcementIdOperation's one property as an "enforcementId" JSON field, passing its
 * value and the caller's i_2 context to b_2.a.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.i_2
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.EnforcementIdOperation
import n2.b_2

object EnforcementIdWriter {

    @JvmStatic
    fun write(
        writer: JsonWriter,
        value: EnforcementIdOperation,
        adapters: i_2
    ) {
        writer.name("enforcementId")
        b_2.a.toJson(writer, adapters, value.enforcementId)
    }
}
