package com.netflix.nfgsdk.internal.graphql.data.type.d

import com.apollographql.apollo.api.CustomScalarAdapters
import com.netflix.nfgsdk.internal.graphql.data.type.NGP_GameTrialStatus
import n2.a_2
import r2.f_2
import r2.g_2

object NGPGameTrialStatusAdapter : a_2<NGP_GameTrialStatus> {
    /**
     * Decodes from a JSON string. A null token fails the !! with NullPointerException.
     */
    override fun fromJson(reader: f_2, customScalarAdapters: CustomScalarAdapters): NGP_GameTrialStatus =
        NGP_GameTrialStatus.fromValue(reader.nextString()!!)

    override fun toJson(
        writer: g_2,
        customScalarAdapters: CustomScalarAdapters,
        `value`: NGP_GameTrialStatus
    ) {
        // Encodes the raw string value, the inverse of fromJson.
        writer.value(value.value)
    }
}
