/*
 * Holds one companion value built from PinotChannelBoxshotEntityTreatment,
 * CloudSaveWriteType.putMetric() and ShareModalConfig.type.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.n_2


class ErrorCodesProfiles {
    companion object {
        val channelBoxshotType: n_2 = n_2.a_2("PinotChannelBoxshotEntityTreatment").b(listOf(CloudSaveWriteType.putMetric(), ShareModalConfig.type)).a();
    }
}
