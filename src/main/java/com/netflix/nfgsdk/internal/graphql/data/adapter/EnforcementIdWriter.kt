package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.i_2
import com.netflix.nfgsdk.internal.graphql.data.EnforcementIdOperation
import n2.b_2
import r2.g_2

object EnforcementIdWriter {

    @JvmStatic
    fun write(
        writer: g_2,
        value: EnforcementIdOperation,
        adapters: i_2
    ) {
        // The only field written here; the caller owns the enclosing object.
        writer.name("enforcementId")
        b_2.a.toJson(writer, adapters, value.enforcementId)
    }
}
